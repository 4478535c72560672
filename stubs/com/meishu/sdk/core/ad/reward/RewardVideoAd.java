/*
 * Stand-in for the Meishu SDK's reward video (com.meishu.sdk.core.ad.reward.RewardVideoAd): showAd
 * plays it through on the main looper: exposure, reward, close.
 */
package com.meishu.sdk.core.ad.reward;

import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.InteractionListener;

import java.util.HashMap;

/**
 * showAd draws nothing and only posts exposure, reward and close in turn; the stored click
 * listener is never called.
 */
public class RewardVideoAd {

    private final RewardVideoAdListener listener;
    private final AdData data;
    private InteractionListener interactionListener;

    RewardVideoAd(RewardVideoAdListener listener, String posId) {
        this.listener = listener;
        data = new AdData("ader-" + posId, "from-" + posId);
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public AdData getData() {
        return data;
    }

    public void showAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdExposure);
        handler.post(() -> listener.onReward(new HashMap<>()));
        handler.post(listener::onAdClosed);
    }
}
