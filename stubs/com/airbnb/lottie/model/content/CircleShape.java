// Stand-in for Lottie's CircleShape: a parsed ellipse, its size and centre.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import unnamed.AnimatableValue;

/**
 * Unlike Lottie's CircleShape, this stub has no toContent, so it cannot turn the ellipse into
 * drawable content.
 */
public class CircleShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final boolean reversed;
    private final boolean hidden;

    public CircleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size,
                       boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
