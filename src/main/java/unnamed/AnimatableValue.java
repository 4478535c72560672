package unnamed;

import java.util.List;

/** A parsed animated property: its keyframes, and a running animation made from them. */
public interface AnimatableValue<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<K, A> createAnimation();
}
