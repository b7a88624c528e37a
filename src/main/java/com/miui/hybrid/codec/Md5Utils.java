/*
 * Produces an MD5 digest of a string's UTF-8 bytes as 32 uppercase hex digits. md5Hex returns ""
 * for null, and if the MD5 algorithm is unavailable it returns the input unchanged.
 */
package com.miui.hybrid.codec;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * simple Md5 Utils implements here!!!
 */
public class Md5Utils {
    public static String md5Hex(String source) {
        if (source != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(toUtf8Bytes(source));
                // %032X on a positive BigInteger left-pads with zeros, so a digest with leading
                // zero bytes still gives exactly 32 digits.
                source = String.format("%1$032X", new BigInteger(1, digest.digest()));
            } catch (NoSuchAlgorithmException ignore) {
            }
            return source;
        }
        return "";
    }

    public static byte[] toUtf8Bytes(String source) {
        try {
            return source.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ignore) {
            return source.getBytes();
        }
    }
}
