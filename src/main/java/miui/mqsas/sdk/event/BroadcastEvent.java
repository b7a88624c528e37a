/*
 * Models one broadcast event and converts it between an Android Parcel and a pair of compact JSON
 * strings, a summary and a detail, keyed by short names. An event either counts broadcast sends
 * (type 64 with broadcast type 1) or accumulates timeouts. In the timeout form the fields hold
 * running sums, which the build methods turn into averages over the timeout count. The
 * three-argument constructor reads a stored summary and detail, and the build methods produce them
 * from the fields. getAndUpdateDetail merges this event into a stored detail, recombining its
 * averages by weight, and Parcel write and read must keep the same field order.
 */
package miui.mqsas.sdk.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastEvent implements Parcelable {
    private String mAction;
    /**
     * Set to TYPE_BROADCAST_SEND_COUNT by parseDetailString when the detail holds a send count; -1
     * after the no-argument constructor.
     */
    private int mBroadcastType;
    public static final Creator CREATOR = new BroadcastEventCreator();
    private String mCallerPackage;
    private int mOrdered;
    private String mReceiverName;
    /**
     * The receiver count and the timeout duration are running sums: the inc methods add to them,
     * and buildDetailString divides them by mTimeoutCount.
     */
    private long mReceiverCount;
    private long mSendCount;
    private long mTimeoutCount;
    private long mTimeoutDuration;
    /**
     * Only 64 and 65 are checked; 64 adds the ordered flag and the receiver average and is the
     * only type that allows the send-count form.
     */
    private int mType;
    private static final String JSON_ACTION = "act";
    private static final String JSON_BROADCAST_SEND_COUNT = "bsc";
    private static final String JSON_CALLER_PACKAGE = "pkn";
    private static final String JSON_ORDERED = "o";
    private static final String JSON_RECEIVER = "re";
    private static final String JSON_SEND_COUNT = "sc";
    private static final String JSON_TIMEOUT_COUNT = "tc";
    private static final String JSON_TIMEOUT_DURATION = "td";
    private static final String JSON_RECEIVER_COUNT = "rc";
    public static final int TYPE_BROADCAST_SEND_COUNT = 1;
    public static final int TYPE_BROADCAST_TIMEOUT_COUNT = 2;
    /**
     * Decimal places kept by round, which gives a factor of 100.
     */
    private static final int RECEIVER_COUNT_PLACES = 2;

    public BroadcastEvent() {
        initBroadcastEvent();
    }

    /**
     * Fields not found in the JSON keep their Java defaults, because initBroadcastEvent is not
     * called here; type only steers parsing, and mType stays 0 until setType.
     */
    public BroadcastEvent(String summary, String detail, int type) {
        parseDetailString(detail, type);
        parseSummaryString(summary, type);
    }

    /**
     * Returns the send count if the detail has one, otherwise the timeout count, with 0 for a
     * missing key or unparsable JSON.
     */
    public static long getCountForRank(String detail) {
        long result = 0;
        try {
            JSONObject jsonObject = new JSONObject(detail);
            if (jsonObject.has(JSON_SEND_COUNT)) {
                result = jsonObject.optLong(JSON_SEND_COUNT, 0);
            } else {
                result = jsonObject.optLong(JSON_TIMEOUT_COUNT, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initBroadcastEvent() {
        // -1 marks the type and the broadcast type as unset; strings start empty rather than null.
        this.mType = -1;
        this.mBroadcastType = -1;
        this.mOrdered = 0;
        this.mAction = "";
        this.mCallerPackage = "";
        this.mReceiverName = "";
        this.mSendCount = 0L;
        this.mTimeoutCount = 0L;
        this.mTimeoutDuration = 0L;
        this.mReceiverCount = 0L;
    }

    /**
     * Merges a stored average with this event's sum; the stored average times its count rebuilds
     * the stored total, e.g. stored td 100 over 3 plus mTimeoutDuration 400 over 2 gives (400 +
     * 300) / 5 = 140. A negative total, from long overflow, is clamped to Long.MAX_VALUE, and a
     * combined count of 0 yields 0.
     */
    private long getAndUpdateAvgDuration(long uploadCount, long uploadDuration) {
        long totalUploadDuration = mTimeoutDuration;
        long updateCount = uploadCount + mTimeoutCount;
        totalUploadDuration += uploadDuration * uploadCount;
        if (totalUploadDuration < 0) {
            totalUploadDuration = Long.MAX_VALUE;
        }
        return updateCount == 0 ? 0L : totalUploadDuration / updateCount;
    }

    /**
     * Same weighting for receivers: stored rc 2.5 over 3 timeouts plus mReceiverCount 7 over 2
     * gives (7 + 7.5) / 5 = 2.9, rounded to two places. A negative total is clamped to
     * Double.MAX_VALUE.
     */
    private double getAndUpdateAvgReceiver(long uploadCount, double uploadReceiver) {
        double totalReceiver = mReceiverCount;
        long updateCount = uploadCount + mTimeoutCount;
        totalReceiver += uploadCount * uploadReceiver;
        if (totalReceiver < 0) {
            totalReceiver = Double.MAX_VALUE;
        }
        return round(totalReceiver / updateCount);
    }

    /**
     * Rounds half up to RECEIVER_COUNT_PLACES decimals, e.g. 1.2345 becomes 123.45, then 123, then
     * 1.23.
     */
    private double round(double value) {
        long factor = (long) Math.pow(10, RECEIVER_COUNT_PLACES);
        value *= factor;
        return (double) Math.round(value) / factor;
    }

    /**
     * A present send-count key selects the send form and no timeout fields are read; otherwise
     * type picks the fields, and any other type reads nothing. Missing keys keep the current field
     * values, and a parse failure is printed and leaves every field unchanged.
     */
    private void parseDetailString(String detail, int type) {
        try {
            JSONObject jsonObject = new JSONObject(detail);
            if (jsonObject.has(JSON_SEND_COUNT)) {
                mBroadcastType = TYPE_BROADCAST_SEND_COUNT;
                this.mSendCount = jsonObject.optLong(JSON_SEND_COUNT, mSendCount);
            } else {
                // type 64 also reads the receiver count, then shares the timeout fields with type 65
                switch(type) {
                    case 64:
                        this.mReceiverCount = jsonObject.optLong(JSON_RECEIVER_COUNT, mReceiverCount);
                    case 65:
                        this.mTimeoutCount = jsonObject.optLong(JSON_TIMEOUT_COUNT, mTimeoutCount);
                        this.mTimeoutDuration = jsonObject.optLong(JSON_TIMEOUT_DURATION, mTimeoutDuration);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 64 reads the ordered flag and any other type reads the receiver name; caller package
     * and action are read for every type.
     */
    private void parseSummaryString(String summary, int type) {
        try {
            JSONObject jsonObject = new JSONObject(summary);
            if (type == 64) {
                this.mOrdered = jsonObject.optInt(JSON_ORDERED, mOrdered);
            } else {
                this.mReceiverName = jsonObject.optString(JSON_RECEIVER, mReceiverName);
            }
            this.mCallerPackage = jsonObject.optString(JSON_CALLER_PACKAGE, mCallerPackage);
            this.mAction = jsonObject.optString(JSON_ACTION, mAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The send form writes only sc. Otherwise the sums become averages, e.g. mTimeoutDuration 1000
     * over mTimeoutCount 3 gives td 333 by integer division, or 0 when the count is 0.
     */
    public String buildDetailString() {
        JSONObject jsonDetail = new JSONObject();
        try {
            if (this.mType == 64 && this.mBroadcastType == TYPE_BROADCAST_SEND_COUNT) {
                jsonDetail.put(JSON_SEND_COUNT, mSendCount);
            } else {
                if (this.mType == 64) {
                    // Receiver average rounded to two decimals, e.g. a sum of 7 over 2 timeouts
                    // writes 3.5.
                    jsonDetail.put(JSON_RECEIVER_COUNT, round((double) mReceiverCount / (double)mTimeoutCount));
                }
                jsonDetail.put(JSON_TIMEOUT_COUNT, mTimeoutCount);
                jsonDetail.put(JSON_TIMEOUT_DURATION, mTimeoutCount == 0 ? 0L : mTimeoutDuration / mTimeoutCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonDetail.toString();
    }

    /**
     * The send form's summary holds only the bsc marker. The timeout form writes the keys
     * parseSummaryString reads, so a built summary parses back.
     */
    public String buildSummaryString() {
        JSONObject jsonSummary = new JSONObject();
        try {
            if (this.mType == 64 && mBroadcastType == TYPE_BROADCAST_SEND_COUNT) {
                jsonSummary.put(JSON_BROADCAST_SEND_COUNT, TYPE_BROADCAST_SEND_COUNT);
            } else {
                if (this.mType == 64) {
                    jsonSummary.put(JSON_ORDERED, mOrdered);
                } else {
                    jsonSummary.put(JSON_RECEIVER, mReceiverName);
                }
                jsonSummary.put(JSON_CALLER_PACKAGE, mCallerPackage);
                jsonSummary.put(JSON_ACTION, mAction);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSummary.toString();
    }

    /**
     * Returns the stored detail with this event merged in, or an empty string if the detail does
     * not parse. Send counts are added; in the timeout form the counts are added and the averages
     * are recombined by weight.
     */
    public String getAndUpdateDetail(String detail) {
        JSONObject jsonDetail = null;
        try {
            jsonDetail = new JSONObject(detail);
            if (mType == 64 && this.mBroadcastType == TYPE_BROADCAST_SEND_COUNT) {
                jsonDetail.put(JSON_SEND_COUNT, mSendCount + jsonDetail.optLong(JSON_SEND_COUNT));
            } else {
                // Old count and duration are read before tc is overwritten, because both averaging
                // helpers weight the stored average by the stored count.
                long lastTime = jsonDetail.optLong(JSON_TIMEOUT_COUNT);
                if (mType == 64) {
                    jsonDetail.put(JSON_RECEIVER_COUNT,
                                    getAndUpdateAvgReceiver(lastTime, jsonDetail.optDouble(JSON_RECEIVER_COUNT, 0)));
                }
                long lastDuration = jsonDetail.optLong(JSON_TIMEOUT_DURATION);
                jsonDetail.put(JSON_TIMEOUT_COUNT, mTimeoutCount + lastTime);
                jsonDetail.put(JSON_TIMEOUT_DURATION, getAndUpdateAvgDuration(lastTime, lastDuration));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonDetail == null ? "" : jsonDetail.toString();
    }

    /**
     * Labels the timeout count as mTimeCount and leaves out type, duration and receiver count.
     */
    public String toString() {
        String basicInfo = "BroadcastEvent { ";
        basicInfo = basicInfo + "mAction=" + this.mAction;
        basicInfo = basicInfo + " mReceiverName=" + this.mReceiverName;
        basicInfo = basicInfo + " mCallerPackage=" + this.mCallerPackage;
        basicInfo = basicInfo + " mSendCount=" + this.mSendCount;
        basicInfo = basicInfo + " mTimeCount=" + this.mTimeoutCount;
        return basicInfo + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the Parcel constructor field for field, or every later value
        // is read into the wrong field.
        parcel.writeInt(mType);
        parcel.writeInt(mBroadcastType);
        parcel.writeInt(mOrdered);
        parcel.writeString(mAction);
        parcel.writeString(mCallerPackage);
        parcel.writeString(mReceiverName);
        parcel.writeLong(mSendCount);
        parcel.writeLong(mTimeoutCount);
        parcel.writeLong(mTimeoutDuration);
        parcel.writeLong(mReceiverCount);
    }

    /**
     * Used by BroadcastEventCreator; reads the fields in the order writeToParcel writes them.
     */
    BroadcastEvent(Parcel parcel) {
        this.mType = parcel.readInt();
        this.mBroadcastType = parcel.readInt();
        this.mOrdered = parcel.readInt();
        this.mAction = parcel.readString();
        this.mCallerPackage = parcel.readString();
        this.mReceiverName = parcel.readString();
        this.mSendCount = parcel.readLong();
        this.mTimeoutCount = parcel.readLong();
        this.mTimeoutDuration = parcel.readLong();
        this.mReceiverCount = parcel.readLong();
    }

    public int getBroadcastType() {
        return this.mBroadcastType;
    }

    public void setBroadcastType(int broadcastType) {
        this.mBroadcastType = broadcastType;
    }

    public long getSendCount() {
        return this.mSendCount;
    }

    public void setSendCount(long sendCount) {
        this.mSendCount = sendCount;
    }

    public long getReceiverCount() {
        return this.mReceiverCount;
    }

    public void setReceiverCount(long receiverCount) {
        this.mReceiverCount = receiverCount;
    }

    public String getAction() {
        return this.mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public int getOrdered() {
        return this.mOrdered;
    }

    public void setOrdered(int ordered) {
        this.mOrdered = ordered;
    }

    public String getCallerPackage() {
        return this.mCallerPackage;
    }

    public void setCallerPackage(String callerPackage) {
        this.mCallerPackage = callerPackage;
    }

    public String getReceiverName() {
        return this.mReceiverName;
    }

    public void setReceiverName(String receiverName) {
        this.mReceiverName = receiverName;
    }

    public long getTimeoutCount() {
        return this.mTimeoutCount;
    }

    public void setTimeoutCount(long timeoutCount) {
        this.mTimeoutCount = timeoutCount;
    }

    public long getTimeoutDuration() {
        return this.mTimeoutDuration;
    }

    public void setTimeoutDuration(long timeoutDuration) {
        this.mTimeoutDuration = timeoutDuration;
    }

    public int getType() {
        return this.mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Adds to the duration sum that buildDetailString averages over mTimeoutCount.
     */
    public void incTimeoutDuration(long timeoutDuration) {
        this.mTimeoutDuration += timeoutDuration;
    }

    /**
     * Each call adds one timeout, and that count is the divisor for both averages.
     */
    public void incTimeoutCount() {
        this.mTimeoutCount++;
    }

    /**
     * Adds to the receiver sum that buildDetailString and getAndUpdateAvgReceiver average over the
     * timeout count.
     */
    public void incReceiverCount(long receiverCount) {
        this.mReceiverCount += receiverCount;
    }
}
