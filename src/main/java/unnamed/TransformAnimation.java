/*
 * Turns a Transform into seven keyframe animations, one per part, and uses their current values to
 * build a repeater matrix. A part the model leaves out becomes a single-keyframe animation holding
 * that part's neutral value, so every field is non-null after construction. Callers add the
 * animations to a layer with addAnimationsToLayer and attach a listener with addListener, then
 * read opacities or matrices. applyValueCallback routes a LottieProperty key to the matching
 * animation.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Collections;

/**
 * A transform at run time. A part the model leaves out stays at its neutral value: no anchor or
 * position offset, 100% scale, no rotation, 100% opacity.
 */
public class TransformAnimation {
    /**
     * One matrix is reused: getMatrixForRepeater resets and returns this same object on every
     * call, so a caller that keeps the result sees it change on the next call.
     */
    private final Matrix matrix = new Matrix();
    private final BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    private final BaseKeyframeAnimation<PointF, PointF> position;
    private final BaseKeyframeAnimation<PointF, PointF> scale;
    private final BaseKeyframeAnimation<Float, Float> rotation;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<Float, Float> startOpacity;
    private final BaseKeyframeAnimation<Float, Float> endOpacity;

    public TransformAnimation(Transform transform) {
        // Anchor and position default to the point (0,0), which adds no offset.
        anchorPoint = point(transform.getAnchorPoint(), 0f);
        position = point(transform.getPosition(), 0f);
        // Scale is in percent, so the neutral 100 gives a factor of 100 / 100f = 1 in
        // getMatrixForRepeater.
        scale = point(transform.getScale(), 100f);
        rotation = scalar(transform.getRotation(), 0f);
        // A missing opacity becomes a single keyframe of 100, which is fully opaque in percent.
        opacity = transform.getOpacity() == null
                ? new IntegerKeyframeValue(Collections.singletonList(new Keyframe<>(100)))
                : transform.getOpacity().createAnimation();
        startOpacity = scalar(transform.getStartOpacity(), 100f);
        endOpacity = scalar(transform.getEndOpacity(), 100f);
    }

    private static BaseKeyframeAnimation<PointF, PointF> point(@Nullable AnimatableValue<PointF, PointF> value,
                                                              float neutral) {
        // The neutral value is used for both x and y of the point.
        return value == null
                ? new PointKeyframeAnimation(Collections.singletonList(new Keyframe<>(new PointF(neutral, neutral))))
                : value.createAnimation();
    }

    private static BaseKeyframeAnimation<Float, Float> scalar(@Nullable ScalarValue value, float neutral) {
        return value == null
                ? new FloatKeyframeValue(Collections.singletonList(new Keyframe<>(neutral)))
                : value.createAnimation();
    }

    /**
     * All seven animations are added, the neutral ones included.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
    }

    /**
     * The same listener goes on all seven animations, so a change in any part reaches it.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        anchorPoint.addUpdateListener(listener);
        position.addUpdateListener(listener);
        scale.addUpdateListener(listener);
        rotation.addUpdateListener(listener);
        opacity.addUpdateListener(listener);
        startOpacity.addUpdateListener(listener);
        endOpacity.addUpdateListener(listener);
    }

    /** Opacity of a repeater's first copy, in percent. */
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    /** Opacity of a repeater's last copy, in percent. */
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /** The transform applied amount times: position and rotation times amount, scale to the power amount. */
    public Matrix getMatrixForRepeater(float amount) {
        PointF position = this.position.getValue();
        PointF scale = this.scale.getValue();
        PointF anchorPoint = this.anchorPoint.getValue();
        // The reset is needed because the matrix is shared between calls; without it, this call's
        // transform would be stacked on the previous one.
        matrix.reset();
        // The pre-calls prepend, so a point is rotated first, then scaled, then translated.
        // Example: position (10,0), scale (50,50)%, rotation 30 and amount 2 give a rotation of 60
        // degrees about the anchor, a scale of 0.5^2 = 0.25 about the anchor, and a translation of
        // (20,0). At amount 0 every factor is neutral, which gives the identity matrix.
        matrix.preTranslate(position.x * amount, position.y * amount);
        matrix.preScale((float) Math.pow(scale.x / 100f, amount), (float) Math.pow(scale.y / 100f, amount),
                anchorPoint.x, anchorPoint.y);
        matrix.preRotate(rotation.getValue() * amount, anchorPoint.x, anchorPoint.y);
        return matrix;
    }

    /** Sets the callback if the property is one of the transform's; says whether it was. */
    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Properties are matched by identity (==), so only the LottieProperty constants themselves
        // match; the unchecked casts rely on the caller pairing each property with a callback of
        // that part's value type.
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            anchorPoint.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            position.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            scale.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            rotation.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            opacity.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            startOpacity.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            endOpacity.setValueCallback((ValueCallback<Float>) callback);
        } else {
            // An unknown property changes nothing.
            return false;
        }
        return true;
    }
}
