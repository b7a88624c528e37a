// Stand-in for the system SDK's data-usage provider (absent from this repo): reads Android's own network statistics and carrier plans.
package miui.provider;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.SubscriptionPlan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExtraNetwork {
    /** Byte counts of mobile data; -1 where the carrier plan gives no figure. */
    public static class DataUsageDetail {
        public long monthTotal;
        public long monthUsed;
        public long monthWarning;
        public long todayUsed;
    }

    public static class PackageDetail {
        public int slotNum;
        /** Bytes left in the carrier plan, -1 when unknown. */
        public long packageRemained;
    }

    /** Null when the device's mobile statistics cannot be read. */
    public static DataUsageDetail getUserDataUsageDetail(Context context) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long dayStart = day.getTimeInMillis();
        day.set(Calendar.DAY_OF_MONTH, 1);
        long monthStart = day.getTimeInMillis();
        long now = System.currentTimeMillis();
        try {
            DataUsageDetail detail = new DataUsageDetail();
            detail.monthUsed = mobileBytes(context, monthStart, now);
            detail.todayUsed = mobileBytes(context, dayStart, now);
            SubscriptionPlan plan = plan(context, SubscriptionManager.getDefaultDataSubscriptionId());
            detail.monthTotal = plan == null ? -1 : plan.getDataLimitBytes();
            detail.monthWarning = -1;
            return detail;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<PackageDetail> getBillPackageDetail(Context context) {
        List<PackageDetail> details = new ArrayList<>();
        List<SubscriptionInfo> infos = null;
        try {
            infos = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            // no READ_PHONE_STATE
        }
        if (infos == null) {
            return details;
        }
        for (SubscriptionInfo info : infos) {
            PackageDetail detail = new PackageDetail();
            detail.slotNum = info.getSimSlotIndex();
            SubscriptionPlan plan = plan(context, info.getSubscriptionId());
            detail.packageRemained = plan == null || plan.getDataLimitBytes() < 0 || plan.getDataUsageBytes() < 0
                    ? -1 : Math.max(0, plan.getDataLimitBytes() - plan.getDataUsageBytes());
            details.add(detail);
        }
        return details;
    }

    private static long mobileBytes(Context context, long start, long end) throws Exception {
        NetworkStatsManager manager =
                (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, start, end);
        return bucket.getRxBytes() + bucket.getTxBytes();
    }

    @SuppressLint("MissingPermission")
    private static SubscriptionPlan plan(Context context, int subId) {
        try {
            List<SubscriptionPlan> plans = SubscriptionManager.from(context).getSubscriptionPlans(subId);
            return plans == null || plans.isEmpty() ? null : plans.get(0);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
