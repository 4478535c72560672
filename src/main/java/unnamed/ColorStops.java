/*
 * Holds a gradient property's parsed keyframes and turns them into a keyframe animation that
 * yields a GradientColor of colour stops for each frame.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/** A parsed gradient property: its colour stops per keyframe. */
public class ColorStops extends BaseAnimatableValue<GradientColor, GradientColor> {

    public ColorStops(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientColorKeyframeValue(keyframes);
    }
}
