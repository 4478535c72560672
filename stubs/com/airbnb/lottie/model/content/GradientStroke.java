// Stand-in for Lottie's GradientStroke: a parsed stroke painted with a linear or radial gradient.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.AnimatableValue;
import unnamed.ColorStops;
import unnamed.IntegerKeyframeAnimation;
import unnamed.ScalarValue;

/**
 * Unlike Lottie's GradientStroke, this stub has no toContent, since its ContentModel declares
 * none, so it only holds the parsed values and never draws a stroke.
 */
public class GradientStroke implements ContentModel {
    private final String name;
    private final GradientType gradientType;
    private final ColorStops gradientColor;
    private final IntegerKeyframeAnimation opacity;
    private final AnimatableValue<PointF, PointF> startPoint;
    private final AnimatableValue<PointF, PointF> endPoint;
    private final ScalarValue width;
    private final ShapeStroke.LineCapType capType;
    private final ShapeStroke.LineJoinType joinType;
    private final float miterLimit;
    private final List<ScalarValue> lineDashPattern;
    @Nullable private final ScalarValue dashOffset;
    private final boolean hidden;

    public GradientStroke(String name, GradientType gradientType, ColorStops gradientColor,
                          IntegerKeyframeAnimation opacity, AnimatableValue<PointF, PointF> startPoint,
                          AnimatableValue<PointF, PointF> endPoint, ScalarValue width,
                          ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
                          List<ScalarValue> lineDashPattern, @Nullable ScalarValue dashOffset, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    @Nullable
    public ScalarValue getDashOffset() {
        return dashOffset;
    }

    public AnimatableValue<PointF, PointF> getEndPoint() {
        return endPoint;
    }

    public ColorStops getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public List<ScalarValue> getLineDashPattern() {
        return lineDashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimation getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getStartPoint() {
        return startPoint;
    }

    public ScalarValue getWidth() {
        return width;
    }

    public boolean isHidden() {
        return hidden;
    }
}
