/*
 * Turns a string into the uppercase hex MD5 digest of its UTF-8 bytes.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/* MD5 */
public class Md5Util {
    public static String md5(String input) {
        if (input != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(toUtf8Bytes(input));
                // Signum 1 reads the digest as positive, and %032X zero-pads it so a digest with
                // leading zero bytes still yields 32 characters.
                return String.format("%1$032X", new Object[]{new BigInteger(1, messageDigest.digest())});
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                // Without MD5 support, the input comes back unhashed.
                return input;
            }
        }
        // Null input gives an empty string.
        return "";
    }

    public static byte[] toUtf8Bytes(String input) {
        try {
            return input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            return input.getBytes();
        }
    }
}
