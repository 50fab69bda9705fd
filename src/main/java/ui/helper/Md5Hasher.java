/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hexadecimal.
 */
package ui.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static String toHex(byte[] bytes) {
        // Each byte becomes two hex characters, so an MD5 digest of 16 bytes gives a 32-character
        // string.
        char[] chars = new char[bytes.length * 2];
        int pos = 0;

        for (byte b : bytes) {
            // The byte is promoted to a sign-extended int before the shift, so the 0x0F mask is
            // needed. For byte 0xAB (-85), (0xFFFFFFAB >>> 4) & 0x0F is 0xA, giving 'a', and the
            // next line gives 'b'.
            chars[pos++] = HEX_DIGITS[(b >>> 4) & 0x0F];
            chars[pos++] = HEX_DIGITS[b & 0x0F];
        }

        return new String(chars);
    }

    public static String md5(String input) {
        String result = null;
        if(input == null){
            return null;
        }
        try {
             MessageDigest mHashing = MessageDigest.getInstance("MD5");
            mHashing.update(input.getBytes("utf-8"));
            byte[] hashedBytes = mHashing.digest();
            result = Md5Hasher.toHex(hashedBytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        // Returns null for null input or when the digest or encoding is unavailable.
        return result;
    }
}
