/*
 * Groups raw ad type codes into categories and flags categories 1 and 3 as needing special
 * handling.
 */
package com.miui.hybrid.game.ad.sdk.config;

public class AdTypeHelper {

    /**
     * 判断是否是特殊处理的广告类型
     *
     * @param type 广告类型
     */
    public static boolean isSpecialAdType(int type) {
        switch (getAdType(type)) {
            case 1:
            case 3:
                return true;
            default:
                break;
        }
        return false;
    }

    public static int getAdType(int type) {
        switch (type) {
            case 50:
            case 51:
                return 1;
            case 81:
            case 82:
            case 811:
            case 821:
                return 2;
            case 41:
            case 42:
            case 411:
            case 421:
                return 4;
            case 20:
            case 21:
                return 3;
            default:
                // Any unlisted code falls to 0 and is never special; for example 21 maps to 3 and
                // is special, while 811 maps to 2 and is not.
                return 0;
        }
    }
}
