// Stand-in for the game center common library's system-config helper (absent from this repo): reads Android system properties.
package com.gamecenter.common;

import java.lang.reflect.Method;

public class SystemConfig {

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String getSystemProperties(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
