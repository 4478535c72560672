package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/** Content that a key path can name, and whose values a callback can replace. */
public interface KeyPathElementContent extends Content {
    /**
     * Matches go into the accumulator, and depth is the part of keyPath being matched.
     */
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback);
}
