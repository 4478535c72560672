/*
 * Holds the keyframes of a float property and builds a new FloatKeyframeValue from them on each
 * createAnimation call.
 */
package unnamed;

import java.util.List;

/** A parsed float property. */
public class ScalarValue extends BaseAnimatableValue<Float, Float> {

    public ScalarValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeValue(keyframes);
    }
}
