// Stand-in for the quick-app framework's digest helper (absent from this repo): SHA-256 as lower-case hex.
package org.hapjs.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class e {
    public static String a(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
