// Stand-in for Lottie's LottieProperty: the keys a value callback is set for. Each is its own object
// and contents compare them with ==; the type of a key is the type of the value it replaces.
package com.airbnb.lottie;

import android.graphics.PointF;

public interface LottieProperty {
    Integer TRANSFORM_OPACITY = 3;
    Integer OPACITY = 4;
    PointF TRANSFORM_ANCHOR_POINT = new PointF();
    PointF TRANSFORM_POSITION = new PointF();
    PointF ELLIPSE_SIZE = new PointF();
    PointF POSITION = new PointF();
    PointF TRANSFORM_SCALE = new PointF();
    Float TRANSFORM_ROTATION = 1f;
    Float STROKE_WIDTH = 2f;
    Float REPEATER_COPIES = 4f;
    Float REPEATER_OFFSET = 5f;
    Float TRANSFORM_START_OPACITY = 6f;
    Float TRANSFORM_END_OPACITY = 7f;
    Integer[] GRADIENT_COLOR = new Integer[0];
}
