// Stand-in for the sign-in SDK's device id helper (absent from this repo): SHA-1 of the Android id, kept in preferences.
package com.xiaomi.accountsdk.hasheddeviceidlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.security.MessageDigest;

public class HashedDeviceIdUtil {
    private static final String KEY = "hashed_device_id";
    private final Context context;

    public HashedDeviceIdUtil(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("hashed_device_id", Context.MODE_PRIVATE);
    }

    public boolean hasHistoricalHashedDeviceId() {
        return prefs().contains(KEY);
    }

    public String loadHistoricalHashedDeviceId() {
        return prefs().getString(KEY, null);
    }

    public void saveHistoricalHashedDeviceId(String deviceId) {
        prefs().edit().putString(KEY, deviceId).apply();
    }

    /** Null when the device has no Android id. */
    public String getHashedDeviceIdNoThrow() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(id.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
