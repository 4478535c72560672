/*
 * Holds the parsed transform parts, each of which may be null when absent, and hands the whole
 * record to TransformAnimation, which puts neutral values in place of the null parts. Opacity is
 * stored as an IntegerKeyframeAnimation, while rotation and the two repeater opacities are
 * ScalarValue models and the three point parts are AnimatableValue models.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * A parsed transform: anchor point, position, scale (x and y in percent), rotation in degrees,
 * opacity and the start and end opacity (percent) of repeated copies. A part that is not given is null.
 */
public class Transform {
    @Nullable private final AnimatableValue<PointF, PointF> anchorPoint;
    @Nullable private final AnimatableValue<PointF, PointF> position;
    @Nullable private final AnimatableValue<PointF, PointF> scale;
    @Nullable private final ScalarValue rotation;
    /**
     * Unlike the other parts, this field holds an animation type; TransformAnimation calls its
     * createAnimation to get the run-time animation.
     */
    @Nullable private final IntegerKeyframeAnimation opacity;
    @Nullable private final ScalarValue startOpacity;
    @Nullable private final ScalarValue endOpacity;

    public Transform(@Nullable AnimatableValue<PointF, PointF> anchorPoint,
                     @Nullable AnimatableValue<PointF, PointF> position,
                     @Nullable AnimatableValue<PointF, PointF> scale, @Nullable ScalarValue rotation,
                     @Nullable IntegerKeyframeAnimation opacity, @Nullable ScalarValue startOpacity,
                     @Nullable ScalarValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getScale() {
        return scale;
    }

    @Nullable
    public ScalarValue getRotation() {
        return rotation;
    }

    @Nullable
    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    @Nullable
    public ScalarValue getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public ScalarValue getEndOpacity() {
        return endOpacity;
    }

    /**
     * Each call builds a new TransformAnimation with its own matrix and its own neutral animations
     * for absent parts, so two layers built from one Transform do not share those.
     */
    public TransformAnimation createAnimation() {
        return new TransformAnimation(this);
    }
}
