// Stand-in for Lottie's LottieComposition: only the frame range and rate of an animation.
package com.airbnb.lottie;

public class LottieComposition {
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;

    public LottieComposition(float startFrame, float endFrame, float frameRate) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    /** Duration in milliseconds. */
    public float getDuration() {
        return getDurationFrames() / frameRate * 1000f;
    }
}
