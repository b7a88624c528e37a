// Stand-in for the system SDK's dual-SIM telephony manager (absent from this repo): reads Android's own telephony state.
package miui.telephony;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.content.Context;
import android.telephony.SubscriptionManager;

public class TelephonyManager {
    private static final TelephonyManager INSTANCE = new TelephonyManager();

    public static TelephonyManager getDefault() {
        return INSTANCE;
    }

    static Context context() {
        return ActivityThread.currentApplication();
    }

    private static android.telephony.TelephonyManager system() {
        return (android.telephony.TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The platform manager bound to the SIM in this slot; the default one stands for slot 0. */
    @SuppressLint("MissingPermission")
    static android.telephony.TelephonyManager forSlot(int slot) {
        android.telephony.TelephonyManager manager = system();
        try {
            android.telephony.SubscriptionInfo info =
                    SubscriptionManager.from(context()).getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info != null) {
                return manager.createForSubscriptionId(info.getSubscriptionId());
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE: only the default subscription can be read
        }
        return slot == 0 ? manager : null;
    }

    public int getPhoneCount() {
        return system().getPhoneCount();
    }

    public String getSimOperatorForSlot(int slot) {
        android.telephony.TelephonyManager manager = forSlot(slot);
        return manager == null ? null : manager.getSimOperator();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getLine1NumberForSlot(int slot) {
        android.telephony.TelephonyManager manager = forSlot(slot);
        try {
            return manager == null ? null : manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
