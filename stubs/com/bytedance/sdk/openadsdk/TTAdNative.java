/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: the members the loaders call.
 * Plain: a load for a non-empty code id delivers an ad on the main looper; a show reports show,
 * video complete, (reward verify,) close; TTAdSdk.failNextLoad / failNextShow make the next load
 * fail / the next show end in a video error, so error paths run.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Object[] failure = TTAdSdk.takeFailure(adSlot);
        TTAdSdk.post(() -> {
            if (failure != null) {
                listener.onError((Integer) failure[0], (String) failure[1]);
            } else {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Object[] failure = TTAdSdk.takeFailure(adSlot);
        TTAdSdk.post(() -> {
            if (failure != null) {
                listener.onError((Integer) failure[0], (String) failure[1]);
            } else {
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
