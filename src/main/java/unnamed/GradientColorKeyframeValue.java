/*
 * Blends a gradient between two keyframes, stop by stop. Each stop's position is interpolated, and
 * each colour channel (alpha, red, green, blue) is interpolated separately. Results go into one
 * GradientColor that is allocated once and overwritten on every call. A non-null value from the
 * callback replaces the blend.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/** The running animation of a gradient: each stop's position and colour blended between keyframes. */
public class GradientColorKeyframeValue extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    /**
     * Shared output buffer: every getValue call returns this same object, so a caller that needs
     * an earlier frame's gradient must copy it first.
     */
    private final GradientColor gradientColor;

    public GradientColorKeyframeValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        GradientColor first = keyframes.get(0).startValue;
        // The stop count comes from the first keyframe's start value, or 0 if it is null; getValue
        // then blends only that many stops.
        int size = first == null ? 0 : first.getSize();
        gradientColor = new GradientColor(new float[size], new int[size]);
    }

    @Override
    GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        GradientColor value = valueFromCallback(keyframe, keyframe.startValue, keyframe.endValue, keyframeProgress);
        if (value != null) {
            return value;
        }
        GradientColor start = keyframe.startValue;
        GradientColor end = keyframe.endValue;
        for (int i = 0; i < gradientColor.getSize(); i++) {
            gradientColor.getPositions()[i] =
                    MiscUtils.lerp(start.getPositions()[i], end.getPositions()[i], keyframeProgress);
            int from = start.getColors()[i];
            int to = end.getColors()[i];
            // Channels are blended as ints and truncated, e.g. alpha 0 to 255 at progress 0.5
            // gives (int) 127.5 = 127.
            gradientColor.getColors()[i] = Color.argb(
                    MiscUtils.lerp(Color.alpha(from), Color.alpha(to), keyframeProgress),
                    MiscUtils.lerp(Color.red(from), Color.red(to), keyframeProgress),
                    MiscUtils.lerp(Color.green(from), Color.green(to), keyframeProgress),
                    MiscUtils.lerp(Color.blue(from), Color.blue(to), keyframeProgress));
        }
        return gradientColor;
    }
}
