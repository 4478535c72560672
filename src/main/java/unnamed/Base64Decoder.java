package unnamed;

import android.util.Base64;

/**
 * Base64 decoding; {@code flags} mean what they mean to {@link Base64} (2 is NO_WRAP).
 */
public final class Base64Decoder {

    private Base64Decoder() {
    }

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
