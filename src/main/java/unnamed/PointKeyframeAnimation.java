/*
 * Moves a point in a straight line between a keyframe's start and end values. The x and y
 * coordinates are blended separately. A non-null value from the callback takes precedence.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** The running animation of a point that moves in straight lines. */
public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    /**
     * Reused output: getValue returns this same instance every time and overwrites it on the next
     * call.
     */
    private final PointF point = new PointF();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF value = valueFromCallback(keyframe, keyframe.startValue, keyframe.endValue, keyframeProgress);
        if (value != null) {
            return value;
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        // For example, start (0, 0) and end (10, 20) at progress 0.5 give (5, 10).
        point.set(MiscUtils.lerp(start.x, end.x, keyframeProgress), MiscUtils.lerp(start.y, end.y, keyframeProgress));
        return point;
    }
}
