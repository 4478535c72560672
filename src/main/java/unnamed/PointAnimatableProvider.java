package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Simple wrapper around a list of keyframes to provide an animation.
 */
public class PointAnimatableProvider implements AnimatableValue<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointAnimatableProvider(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return keyframes.get(0).isStatic() ? new PointKeyframeAnimation(keyframes) : new PathKeyframeAnimation(keyframes);
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
