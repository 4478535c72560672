package unnamed;

import javax.crypto.Cipher;

/**
 * Builds a cipher's IV from text: the text's bytes as they are, cut or zero-filled to the block size.
 */
public final class CipherIvUtil {

    private CipherIvUtil() {
    }

    public static byte[] getIv(Cipher cipher, String iv) {
        byte[] block = new byte[cipher.getBlockSize()];
        // Uses the platform default charset. Bytes past the block size are dropped, and missing
        // ones stay zero.
        byte[] bytes = iv.getBytes();
        System.arraycopy(bytes, 0, block, 0, Math.min(bytes.length, block.length));
        return block;
    }
}
