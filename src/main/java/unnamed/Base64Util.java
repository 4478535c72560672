package unnamed;

import java.util.Base64;

/**
 * Standard Base64 (with padding, no line breaks) for the cipher helpers.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
