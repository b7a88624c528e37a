// Stand-in for the system SDK's SIM subscription record (absent from this repo): wraps Android's own record.
package miui.telephony;

public class SubscriptionInfo {
    private final android.telephony.SubscriptionInfo info;

    SubscriptionInfo(android.telephony.SubscriptionInfo info) {
        this.info = info;
    }

    /** Called by reflection (TelephonyUtils). */
    public CharSequence getDisplayName() {
        return info.getDisplayName();
    }
}
