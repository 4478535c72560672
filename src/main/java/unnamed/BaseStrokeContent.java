/*
 * Strokes the path contents that come before it in its group, with animated opacity, width and an
 * optional dash pattern and offset. The constructor turns each parsed value into an animation,
 * registers it with the layer and listens to it, so any value change invalidates the drawable.
 * setContents gathers the paths; drawContent then joins them under the parent matrix and draws
 * them once with the shared paint. Width and dash lengths are multiplied by the matrix's average
 * stretch, and opacity is a percentage folded into the parent's alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A stroke along the paths before it: width, opacity (percent), dashes and the trims that act on each
 * path on its own. A subclass sets the paint's colour or shader and names itself.
 */
public abstract class BaseStrokeContent implements ContentDrawable, KeyPathElementContent,
        BaseKeyframeAnimation.AnimationListener {
    protected final BaseLayer layer;
    /**
     * Shared with subclasses, which set its colour or shader; this class sets style, cap, join,
     * width, alpha and path effect.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Filled by setContents; while empty, nothing is drawn.
     */
    private final List<PathContent> paths = new ArrayList<>();
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations;
    /**
     * Null when the stroke has no dash offset.
     */
    @Nullable private final BaseKeyframeAnimation<?, Float> dashPatternOffsetAnimation;

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
                      float miterLimit, IntegerKeyframeAnimation opacity, ScalarValue width,
                      List<ScalarValue> dashPattern, @Nullable ScalarValue offset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        // One animation per dash or gap length, in the parsed pattern's order.
        dashPatternAnimations = new ArrayList<>(dashPattern.size());
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }

        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        layer.addAnimation(dashPatternOffsetAnimation);
        // Each animation reports here, so any changed value redraws the drawable through
        // onValueChanged.
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        if (dashPatternOffsetAnimation != null) {
            dashPatternOffsetAnimation.addUpdateListener(this);
        }
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            layer.addAnimation(dashPatternAnimations.get(i));
            dashPatternAnimations.get(i).addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /** Takes the paths before it. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Clearing first makes a repeated call replace the paths rather than add duplicates;
        // non-path contents and everything after this stroke are ignored.
        paths.clear();
        for (int i = 0; i < contentsBefore.size(); i++) {
            if (contentsBefore.get(i) instanceof PathContent) {
                paths.add((PathContent) contentsBefore.get(i));
            }
        }
    }

    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float scale = getScale(parentMatrix);
        // Example: parentAlpha 255 and opacity 50 give 255/255 * 50/100 * 255 = 127.5, cast down
        // to 127.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        // Clamped so an opacity outside 0..100 cannot push the alpha beyond 0..255.
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        // A zero or negative width returns before any dash effect or path is built.
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        applyDashPattern(scale);
        path.reset();
        // All paths go into one Path, in reverse order and mapped by the parent matrix, so a
        // single drawPath call strokes them together.
        for (int i = paths.size() - 1; i >= 0; i--) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        if (!paths.isEmpty()) {
            canvas.drawPath(path, paint);
        }
    }

    /** The paths' bounds, widened by half the stroke. */
    @Override
    public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        // Rebuilds the same reused path as drawContent, so it holds the mapped paths of whichever
        // of the two methods ran last.
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);
        float halfWidth = widthAnimation.getValue() / 2f;
        // Example: path bounds 0,0 to 10,10 with width 4 widen by 2 on each side to -2,-2 to
        // 12,12.
        outBounds.set(rect.left - halfWidth, rect.top - halfWidth, rect.right + halfWidth, rect.bottom + halfWidth);
    }

    private void applyDashPattern(float scale) {
        // Without a dash pattern the paint's path effect is left unchanged.
        if (dashPatternAnimations.isEmpty()) {
            return;
        }
        float[] intervals = new float[dashPatternAnimations.size()];
        for (int i = 0; i < intervals.length; i++) {
            // Entries alternate dash and gap lengths as DashPathEffect reads them, each scaled to
            // screen size.
            intervals[i] = dashPatternAnimations.get(i).getValue() * scale;
        }
        float offset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValue() * scale;
        // A new effect is built on each draw because the lengths and offset can animate.
        paint.setPathEffect(new DashPathEffect(intervals, offset));
    }

    /** How much the matrix stretches a length, on average over both axes. */
    private static float getScale(Matrix matrix) {
        // mapVectors ignores translation; a uniform scale of 2 maps this unit vector to (1.414,
        // 1.414), length 2, while x scaled by 2 and y by 1 gives (1.414, 0.707), length about
        // 1.58.
        float[] vector = {(float) Math.sqrt(0.5), (float) Math.sqrt(0.5)};
        matrix.mapVectors(vector);
        return (float) Math.hypot(vector[0], vector[1]);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only opacity and stroke width accept callbacks, matched by identity with the property
        // constants; any other property is ignored, and the unchecked cast relies on the callback
        // producing that property's type.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((ValueCallback<Float>) callback);
        }
    }
}
