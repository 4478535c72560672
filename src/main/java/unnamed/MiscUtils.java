package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

/** Blending numbers and building and trimming paths. */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** Adds the content to the accumulator, under the partial key path, if the key path ends at it. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        // Only a key path that ends exactly at this content, at this depth, is added.
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    public static float lerp(float a, float b, float progress) {
        return a + progress * (b - a);
    }

    public static int lerp(int a, int b, float progress) {
        // Truncates toward zero: lerp(0, 3, 0.5) gives 1.
        return (int) (a + progress * (b - a));
    }

    /** Sets the path to the shape: straight lines where a segment's control points sit on its ends. */
    public static void getPathFromData(ShapeData shapeData, Path outPath) {
        outPath.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        outPath.moveTo(initialPoint.x, initialPoint.y);
        PointF current = initialPoint;
        List<CubicCurveData> curves = shapeData.getCurves();
        for (int i = 0; i < curves.size(); i++) {
            CubicCurveData curve = curves.get(i);
            PointF cp1 = curve.getControlPoint1();
            PointF cp2 = curve.getControlPoint2();
            PointF vertex = curve.getVertex();
            // An exact float compare. Control points on the segment's own ends make it a line.
            if (cp1.equals(current) && cp2.equals(vertex)) {
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            // The next segment starts at this vertex.
            current = vertex;
        }
        if (shapeData.isClosed()) {
            outPath.close();
        }
    }

    /**
     * Cuts the path (its first contour) to the part from start to end, fractions of its length, both
     * moved on by offset; a part running past the end goes on from the beginning.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // An empty path stays as it is; this also keeps the division by length below from dividing
        // by zero.
        if (length == 0f) {
            return;
        }
        // With start 0.2, end 0.6, offset 0.7 and length 100, this gives 90 to 130: first 90-100,
        // then 0-30.
        float from = (Math.min(start, end) + offset) * length;
        float to = (Math.max(start, end) + offset) * length;
        // Moves from into [0, length) and keeps the span; offset 1.3 gives 150-190, shifted to
        // 50-90.
        float shift = (float) Math.floor(from / length) * length;
        from -= shift;
        to -= shift;
        Path trimmed = new Path();
        pathMeasure.getSegment(from, Math.min(to, length), trimmed, true);
        // The wrapped part is added as a second contour.
        if (to > length) {
            Path wrapped = new Path();
            pathMeasure.getSegment(0f, to - length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        // Only the first contour was measured, so any later contours are dropped here.
        path.set(trimmed);
    }
}
