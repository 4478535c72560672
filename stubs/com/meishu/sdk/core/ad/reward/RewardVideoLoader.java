/*
 * Stand-in for the Meishu SDK's reward video loader (com.meishu.sdk.core.ad.reward.RewardVideoLoader):
 * a load for a non-empty slot id reports loaded, ready and cached on the main looper; a test may
 * make the next load fail with a platform error.
 */
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.loader.AdPlatformError;

public class RewardVideoLoader {

    private static AdPlatformError nextError;

    private final String posId;
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** For tests: the next load reports this platform error, then onAdError. */
    public static void failNextLoad(int code, String message) {
        nextError = new AdPlatformError(code, message);
    }

    public void loadAd() {
        AdPlatformError error = nextError != null || !TextUtils.isEmpty(posId) ? nextError
                : new AdPlatformError(-1, "no slot id");
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdPlatformError(error);
                listener.onAdError();
            } else {
                RewardVideoAd ad = new RewardVideoAd(listener, posId);
                listener.onAdLoaded(ad);
                listener.onAdReady(ad);
                listener.onVideoCached();
            }
        });
    }

    /**
     * A fixed value in this stub; the SDK gives the loaded ad's price.
     */
    public Double eCPM() {
        return 12.5;
    }

    public void destroy() {
    }
}
