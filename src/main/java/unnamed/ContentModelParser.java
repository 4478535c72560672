/*
 * Reads one shape item object from the JSON stream, picks a parser by its type key, and then
 * drains the rest of the object so the reader ends just past it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one shape-layer item by its "ty": a group ("gr") or a gradient fill ("gf"); other types give null. */
class ContentModelParser {

    private static final JsonReader.Options NAMES = JsonReader.Options.of("ty");

    @Nullable
    static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String type = null;
        reader.beginObject();
        // Fields that come before "ty" are skipped and never reach the type parsers, which
        // continue inside the same object after "ty".
        while (type == null && reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                type = reader.nextString();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }

        ContentModel model = null;
        if ("gr".equals(type)) {
            model = ShapeGroupParser.parseShapeGroup(reader, composition);
        } else if ("gf".equals(type)) {
            model = GradientFillParser.parse(reader, composition);
        }
        // Skips whatever the type parser did not read, or the whole rest of an unknown type, so
        // endObject matches.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
