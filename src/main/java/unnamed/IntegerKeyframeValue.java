/*
 * Computes an integer property inside a keyframe. A non-null value from the callback wins;
 * otherwise the value is blended linearly and truncated toward zero, so 0 to 10 at progress 0.25
 * gives 2.
 */
package unnamed;

import java.util.List;

/** The running animation of an integer property. */
public class IntegerKeyframeValue extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer value = valueFromCallback(keyframe, keyframe.startValue, keyframe.endValue, keyframeProgress);
        if (value != null) {
            return value;
        }
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
