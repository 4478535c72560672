package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CharacterParser {

    private static final JsonReader.Options SHAPES_NAMES = JsonReader.Options.of("shapes");

    private static final JsonReader.Options CHARACTER_NAMES = JsonReader.Options.of(
            "ch",
            "size",
            "w",
            "style",
            "fFamily",
            "data"
    );

    static com.airbnb.lottie.model.FontCharacter parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        char character = 0;
        double size = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(CHARACTER_NAMES)) {
                case 0:
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(SHAPES_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        reader.beginArray();
                        while (reader.hasNext()) {
                            shapes.add((ShapeGroup) ContentModelParser.parse(reader, composition));
                        }
                        reader.endArray();
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new com.airbnb.lottie.model.FontCharacter(shapes, character, size, width, style, fontFamily);
    }

}
