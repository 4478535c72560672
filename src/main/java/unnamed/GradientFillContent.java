package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends BaseStrokeContent {
    private final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    private final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    private final RectF rect = new RectF();
    private final int cacheSteps;
    private final String name;
    private final boolean hidden;
    private final GradientType gradientType;
    private final BaseKeyframeAnimation<com.airbnb.lottie.model.content.GradientColor, com.airbnb.lottie.model.content.GradientColor> colorAnimation;
    private final BaseKeyframeAnimation<PointF, PointF> startPoint;
    private final BaseKeyframeAnimation<PointF, PointF> endPoint;
    @Nullable
    private DynamicGradientKeyframeAnimation dynamicColor;

    public GradientFillContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.GradientStroke fill) {
        super(lottieDrawable, baseLayer, fill.getCapType().toPaintCap(), fill.getJoinType().toPaintJoin(), fill.getMiterLimit(), fill.getOpacity(), fill.getWidth(), fill.getLineDashPattern(), fill.getDashOffset());
        this.name = fill.getName();
        this.gradientType = fill.getGradientType();
        this.hidden = fill.isHidden();
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);
        this.colorAnimation = fill.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);

        this.startPoint = fill.getStartPoint().createAnimation();
        startPoint.addUpdateListener(this);
        baseLayer.addAnimation(startPoint);

        this.endPoint = fill.getEndPoint().createAnimation();
        endPoint.addUpdateListener(this);
        baseLayer.addAnimation(endPoint);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable final ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == com.airbnb.lottie.LottieProperty.GRADIENT_COLOR) {
            if (callback == null) {
                if (dynamicColor != null) {
                    layer.removeAnimation(dynamicColor);
                }
                dynamicColor = null;
            } else {
                dynamicColor = new DynamicGradientKeyframeAnimation<>(callback);
                dynamicColor.addUpdateListener(this);
                layer.addAnimation(dynamicColor);
            }
        }
    }

    private int[] resolveColors(int[] startColors) {
        if (dynamicColor != null) {
            final Integer[] resolvedColors = (Integer[]) dynamicColor.getValue();

            if (startColors.length == resolvedColors.length) {
                for (int i = 0; i < startColors.length; i++) {
                    startColors[i] = resolvedColors[i];
                }
            } else {
                startColors = new int[resolvedColors.length];
                for (int i = 0; i < resolvedColors.length; i++) {
                    startColors[i] = resolvedColors[i];
                }
            }
        }
        return startColors;
    }

    private int computeCacheKey() {
        final int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
        final int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
        final int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    private LinearGradient getLinearGradient() {
        int gradientHash = computeCacheKey();

        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        gradient =
                new LinearGradient(
                        startPoint.x,
                        startPoint.y,
                        endPoint.x,
                        endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);

        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient getRadialGradient() {
        int gradientHash = computeCacheKey();

        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        com.airbnb.lottie.model.content.GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float r =
                (float)
                        Math.hypot(
                                endPoint.x - startPoint.x,
                                endPoint.y - startPoint.y);
        if (r <= 0) {
            r = 0.001f;
        }
        gradient =
                new RadialGradient(
                        startPoint.x,
                        startPoint.y,
                        r,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);

        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        applyBounds(rect, parentMatrix, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        super.drawContent(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
