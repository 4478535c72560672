package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * The running animation of a point that moves along a path: the cubic from the start value to the
 * end value through the keyframe's tangents, or a straight line where it has none.
 */
public class PathKeyframeAnimation extends PointKeyframeAnimation {
    /**
     * Reused: each call overwrites the point the previous call returned.
     */
    private final PointF point = new PointF();
    private final Path path = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] position = new float[2];

    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF cp1 = keyframe.pathCp1;
        PointF cp2 = keyframe.pathCp2;
        // Without both tangents the point moves in a straight line, as in the base class.
        if (cp1 == null || cp2 == null) {
            return super.getValue(keyframe, keyframeProgress);
        }
        PointF value = valueFromCallback(keyframe, keyframe.startValue, keyframe.endValue, keyframeProgress);
        if (value != null) {
            return value;
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        path.reset();
        path.moveTo(start.x, start.y);
        // The tangents are relative, so the control points are start + cp1 and end + cp2.
        path.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
        pathMeasure.setPath(path, false);
        // Progress is measured along the arc length, so 0.5 is halfway along the curve; points on
        // a straight line may not be spaced this way.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), position, null);
        point.set(position[0], position[1]);
        return point;
    }
}
