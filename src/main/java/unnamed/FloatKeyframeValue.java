/*
 * Computes a float property at a point inside one keyframe. A non-null value from the value
 * callback wins; otherwise start and end are blended linearly, so 0 to 10 at progress 0.25 gives
 * 2.5.
 */
package unnamed;

import java.util.List;

/** The running animation of a float property. */
public class FloatKeyframeValue extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        Float value = valueFromCallback(keyframe, keyframe.startValue, keyframe.endValue, keyframeProgress);
        if (value != null) {
            return value;
        }
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
