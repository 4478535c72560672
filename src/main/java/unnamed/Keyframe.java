package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * One stretch of an animation: from startValue at startFrame to endValue at endFrame, eased by the
 * interpolator. A keyframe without an interpolator is static (one value throughout).
 */
public class Keyframe<T> {
    @Nullable private final LottieComposition composition;
    @Nullable public final T startValue;
    /**
     * endValue and endFrame can still be set after construction.
     */
    @Nullable public T endValue;
    @Nullable public final Interpolator interpolator;
    public final float startFrame;
    @Nullable public Float endFrame;
    /** For points moving along a curve: the tangent out of startValue and into endValue, relative to them. */
    @Nullable public PointF pathCp1;
    @Nullable public PointF pathCp2;

    public Keyframe(T value) {
        // With no composition and no interpolator this keyframe is static and covers the whole
        // animation, 0 to 1.
        this(null, value, value, null, 0f, null);
    }

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** Where this keyframe starts, as a fraction of the composition. */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // With the composition starting at frame 0 and lasting 60 frames, startFrame 30 gives 0.5.
        return (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    /** Where this keyframe ends, as a fraction of the composition. */
    public float getEndProgress() {
        // Without an end frame the keyframe runs to the end.
        if (composition == null || endFrame == null) {
            return 1f;
        }
        // With startFrame 30, endFrame 45 and 60 frames, this gives 0.5 + 0.25 = 0.75.
        return getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
    }

    public boolean isStatic() {
        return interpolator == null;
    }
}
