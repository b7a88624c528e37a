// Stand-in for the game center common library's MD5 helper (absent from this repo): lower-case hex digest.
package com.gamecenter.common.encry;

public class MD5 {

    public static String getMD5(String text) {
        return Encry.digest("MD5", text);
    }
}
