/*
 * Unit tests for small helpers: XmlNode's content handling and grouping, HashStringGenerator,
 * IntRanges bounds and ranges, and StringPair's getters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SmallHelpersTest {
    @Test
    public void xmlNodeGroupsChildrenByTagAndIgnoresBlankContent() {
        // Children group by their second constructor argument, giving two under "a" and one under
        // "b".
        XmlNode root = new XmlNode("r", "r");
        root.addChild(new XmlNode("x", "a"));
        root.addChild(new XmlNode("y", "a"));
        root.addChild(new XmlNode("z", "b"));
        // Whitespace-only content is stored as null, and toString prints it that way, while " v"
        // is kept with its leading space.
        root.setContent(" \n ");
        assertNull(root.getContent());
        assertEquals(2, root.groupChildrenByTag().get("a").size());
        assertEquals(1, root.groupChildrenByTag().get("b").size());
        assertEquals("Tag: r, 3 children, Content: null", root.toString());
        root.setContent(" v");
        assertEquals(" v", root.getContent());
    }

    @Test
    public void hashStringGenerator() {
        // "abc" gives the decimal of Java's String hash: 97*31*31 + 98*31 + 99 = 96354.
        assertEquals("96354", new HashStringGenerator().generate("abc"));
    }

    @Test
    public void intRanges() {
        // atLeast returns the larger value and atMost the smaller; downTo includes both ends,
        // while until leaves out its end.
        assertEquals(10, IntRanges.atLeast(5, 10));
        assertEquals(5, IntRanges.atMost(5, 10));
        assertEquals("[5, 4, 3, 2, 1]", list(IntRanges.downTo(5, 1)).toString());
        assertEquals("[1, 2, 3]", list(IntRanges.until(1, 4)).toString());
        // An end of Integer.MIN_VALUE must give an empty range and not wrap around to a huge one.
        assertEquals("[]", list(IntRanges.until(0, Integer.MIN_VALUE)).toString());
    }

    @Test
    public void stringPairGettersReturnTheirOwnField() {
        StringPair pair = new StringPair("local", "online");
        assertEquals("local", pair.getFirst());
        assertEquals("online", pair.getSecond());
    }

    private static List<Integer> list(Iterable<Integer> range) {
        List<Integer> out = new ArrayList<>();
        for (int i : range) {
            out.add(i);
        }
        return out;
    }
}
