package unnamed;

import androidx.annotation.Nullable;

/**
 * Replaces an animation's value with a fixed one; {@link #getValue(KeyframeHolder)} is handed the
 * current keyframe as well.
 */
public class ValueCallback<T> {
    private final KeyframeHolder<T> holder = new KeyframeHolder<>();
    @Nullable private final T value;

    public ValueCallback(@Nullable T staticValue) {
        value = staticValue;
    }

    @Nullable
    public T getValue(KeyframeHolder<T> keyframeHolder) {
        return value;
    }

    @Nullable
    public final T compute(float startFrame, float endFrame, T startValue, T endValue,
                           float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(holder.set(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }
}
