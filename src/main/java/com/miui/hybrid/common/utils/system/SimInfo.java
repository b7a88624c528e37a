package com.miui.hybrid.common.utils.system;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimInfo {

    /**
     * MCC+MNC of the SIM's operator, or "" when there is no SIM or no telephony service.
     */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
