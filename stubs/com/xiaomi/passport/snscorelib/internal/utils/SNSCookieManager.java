// Stand-in for the sign-in SDK's cookie helper (absent from this repo): reads one value from a "k=v; k2=v2" string.
package com.xiaomi.passport.snscorelib.internal.utils;

public class SNSCookieManager {
    public static String extractFromCookieString(String cookie, String key) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(key)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
