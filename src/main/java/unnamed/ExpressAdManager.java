package unnamed;

import android.text.TextUtils;

import com.xmile.hongbao.AppActivity;
import com.xmile.hongbao.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

public class ExpressAdManager {

    private Map<String, ExpressAd> adCache;

    public void destroyAd(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            if (adCache == null || adCache.size() <= 0) {
                return;
            }
            for (String s : adCache.keySet()) {
                adCache.get(s).destroy();
            }
            adCache.clear();
        } else {
            ExpressAd ad = adCache.remove(uuid);
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    private ExpressAd getOrCreateAd(String uuid) {
        ExpressAd irisAd = adCache.get(uuid);
        if (irisAd == null) {
            irisAd = ExpressAd.create(AppActivity.instance, uuid);
            if (irisAd != null) {
                adCache.put(uuid, irisAd);
            }
        }

        return irisAd;
    }

    public void initCache() {
        adCache = new HashMap<>();
    }

    public void loadAd(String uuid) {
        ExpressAd ad = getOrCreateAd(uuid);
        if (ad == null) {
            AppLog.debug("FeedRule::loadExpressAd->创建广告失败！！" + uuid);
            JsBridge.getInstance().callJs("xm_jsbridge_loadexpressback_" + uuid + "('fail')");
            return;
        }
        ad.load();
    }

    public void showAd(String uuid, int gravity, float x, float y) {
        ExpressAd ad = getOrCreateAd(uuid);
        if (ad == null) {
            AppLog.debug("FeedRule::showExpressAd->创建广告失败！！" + uuid);
            JsBridge.getInstance().callJs("xm_jsbridge_showexpressback_" + uuid + "('error')");
            return;
        }
        ad.show(gravity, x, y);
    }
}
