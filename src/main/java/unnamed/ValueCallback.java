package unnamed;

import androidx.annotation.Nullable;

/**
 * Replaces an animation's value. By default it gives a fixed value; override
 * {@link #getValue(KeyframeHolder)} to work it out from the current keyframe.
 */
public class ValueCallback<T> {
    private final KeyframeHolder<T> holder = new KeyframeHolder<>();
    @Nullable private BaseKeyframeAnimation<?, ?> animation;
    @Nullable protected T value;

    public ValueCallback() {
    }

    public ValueCallback(@Nullable T staticValue) {
        value = staticValue;
    }

    @Nullable
    public T getValue(KeyframeHolder<T> keyframeHolder) {
        return value;
    }

    /** Sets the fixed value and tells the animation it is bound to. */
    public final void setValue(@Nullable T value) {
        this.value = value;
        if (animation != null) {
            animation.notifyListeners();
        }
    }

    @Nullable
    public final T compute(float startFrame, float endFrame, T startValue, T endValue,
                           float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(holder.set(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
