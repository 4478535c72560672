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
        List<unnamed.ShapeGroup> shapes = new ArrayList();
        reader.c();
        while (reader.f()) {
            switch (reader.o(CHARACTER_NAMES)) {
                case 0:
                    character = reader.k().charAt(0);
                    break;
                case 1:
                    size = reader.h();
                    break;
                case 2:
                    width = reader.h();
                    break;
                case 3:
                    style = reader.k();
                    break;
                case 4:
                    fontFamily = reader.k();
                    break;
                case 5:
                    reader.c();
                    while (reader.f()) {
                        if (reader.o(SHAPES_NAMES) != 0) {
                            reader.p();
                            reader.q();
                            continue;
                        }
                        reader.b();
                        while (reader.f()) {
                            shapes.add((unnamed.ShapeGroup) ShapeContentParser.parse(reader, composition));
                        }
                        reader.d();
                    }
                    reader.e();
                    break;
                default:
                    reader.p();
                    reader.q();
            }
        }
        reader.e();
        return new com.airbnb.lottie.model.FontCharacter(shapes, character, size, width, style, fontFamily);
    }

}
