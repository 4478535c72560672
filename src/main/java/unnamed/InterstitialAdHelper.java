package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.ext.AdWorkerExt;
import com.polestar.core.ext.SimpleAdListenerExt;
import com.xmile.hongbao.utils.AppLog;

public class InterstitialAdHelper extends SimpleAdListenerExt {
    private Activity activity;
    private AdWorkerExt adWorker;
    private String sceneId;
    private boolean pendingShow;

    public InterstitialAdHelper(Activity activity, String sceneId) {
        this.activity = activity;
        this.sceneId = sceneId;
        if (adWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(sceneId);
            adWorker = new AdWorkerExt(activity, adRequest, null, this);
        }
    }

    public static InterstitialAdHelper create(Activity activity, String sceneId) {
        return new InterstitialAdHelper(activity, sceneId);
    }

    private void showAd() {
        adWorker.show(activity);
    }

    public void load() {
        if (!adWorker.isReady()) {
            JsBridge.getInstance().callJs("xm_jsbridge_loadinterstitialback_" + sceneId + "('start')");
            adWorker.load();
            pendingShow = false;
        }
    }

    public void show() {
        AppLog.debug("interstitial show isWaitPlay:" + pendingShow);
        if (adWorker.isReady()) {
            showAd();
        } else {
            pendingShow = true;
            adWorker.load();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppLog.debug("interstitial onAdClicked");
        JsBridge.getInstance().callJs("xm_jsbridge_showinterstitialback_" + sceneId + "('click')");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AppLog.debug("interstitial onAdClosed");
    }

    @Override
    public void onAdFailed(String s) {
        AppLog.debug("interstitial onAdFailed:" + s);
        JsBridge.getInstance().callJs("xm_jsbridge_loadinterstitialback_" + sceneId + "('fail')");
        super.onAdFailed(s);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppLog.debug("interstitial onAdLoaded:" + new Gson().toJson(adWorker.getAdInfo()));
        JsBridge.getInstance().callJs("xm_jsbridge_loadinterstitialback_" + sceneId + "('success')");
        if (pendingShow) {
            showAd();
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        AppLog.debug("interstitial onAdShowed");
        JsBridge.getInstance().callJs("xm_jsbridge_showinterstitialback_" + sceneId + "('start')");
    }
}
