/*
 * Feeds small JSON snippets through the animation parsers, using a moshi JsonReader over an okio
 * buffer, and checks the models they build. Each parser expects the reader at a different
 * position. ColorParser and CharacterParser start at a value, ShapeGroupParser runs inside an
 * object the caller has already opened, and ContentModelParser opens and closes its object itself.
 */
package unnamed;

import static org.junit.Assert.*;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationParsersTest {
    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    @Test
    public void colorParserScalesUnitValues() throws Exception {
        // All components are at most 1, so each is scaled by 255 to give opaque red; the second
        // array has values above 1 and is read as already in the 0-to-255 range.
        assertEquals(0xFFFF0000, (int) ColorParser.INSTANCE.parse(reader("[1,0,0,1]"), 1f));
        assertEquals(0xFF0000FF, (int) ColorParser.INSTANCE.parse(reader("[0,0,255,255]"), 1f));
    }

    @Test
    public void characterParserReadsGlyphAndShapes() throws Exception {
        // Glyph fields sit at the top level and the shapes inside the nested data object; the
        // unrelated x key does not appear in the result.
        FontCharacter c = CharacterParser.parse(reader("{\"ch\":\"A\",\"size\":12,\"w\":60.5,\"style\":\"R\","
                + "\"x\":[1],\"fFamily\":\"F\",\"data\":{\"y\":0,\"shapes\":[{\"ty\":\"gr\",\"nm\":\"A\",\"it\":[]}]}}"), null);
        assertEquals("A 12.0 60.5 R F A", c.getCharacter() + " " + c.getSize() + " " + c.getWidth() + " "
                + c.getStyle() + " " + c.getFontFamily() + " " + c.getShapes().get(0).getName());
    }

    @Test
    public void shapeGroupParserKeepsKnownItems() throws Exception {
        JsonReader r = reader("{\"nm\":\"g\",\"x\":{},\"hd\":true,\"it\":[{\"nm\":\"in\",\"ty\":\"gr\",\"it\":[]},{\"ty\":\"sh\"}]}");
        // The caller opens and closes the object around parseShapeGroup.
        r.beginObject();
        ShapeGroup group = ShapeGroupParser.parseShapeGroup(r, null);
        r.endObject();
        assertEquals("g", group.getName());
        assertTrue(group.isHidden());
        // Of the two items only the nested group is kept; the sh item, which has no other fields,
        // is dropped.
        assertEquals(1, group.getItems().size());
        // The nested group's nm value does not come through as its name.
        assertEquals(null, ((ShapeGroup) group.getItems().get(0)).getName());
    }

    @Test
    public void gradientFillParserRunsToTheEndOfItsObject() throws Exception {
        JsonReader r = reader("{\"ty\":\"gf\",\"nm\":\"G\",\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,1,0,0,1,0,0,1]}},"
                + "\"\":\"blank\",\"t\":1}");
        GradientFill fill = (GradientFill) ContentModelParser.parse(r, null);
        // Its names are blank: only a blank key matches, and it matches the first case.
        assertEquals("blank", fill.getName());
        // The reader is at the end of the document, so the parser consumed every key, including t,
        // and the closing brace.
        assertEquals(JsonReader.Token.END_DOCUMENT, r.peek());
    }
}
