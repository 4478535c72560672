/*
 * Gives every ErrorInfoAdListener callback an empty body, so a subclass overrides only the events
 * it wants and the rest are ignored.
 */
package com.polestar.core.ext;

import com.polestar.core.adcore.core.ErrorInfoAdListener;
import com.polestar.core.adcore.core.bean.ErrorInfo;

/** A listener that does nothing; the app overrides what it wants to hear. */
public class SimpleAdListenerExt implements ErrorInfoAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShowed() {
    }

    /**
     * The two show-failure overloads are separate empty methods, so overriding one does not catch
     * calls made to the other.
     */
    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onStimulateSuccess() {
    }
}
