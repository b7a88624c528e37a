/*
 * Converts bytes to standard Base64 text with '=' padding, using a 64-character alphabet built
 * once in a static block, along with a reverse lookup table. encodeToString turns a String into
 * bytes with the platform default charset and passes them through encode(byte[]) to the ranged
 * encode, which does all the work.
 */
package com.miui.hybrid.codec;

/**
 * simple Base64 Utils implements here!!!
 */
public class Base64Utils {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static char[] ALPHABET = new char[64];
    private static byte[] DECODE_TABLE;

    static {
        int index = 0;
        for (char i = 'A'; i <= 'Z'; i++) {
            ALPHABET[index++] = i;
        }

        for (char i = 'a'; i <= 'z'; i++) {
            ALPHABET[index++] = i;
        }

        for (char i = '0'; i <= '9'; i++) {
            ALPHABET[index++] = i;
        }

        ALPHABET[index++] = '+';
        ALPHABET[index] = '/';
        // Reverse table indexed by ASCII code: each alphabet character maps to its 6-bit value,
        // and every other code keeps -1.
        DECODE_TABLE = new byte[128];
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 0; i < 64; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }
    }

    private Base64Utils() {
    }

    public static String encodeToString(String source) {
        return new String(encode(source.getBytes()));
    }

    public static char[] encode(byte[] source) {
        return encode(source, 0, source.length);
    }

    public static char[] encode(byte[] source, int start, int length) {
        // number of output characters before '=' padding
        int dataLength = (length * 4 + 2) / 3;
        // Each started group of three input bytes yields four chars, and dataLength marks where
        // '=' begins. For the single byte 'M' (77), dataLength is 2 and the output has 4 chars;
        // i1=19 and i2=16 give 'T' and 'Q', so the result is "TQ==".
        char[] result = new char[(((length + 2) / 3) * 4)];
        int inCursor = start;
        int outCursor = 0;
        int end = start + length;
        while (inCursor < end) {
            int byte0 = source[inCursor++] & 255;
            // Missing trailing bytes count as zero so the last group's bit arithmetic still works,
            // and the positions built from them are replaced by '=' below.
            int byte1 = inCursor < end ? source[inCursor++] & 255 : 0;
            int byte2 = inCursor < end ? source[inCursor++] & 255 : 0;
            int i1 = byte0 >>> 2;
            int i2 = ((byte0 & 3) << 4) | (byte1 >>> 4);
            int i3 = ((byte1 & 15) << 2) | (byte2 >>> 6);
            int i4 = byte2 & 63;

            result[outCursor++] = ALPHABET[i1];
            result[outCursor++] = ALPHABET[i2];
            result[outCursor] = outCursor < dataLength ? ALPHABET[i3] : '=';
            outCursor++;
            result[outCursor] = outCursor < dataLength ? ALPHABET[i4] : '=';
            outCursor++;
        }
        return result;
    }

}
