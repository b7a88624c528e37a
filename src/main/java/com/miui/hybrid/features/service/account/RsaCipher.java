/*
 * Encrypts a UTF-8 string with an RSA public key given as base64 X.509 (SubjectPublicKeyInfo)
 * bytes, using the cipher transformation the caller passes. The result is URL-safe base64 without
 * padding.
 */
package com.miui.hybrid.features.service.account;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {
    public static String encrypt(String value, String key, String algorithm)
            throws UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeySpecException, InvalidKeyException,
            NoSuchPaddingException, BadPaddingException,
            IllegalBlockSizeException {
        // Base64.DEFAULT accepts the standard alphabet, and line breaks in the key text are
        // ignored.
        byte[] valueBytes = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(valueBytes);

        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(spec);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // With PKCS#1 v1.5 padding, the input may be at most the key size in bytes minus 11;
        // longer input makes doFinal throw.
        byte[] cipherContent = cipher.doFinal(value.getBytes("UTF-8"));
        // The flags omit NO_WRAP, so Android's encoder inserts line breaks into long output and
        // adds a trailing newline.
        return Base64.encodeToString(cipherContent, Base64.URL_SAFE | Base64.NO_PADDING);
    }
}
