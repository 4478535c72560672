/*
 * Reads one gradient-fill object from a Lottie JSON stream into a GradientFill. Each key is
 * matched by its position in NAMES, and unknown keys are skipped. The color-stop entry is a nested
 * object whose count key must come before its stops key, because the count is passed to the stop
 * parser. Missing keys keep their defaults: null name, type, stops and points, winding fill, and
 * not hidden.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class GradientFillParser {

    /**
     * Positions 0 to 7 are the keys the switch below handles, from name through hidden.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "", // 0
            "", // 1
            "", // 2
            "", // 3
            "", // 4
            "", // 5
            "", // 6
            ""); // 7

    /**
     * Keys inside the color-stop object: position 0 gives the stop count and position 1 the stops.
     */
    private static final JsonReader.Options INDEX_NAMES = JsonReader.Options.of("", "");

    static GradientFill parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        Path.FillType fillType = Path.FillType.WINDING;
        GradientType gradientType = null;
        ColorStops colorStops = null;

        Transform startPoint = null;
        ScalarValue endPoint = null;
        ScalarValue highlightLength = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // -1 means the count has not been read; if the stops key comes first, the stop
                    // parser receives -1.
                    int numColorStops = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(INDEX_NAMES)) {
                            case 0:
                                numColorStops = reader.nextInt();
                                break;
                            case 1:
                                colorStops =
                                        ContentParsers.parseColorStops(reader, composition, numColorStops);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    startPoint =
                            ContentParsers.parsePoint(reader, composition);
                    break;
                case 3:
                    // Only 1 selects linear; any other number, such as 2, gives radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    endPoint = ContentParsers.parseScalar(reader, composition);
                    break;
                case 5:
                    highlightLength = ContentParsers.parseScalar(reader, composition);
                    break;
                case 6:
                    // 1 gives winding and any other value even-odd; without this key the fill
                    // stays winding.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // The two null arguments fill GradientFill slots that this parser never reads.
        return new GradientFill(
                name,
                gradientType,
                fillType,
                colorStops,
                startPoint,
                endPoint,
                highlightLength,
                null ,
                null ,
                hidden);
    }
}
