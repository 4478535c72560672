package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;

/**
 * Base of the Meishu loaders: keeps the last platform error the SDK reported (its onAdError
 * carries none) and checks before a load that there is a slot to load.
 */
public abstract class BaseSplashAd extends AdLoader {

    protected int errorCode;
    protected String errorMessage;

    public BaseSplashAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    /** Without a slot id or context nothing is loaded and the next loader is tried. */
    protected boolean canLoad() {
        if (context == null || TextUtils.isEmpty(positionId)) {
            loadNext();
            recordLoadFailure("Meishu slot id or context missing");
            return false;
        }
        return true;
    }
}
