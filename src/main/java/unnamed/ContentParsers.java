/*
 * Turns JSON animated properties into keyframe lists and wraps them as scalar, point or gradient
 * values. parseKeyframes reads the property object and sends each raw value to a ValueParser:
 * FLOAT, POINT or a gradient lambda. Each keyframe object goes to parseKeyframe, and afterwards
 * neighbouring keyframes have their end frames and values linked. Easing is linear or given by the
 * nested BezierInterpolator, and gradient alpha comes from trailing opacity pairs.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads animated properties: {"k": value} for a fixed value, or {"k": [keyframe, ...]} where a
 * keyframe is {"t": start frame, "s": start value, "e": end value, "o"/"i": easing control points,
 * "h": 1 to hold, "to"/"ti": path tangents}.
 */
class ContentParsers {

    private static final JsonReader.Options ANIMATABLE_NAMES = JsonReader.Options.of("k");
    /**
     * The indices of these names are the case numbers in parseKeyframe's switch, so reordering
     * them changes what each field is read as.
     */
    private static final JsonReader.Options KEYFRAME_NAMES =
            JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final JsonReader.Options XY_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Takes a bare number or the first element of an array, scaled. Example: [12.5, 3] with scale
     * 2 gives 25, and the 3 is skipped.
     */
    private static final ValueParser<Float> FLOAT = (reader, scale) -> {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float value = (float) reader.nextDouble() * scale;
        if (isArray) {
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        }
        return value;
    };

    /**
     * Reads two numbers as x and y and skips any extra elements. Example: [10, 20, 0] with scale 1
     * gives (10, 20).
     */
    private static final ValueParser<PointF> POINT = (reader, scale) -> {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return point;
    };

    static ColorStops parseColorStops(JsonReader reader, LottieComposition composition, int points)
            throws IOException {
        // points passes straight through to parseGradient, where a negative count means the count
        // is taken from the value length.
        return new ColorStops(parseKeyframes(reader, composition, 1f, (r, scale) -> parseGradient(r, points)));
    }

    static ScalarValue parseScalar(JsonReader reader, LottieComposition composition) throws IOException {
        return new ScalarValue(parseKeyframes(reader, composition, 1f, FLOAT));
    }

