/*
 * Stand-in for the Kuaishou SDK's feed ad (com.kwad.sdk.api.KsFeedAd): one feed view per ad; it
 * reports exposure when it reaches a window and a click when clicked.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Holds ad data with only a product name, and its feed view is an empty FrameLayout that reports a
 * show on attach and a click on tap, while the SDK's view draws the ad.
 */
public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDislikeClicked();
    }

    private final AdInfo mAdInfo;
    private AdInteractionListener listener;
    private View feedView;

    KsFeedAd(KsScene scene) {
        mAdInfo = new AdInfo();
        mAdInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        mAdInfo.adBaseInfo.productName = "ks-" + scene.getPosId();
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new FrameLayout(context);
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            feedView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return feedView;
    }
}
