// Stand-in for the game center common library's hash helper (absent from this repo): lower-case hex digests.
package com.gamecenter.common.encry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encry {

    public static String SHA256(String text) {
        return digest("SHA-256", text);
    }

    static String digest(String algorithm, String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