    /** A point property, as a transform that moves to the point. */
    static Transform parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableValue<PointF, PointF> point =
                new PointAnimatableProvider(parseKeyframes(reader, composition, 1f, POINT));
        return new Transform(null, point, null, null, null, null, null);
    }

    static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, @Nullable LottieComposition composition,
                                                float scale, ValueParser<T> valueParser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(ANIMATABLE_NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            } else {
                reader.beginArray();
                if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                    }
                } else {
                    // An array whose first element is not an object is one static value, read from
                    // inside the array. Example: "k": [1, 2] with POINT peeks a number rather than
                    // an array and gives (1, 2).
                    keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
                }
                reader.endArray();
            }
        }
        reader.endObject();

        // A keyframe ends where the next starts, at the next one's start value unless it names its own.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null) {
                keyframe.endValue = next.startValue;
            }
        }
        Keyframe<T> last = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
        // A lone keyframe is always kept. With two or more, a last keyframe with no start or end
        // value is dropped. Example: [{t:0,s:A,e:B},{t:30}] keeps only the first, which now ends
        // at frame 30. An empty "k" array returns an empty list.
        if (keyframes.size() > 1 && (last.startValue == null || last.endValue == null)) {
            keyframes.remove(last);
        }
        return keyframes;
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, @Nullable LottieComposition composition,
                                                 float scale, ValueParser<T> valueParser) throws IOException {
        // A missing "t" means frame 0, and a missing "s" or "e" stays null for parseKeyframes to
        // fill or drop.
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        PointF tangentOut = null;
        PointF tangentIn = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    out = parseControlPoint(reader);
                    break;
                case 4:
                    in = parseControlPoint(reader);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    tangentOut = POINT.parse(reader, scale);
                    break;
                case 7:
                    tangentIn = POINT.parse(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Hold copies the start value to the end, so the value stays fixed across the keyframe.
        // Easing is used only when hold is off and both "o" and "i" are present; otherwise it is
        // linear.
        Interpolator interpolator = new LinearInterpolator();
        if (hold) {
            endValue = startValue;
        } else if (out != null && in != null) {
            interpolator = new BezierInterpolator(out.x, out.y, in.x, in.y);
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        // The "to"/"ti" tangents are scaled like the values and kept on the keyframe as path
        // control points.
        keyframe.pathCp1 = tangentOut;
        keyframe.pathCp2 = tangentIn;
        return keyframe;
    }

    /** {"x": n or [n], "y": n or [n]}. */
    private static PointF parseControlPoint(JsonReader reader) throws IOException {
        // A missing x or y stays 0. Each may be a number or an array whose first element is used.
        // Example: {"x":[0.3],"y":0.1} gives (0.3, 0.1).
        PointF point = new PointF();
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(XY_NAMES);
            if (index < 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            float value = FLOAT.parse(reader, 1f);
            if (index == 0) {
                point.x = value;
            } else {
                point.y = value;
            }
        }
        reader.endObject();
        return point;
    }

    /**
     * A gradient: points × (position, r, g, b) in 0..1, then optional (position, opacity) pairs that
     * set each colour stop's alpha, blended between the pairs around it.
     */
    private static GradientColor parseGradient(JsonReader reader, int points) throws IOException {
        List<Float> values = new ArrayList<>();
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        if (points < 0) {
            // Integer division drops any remainder. Example: 8 values give 2 colour stops.
            points = values.size() / 4;
        }
        float[] positions = new float[points];
        int[] colors = new int[points];
        // Opacity pairs start right after the colour quadruples. Example: with 2 points they begin
        // at index 8.
        int opacityStart = points * 4;
        for (int i = 0; i < points; i++) {
            positions[i] = values.get(i * 4);
            // With no values past the colour quadruples, every stop is fully opaque.
            float alpha = values.size() > opacityStart ? opacityAt(values, opacityStart, positions[i]) : 1f;
            // Each 0..1 channel is scaled to 0..255 and truncated. Example: 0.5 becomes 127.
            colors[i] = Color.argb((int) (alpha * 255), (int) (values.get(i * 4 + 1) * 255),
                    (int) (values.get(i * 4 + 2) * 255), (int) (values.get(i * 4 + 3) * 255));
        }
        return new GradientColor(positions, colors);
    }

    /**
     * Returns the first pair's opacity at or before its position and the last pair's opacity past
     * the end. In between it blends the two surrounding pairs by the fraction (position -
     * previousPosition) / (stopPosition - previousPosition). Example: pairs (0, 1) and (1, 0) at
     * position 0.25 blend with fraction 0.25.
     */
    private static float opacityAt(List<Float> values, int from, float position) {
        float previousPosition = values.get(from);
        float previousOpacity = values.get(from + 1);
        if (position <= previousPosition) {
            return previousOpacity;
        }
        // The i + 1 guard ignores a trailing value that has no partner.
        for (int i = from + 2; i + 1 < values.size(); i += 2) {
            float stopPosition = values.get(i);
            float opacity = values.get(i + 1);
            if (position <= stopPosition) {
                return MiscUtils.lerp(previousOpacity, opacity,
                        (position - previousPosition) / (stopPosition - previousPosition));
            }
            previousPosition = stopPosition;
            previousOpacity = opacity;
        }
        return previousOpacity;
    }

    /** Easing along the cubic from (0,0) to (1,1) with control points (x1,y1) and (x2,y2). */
    private static final class BezierInterpolator implements Interpolator {
        private final float x1;
        private final float y1;
        private final float x2;
        private final float y2;

        BezierInterpolator(float x1, float y1, float x2, float y2) {
            // With both x controls kept in 0..1, the x curve rises steadily from 0 to 1, which the
            // bisection below depends on. The y controls are not clamped, so the eased value may
            // overshoot.
            this.x1 = Math.max(0f, Math.min(1f, x1));
            this.y1 = y1;
            this.x2 = Math.max(0f, Math.min(1f, x2));
            this.y2 = y2;
        }

        @Override
        public float getInterpolation(float x) {
            float low = 0f;
            float high = 1f;
            float t = x;
            // Thirty halvings leave an interval of about 1e-9, below float resolution, and t is
            // then the curve parameter whose x matches the input.
            for (int i = 0; i < 30; i++) {
                t = (low + high) / 2f;
                if (cubic(t, x1, x2) < x) {
                    low = t;
                } else {
                    high = t;
                }
            }
            // The eased output is the y curve evaluated at the t found for x.
            return cubic(t, y1, y2);
        }

        private static float cubic(float t, float p1, float p2) {
            float u = 1f - t;
            // Bernstein form with end points 0 and 1, so the (1 - t)^3 term drops out. Example: t
            // = 0.5, p1 = 0, p2 = 1 gives 0 + 0.375 + 0.125 = 0.5.
            return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
        }
    }
}
