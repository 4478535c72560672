/* Stand-in for the Meishu SDK's splash listener (com.meishu.sdk.core.ad.splash.SplashAdListener). */
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface SplashAdListener {
    void onAdLoaded(ISplashAd ad);

    void onAdError();

    void onAdPresent(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdTick(long millis);

    void onAdClosed();

    void onAdReady(ISplashAd ad);

    void onAdRenderFail(String message, int code);

    void onAdExposure();

    void onAdPlatformError(AdPlatformError error);

    void onAdSkip(ISplashAd ad);
}
