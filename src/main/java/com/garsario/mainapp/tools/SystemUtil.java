/*
 * Small helpers for time stamps and MD5 digests, used when building requests.
 */
package com.garsario.mainapp.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SystemUtil {

    /**
     * Current time in milliseconds as text (stored login time, "&_=" cache-buster of URLs).
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits: the password digest the login sends.
     */
    public static String md5(String string) {
        try {
            // Fixing UTF-8 keeps the digest independent of the platform's default charset. A null
            // argument throws NullPointerException.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a signed byte into 0..255, so -1 gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Padding keeps two digits per byte: 0x0a gives "a", which becomes "0a", so the
                // result is always 32 characters.
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
