// Stand-in for Lottie's GradientColor: the stop positions and ARGB colours of a gradient.
package com.airbnb.lottie.model.content;

public class GradientColor {
    private final float[] positions;
    private final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public int[] getColors() {
        return colors;
    }

    public int getSize() {
        return colors.length;
    }
}
