/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: the members the loaders call.
 * Plain: a load for a non-empty code id delivers an ad on the main looper; a show reports show,
 * video complete, (reward verify,) close; TTAdSdk.failNextLoad / failNextShow make the next load
 * fail / the next show end in a video error, so error paths run.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
