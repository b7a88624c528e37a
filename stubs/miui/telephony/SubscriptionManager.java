// Stand-in for the system SDK's dual-SIM subscription manager (absent from this repo): reads Android's own subscription state.
package miui.telephony;

import android.annotation.SuppressLint;

public class SubscriptionManager {
    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    public static SubscriptionManager getDefault() {
        return INSTANCE;
    }

    public int getDefaultDataSlotId() {
        return android.telephony.SubscriptionManager.getSlotIndex(
                android.telephony.SubscriptionManager.getDefaultDataSubscriptionId());
    }

    /** Called by reflection (TelephonyUtils); null when the slot holds no active SIM. */
    @SuppressLint("MissingPermission")
    public SubscriptionInfo getSubscriptionInfoForSlot(int slot) {
        try {
            android.telephony.SubscriptionInfo info = android.telephony.SubscriptionManager
                    .from(TelephonyManager.context()).getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info == null ? null : new SubscriptionInfo(info);
        } catch (SecurityException e) {
            return null;
        }
    }
}
