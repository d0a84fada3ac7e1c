/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as uppercase hexadecimal.
 */
package util.hash;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtil {
    public static final MessageDigest digest;
    public static final char[] hexChars;

    static {
        MessageDigest md5 = null;
        try {
            // If the algorithm is missing, digest stays null and hashToHex returns an empty string
            // for every input.
            md5 = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException ignored) {
        }
        digest = md5;
        hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    public static String hashToHex(String input) {
        if (digest == null || TextUtils.isEmpty(input)) return "";
        final byte[] hash;
        // MessageDigest keeps internal state and this one is shared, so calls take the class lock
        // one at a time.
        synchronized (HashUtil.class) {
            hash = digest.digest(input.getBytes(Charset.forName("UTF-8")));
        }
        if (hash == null || hash.length == 0) return null;
        char[] result = new char[hash.length << 1];
        int i = 0;
        for (byte b : hash) {
            // Each byte becomes two characters, high nibble first; e.g. 0x3C gives "3C", so a
            // 16-byte digest yields 32 characters.
            result[i++] = hexChars[(b & 0xF0) >> 4];
            result[i++] = hexChars[b & 0x0F];
        }
        return new String(result);
    }
}
