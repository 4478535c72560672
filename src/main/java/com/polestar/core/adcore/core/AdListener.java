package com.polestar.core.adcore.core;

/** What a loader tells about its ad; the mediation worker hands it on to the app. */
public interface AdListener {
    void onAdLoaded();

    /**
     * For a whole position, the worker sends one message that joins every source's reason with ";
     * ".
     */
    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
