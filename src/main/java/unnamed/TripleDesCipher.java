/*
 * Encrypts and decrypts with triple DES in CBC mode with PKCS5 padding, keyed by the bytes of a
 * key string. The string methods add Base64 when encrypting and strip it when decrypting. The IV
 * comes from CipherIvUtil, built from the given iv string and the cipher. Exceptions are caught
 * inside each method, and the byte methods return null on failure.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    /**
     * Public and non-final, so reassigning it changes the transformation for every later call.
     */
    public static String ALGORITHM = "DESede/CBC/PKCS5Padding";

    public static String decryptString(String key, String value, String iv) {
        String decryptValue = null;
        try {
            byte[] decryptedBytes = decrypt(key, Base64Util.decode(value), iv);
            // A null result from decrypt makes this line throw, so decryptString also returns
            // null. Text uses the default charset, as encryptString's getBytes does.
            decryptValue = new String(decryptedBytes);
        } catch (Exception e) {

        }
        return decryptValue;
    }

    public static byte[] decrypt(String key, byte[] value, String iv) {
        byte[] decryptedBytes = null;
        try {
            // The key string's default-charset bytes form the key. A length DESede rejects makes
            // init throw, which is caught, and the method returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher decryptCipher;
            decryptCipher = Cipher.getInstance(ALGORITHM);
            // CBC needs an 8-byte IV, which CipherIvUtil supplies for this cipher.
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(CipherIvUtil.getIv(decryptCipher, iv)));
            decryptedBytes = decryptCipher.doFinal(value);
        } catch (Exception e) {

        }
        return decryptedBytes;
    }

    public static String encryptString(String key, String value, String iv) {
        try {
            return Base64Util.encode(encrypt(key, value.getBytes(), iv));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encrypt(String key, byte[] value, String iv) {
        byte[] encryptedBytes = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher encryptCipher;
            encryptCipher = Cipher.getInstance(ALGORITHM);
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(CipherIvUtil.getIv(encryptCipher, iv)));
            encryptedBytes = encryptCipher.doFinal(value);
        } catch (Exception e) {

        }
        return encryptedBytes;
    }
}
