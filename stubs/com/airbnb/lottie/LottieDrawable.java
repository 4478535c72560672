// Stand-in for Lottie's LottieDrawable: only the composition it plays and the redraw request its
// contents make when a value changes.
package com.airbnb.lottie;

public class LottieDrawable {
    private LottieComposition composition;

    public LottieComposition getComposition() {
        return composition;
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
    }

    /** Asks for a redraw; nothing is drawn here between frames, so there is nothing to do. */
    public void invalidateSelf() {
    }
}
