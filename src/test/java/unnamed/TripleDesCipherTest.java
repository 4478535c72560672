/*
 * Checks that TripleDesCipher round-trips text with a 24-character key and an 8-character third
 * argument, and that it returns null for a key that is too short.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TripleDesCipherTest {
    private static final String KEY = "0123456789abcdef01234567";

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        String sealed = TripleDesCipher.encryptString(KEY, "hello", "12345678");
        // The output is fixed for a given key, text and third argument, so an exact match is
        // checked.
        assertEquals("c8pvp4c/ubc=", sealed);
        assertEquals("hello", TripleDesCipher.decryptString(KEY, sealed, "12345678"));
    }

    @Test
    public void badKeyGivesNull() {
        assertNull(TripleDesCipher.encryptString("short", "hello", "12345678"));
        assertNull(TripleDesCipher.decryptString("short", "c8pvp4c/ubc=", "12345678"));
    }
}
