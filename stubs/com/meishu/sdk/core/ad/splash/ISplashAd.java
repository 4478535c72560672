/*
 * Stand-in for the Meishu SDK's splash ad (com.meishu.sdk.core.ad.splash.ISplashAd): showAd puts
 * its view in the container and reports exposure and close on the main looper.
 */
package com.meishu.sdk.core.ad.splash;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.InteractionListener;

/**
 * showAd adds an empty frame and posts present, exposure, time-over and close with no onAdTick
 * countdown, while the SDK draws and times the splash.
 */
public class ISplashAd {

    private final SplashAdListener listener;
    private final AdData data;
    private InteractionListener interactionListener;

    ISplashAd(SplashAdListener listener, String posId) {
        this.listener = listener;
        data = new AdData("ader-" + posId, "from-" + posId);
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public AdData getData() {
        return data;
    }

    public void showAd(ViewGroup container) {
        FrameLayout view = new FrameLayout(container.getContext());
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
        container.addView(view);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onAdPresent(this);
            listener.onAdExposure();
        });
        handler.post(() -> {
            listener.onAdTimeOver(this);
            listener.onAdClosed();
        });
    }
}
