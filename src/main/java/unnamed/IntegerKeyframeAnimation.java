/*
 * Holds integer keyframes and turns them into an animation on request; each createAnimation call
 * builds a new animation over the same keyframe list.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseAnimatableValue<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeValue(keyframes);
    }
}
