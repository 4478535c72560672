package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The running animation of one property: holds the progress (0..1 of the composition), finds the
 * keyframe it falls in and asks the subclass for the value there.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends Keyframe<K>> keyframes;
    private float progress = 0f;
    @Nullable protected ValueCallback<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Moves to the given progress, kept within the keyframes' range; listeners hear of a change. */
    public void setProgress(float progress) {
        if (progress < getStartDelayProgress()) {
            progress = getStartDelayProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public float getProgress() {
        return progress;
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** A callback set here (null removes it) decides the value from now on. */
    public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float keyframeProgress = keyframe.interpolator == null
                ? 0f : keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
        return getValue(keyframe, keyframeProgress);
    }

    /** The value within one keyframe at the given (eased) progress through it. */
    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    /** The callback's value for this keyframe, or null without a callback. */
    @Nullable
    A valueFromCallback(Keyframe<K> keyframe, A startValue, A endValue, float keyframeProgress) {
        if (valueCallback == null) {
            return null;
        }
        return valueCallback.compute(keyframe.startFrame,
                keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                startValue, endValue, getLinearCurrentKeyframeProgress(), keyframeProgress, getProgress());
    }

    Keyframe<K> getCurrentKeyframe() {
        for (int i = keyframes.size() - 1; i > 0; i--) {
            if (progress >= keyframes.get(i).getStartProgress()) {
                return keyframes.get(i);
            }
        }
        return keyframes.get(0);
    }

    /** How far (0..1, not eased) the progress is through the current keyframe. */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float linear = (progress - start) / (keyframe.getEndProgress() - start);
        return Math.max(0f, Math.min(1f, linear));
    }

    private float getStartDelayProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }
}
