// Stand-in for Lottie's GradientFill: a parsed gradient fill. The slots follow the constructor's
// order (gradient colour, opacity, start, end, ...), typed as GradientFillParser hands them in;
// only the name is kept.
package com.airbnb.lottie.model.content;

import android.graphics.Path;

import unnamed.ColorStops;
import unnamed.ScalarValue;
import unnamed.Transform;

public class GradientFill implements ContentModel {
    private final String name;

    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, ColorStops gradientColor,
                        Transform opacity, ScalarValue startPoint, ScalarValue endPoint,
                        ScalarValue highlightLength, ScalarValue highlightAngle, boolean hidden) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
