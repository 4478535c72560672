package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class DynamicGradientKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    private final A value;
    private final KeyframeHolder<A> keyframeHolder = new KeyframeHolder<>();

    public DynamicGradientKeyframeAnimation(ValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    public DynamicGradientKeyframeAnimation(ValueCallback<A> valueCallback, @Nullable A value) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public A getValue() {
        return valueCallback.compute(
                0f,
                0f,
                value,
                value,
                getProgress(),
                getProgress(),
                getProgress());
    }

    @Override float getEndProgress() {
        return 1f;
    }

    @Override A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }
}
