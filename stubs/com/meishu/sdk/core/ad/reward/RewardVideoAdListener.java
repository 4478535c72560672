/* Stand-in for the Meishu SDK's reward video listener (com.meishu.sdk.core.ad.reward.RewardVideoAdListener). */
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.Map;

public interface RewardVideoAdListener {
    void onAdLoaded(RewardVideoAd ad);

    void onAdReady(RewardVideoAd ad);

    void onVideoCached();

    void onReward(Map<String, Object> extra);

    void onAdClosed();

    void onAdExposure();

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}
