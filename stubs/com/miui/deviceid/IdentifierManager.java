// Stand-in for the system device-identifier service (absent from this repo): this device offers no OAID/UDID/VAID/AAID.
package com.miui.deviceid;

import android.content.Context;

public class IdentifierManager {

    public static boolean isSupported() {
        return false;
    }

    public static String getOAID(Context context) {
        return "";
    }

    public static String getUDID(Context context) {
        return "";
    }

    public static String getVAID(Context context) {
        return "";
    }

    public static String getAAID(Context context) {
        return "";
    }
}
