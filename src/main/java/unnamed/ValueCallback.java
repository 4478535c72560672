/*
 * compute returns the value given to the constructor, whatever frames, values and progress it is
 * passed; a null value comes back as null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Replaces an animation's value with a fixed one. */
public class ValueCallback<T> {
    @Nullable private final T value;

    public ValueCallback(@Nullable T staticValue) {
        value = staticValue;
    }

    @Nullable
    public final T compute(float startFrame, float endFrame, T startValue, T endValue,
                           float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
