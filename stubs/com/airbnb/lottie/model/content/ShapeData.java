// Stand-in for Lottie's ShapeData: a shape as a start point and cubic segments, open or closed.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    private final List<CubicCurveData> curves;
    private PointF initialPoint;
    private boolean closed;

    public ShapeData() {
        curves = new ArrayList<>();
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    public PointF getInitialPoint() {
        return initialPoint;
    }

    public boolean isClosed() {
        return closed;
    }

    public List<CubicCurveData> getCurves() {
        return curves;
    }

    /** Sets this shape to the point-wise blend of two shapes; extra segments of the longer one are left out. */
    public void interpolateBetween(ShapeData start, ShapeData end, float progress) {
        if (initialPoint == null) {
            initialPoint = new PointF();
        }
        closed = start.isClosed() || end.isClosed();
        // Lottie's ShapeData logs a warning when the two segment counts differ, but this stub
        // trims to the shorter one silently, so 4 and 3 segments give 3 with no message.
        int count = Math.min(start.getCurves().size(), end.getCurves().size());
        while (curves.size() < count) {
            curves.add(new CubicCurveData());
        }
        while (curves.size() > count) {
            curves.remove(curves.size() - 1);
        }
        blend(initialPoint, start.getInitialPoint(), end.getInitialPoint(), progress);
        for (int i = 0; i < count; i++) {
            CubicCurveData from = start.getCurves().get(i);
            CubicCurveData to = end.getCurves().get(i);
            CubicCurveData out = curves.get(i);
            blend(out.getControlPoint1(), from.getControlPoint1(), to.getControlPoint1(), progress);
            blend(out.getControlPoint2(), from.getControlPoint2(), to.getControlPoint2(), progress);
            blend(out.getVertex(), from.getVertex(), to.getVertex(), progress);
        }
    }

    private static void blend(PointF out, PointF from, PointF to, float progress) {
        out.set(from.x + (to.x - from.x) * progress, from.y + (to.y - from.y) * progress);
    }
}
