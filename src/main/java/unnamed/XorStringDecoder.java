/*
 * Base64-decodes a string without line wraps and XORs each byte with the key's characters in turn,
 * restarting the key when it runs out. The result is read as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64-decodes a string and XORs it with a repeating key.
 */
public final class XorStringDecoder {

    private static byte[] xor(byte[] bytes, String key) {
        final int bytesLength = bytes.length;
        final int keyLength = key.length();
        // j wraps to 0 at the key length, so with a 3-character key byte 3 uses key character 0
        // again. An empty key makes charAt(0) throw.
        for (int i = 0, j = 0; i < bytesLength; i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            // Only the low 8 bits of each character matter, because the compound assignment
            // narrows back to byte.
            bytes[i] ^= key.charAt(j);
        }
        return bytes;
    }

    public String decode(String xor, String key) {
        try {
            byte[] bytes = Base64.decode(xor, Base64.NO_WRAP);
            return new String(xor(bytes, key), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 is unsupported; decodes the input again and uses the default
            // charset.
            return new String(xor(Base64.decode(xor, Base64.NO_WRAP), key));
        }
    }
}
