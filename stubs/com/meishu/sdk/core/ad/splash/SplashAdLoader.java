/*
 * Stand-in for the Meishu SDK's splash loader (com.meishu.sdk.core.ad.splash.SplashAdLoader): a
 * load for a non-empty slot id reports loaded and ready on the main looper; a test may make the
 * next load fail with a platform error.
 */
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.loader.AdPlatformError;

public class SplashAdLoader {

    private static AdPlatformError nextError;

    private final String posId;
    private final SplashAdListener listener;

    public SplashAdLoader(Context context, String posId, SplashAdListener listener, int fetchTimeout) {
        this.posId = posId;
        this.listener = listener;
    }

    /** For tests: the next load reports this platform error, then onAdError. */
    public static void failNextLoad(int code, String message) {
        nextError = new AdPlatformError(code, message);
    }

    public void loadAdOnly() {
        AdPlatformError error = nextError != null || !TextUtils.isEmpty(posId) ? nextError
                : new AdPlatformError(-1, "no slot id");
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onAdPlatformError(error);
                listener.onAdError();
            } else {
                ISplashAd ad = new ISplashAd(listener, posId);
                listener.onAdLoaded(ad);
                listener.onAdReady(ad);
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
