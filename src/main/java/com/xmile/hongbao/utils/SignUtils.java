/*
 * Computes an HMAC-SHA256 of the UTF-8 content, keyed with the UTF-8 bytes of the secret, and
 * returns it as 64 lower-case hex characters.
 */
package com.xmile.hongbao.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs a request's text with the app's secret: HMAC-SHA256, lower-case hex. */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff prints a byte of -1 as ff rather than a sign-extended value,
                // and %02x keeps the leading zero, so 10 prints as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            AppLog.info("sign failed: " + e.getMessage());
            return "";
        }
    }
}
