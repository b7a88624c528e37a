/*
 * Holds a provider event's counts in one of two forms: a total-count form, or an exception form
 * with slow and exception counts plus a name. Events convert to and from Android Parcels and a
 * pair of JSON strings. The two-argument constructor parses a stored detail first, which fixes
 * mProviderType, and then a summary whose parsing depends on it. The build and update methods emit
 * JSON only while mType is 320, which initType sets, and updateDetailJson adds this event's counts
 * into a stored detail.
 */
package miui.mqsas.sdk.event;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderEvent implements Parcelable {
    private String mName;
    private long mSlowProviderCount;
    private long mExceptionCount;
    private long mTotalCount;
    /**
     * Only 320 enables the JSON build and update methods.
     */
    private int mType;
    /**
     * Summary keys: provider marks the total-count form, and name carries mName in the exception
     * form.
     */
    private static final String JASON_GET_COUNT = "provider";
    private static final String JASON_AUTHORITY = "name";
    private static final String JSON_EXCEPTION_COUNT = "ec";
    private static final String JSON_SLOW_COUNT = "st";
    /**
     * Detail keys; the presence of tc is what marks the total-count form.
     */
    private static final String JSON_TOTAL_COUNT = "tc";

    /**
     * TYPE_PROVIDER_TOTAL_COUNT or TYPE_PROVIDER_EXCEPTION_COUNT once a detail is parsed, -1 from
     * the no-argument constructor.
     */
    private int mProviderType;
    public static final Parcelable.Creator CREATOR = new ProviderEventCreator();
    public static final int TYPE_PROVIDER_TOTAL_COUNT = 0;
    public static final int TYPE_PROVIDER_EXCEPTION_COUNT = 1;

    public ProviderEvent() {
        this.mName = null;
        this.mSlowProviderCount = 0;
        this.mExceptionCount = 0;
        this.mTotalCount = 0;
        this.mProviderType = -1;
        initType();
    }

    /**
     * The detail must be parsed first, because parseSummaryJson reads the name only when the
     * detail chose the exception form. initType is not called, so mType stays 0 and the build
     * methods return null until setType or initType sets 320.
     */
    public ProviderEvent(String summary, String detail) {
        parseDetailJson(detail);
        parseSummaryJson(summary);
    }

    /**
     * Returns tc when present, otherwise ec, with 0 for a missing key or unparsable JSON.
     */
    public static long getCountForRank(String detail) {
        long result = 0;
        try {
            JSONObject jsonObject = new JSONObject(detail);
            if (jsonObject.has(JSON_TOTAL_COUNT)) {
                result = jsonObject.optLong(JSON_TOTAL_COUNT, 0);
            } else {
                result = jsonObject.optLong(JSON_EXCEPTION_COUNT, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void initType() {
        this.mType = 320;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ProviderEvent(Parcel parcel) {
        mType = parcel.readInt();
        mName = parcel.readString();
        mSlowProviderCount = parcel.readLong();
        mExceptionCount = parcel.readLong();
        mTotalCount = parcel.readLong();
        mProviderType = parcel.readInt();
    }

    /**
     * A tc key selects the total form; anything else, even an empty object, selects the exception
     * form. Missing keys keep the current values, and a parse failure leaves mProviderType as it
     * was.
     */
    public void parseDetailJson(String detail) {
        try {
            JSONObject jsonObject = new JSONObject(detail);
            if (jsonObject.has(JSON_TOTAL_COUNT)) {
                mProviderType = TYPE_PROVIDER_TOTAL_COUNT;
                mTotalCount = jsonObject.optLong(JSON_TOTAL_COUNT, mTotalCount);
            } else {
                mProviderType = TYPE_PROVIDER_EXCEPTION_COUNT;
                mSlowProviderCount = jsonObject.optLong(JSON_SLOW_COUNT, mSlowProviderCount);
                mExceptionCount = jsonObject.optLong(JSON_EXCEPTION_COUNT, mExceptionCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseSummaryJson(String summary) {
        try {
            JSONObject jsonObject = new JSONObject(summary);
            if (mProviderType == TYPE_PROVIDER_EXCEPTION_COUNT) {
                mName = jsonObject.optString(JASON_AUTHORITY, mName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when mType is not 320 or when mProviderType matches neither form, since then no
     * key was written; otherwise returns the detail keys of the current form.
     */
    public String buildDetailJson() {
        if (mType == 320) {
            JSONObject jsonDetail = new JSONObject();
            boolean detailEmpty = true;
            try {
                switch (mProviderType) {
                    case TYPE_PROVIDER_EXCEPTION_COUNT:
                        jsonDetail.put(JSON_SLOW_COUNT, mSlowProviderCount);
                        jsonDetail.put(JSON_EXCEPTION_COUNT, mExceptionCount);
                        break;
                    case TYPE_PROVIDER_TOTAL_COUNT:
                        jsonDetail.put(JSON_TOTAL_COUNT, mTotalCount);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Long values are never null, so this is true only when the switch wrote nothing.
            detailEmpty = jsonDetail.isNull(JSON_TOTAL_COUNT) && jsonDetail.isNull(JSON_SLOW_COUNT) && jsonDetail.isNull(JSON_EXCEPTION_COUNT);
            if (!detailEmpty) {
                return jsonDetail.toString();
            }
        }
        return null;
    }

    /**
     * In the exception form a null mName writes no key, because JSONObject.put with a null value
     * removes the mapping, and the method then returns null. The total form writes provider 0 as a
     * marker.
     */
    public String buildSummaryJson() {
        if (mType == 320) {
            JSONObject jsonSummary = new JSONObject();
            boolean summaryEmpty = true;

            try {
                switch (mProviderType) {
                    case TYPE_PROVIDER_EXCEPTION_COUNT:
                        jsonSummary.put(JASON_AUTHORITY, mName);
                        break;
                    case TYPE_PROVIDER_TOTAL_COUNT:
                        jsonSummary.put(JASON_GET_COUNT, 0);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            summaryEmpty = jsonSummary.isNull(JASON_GET_COUNT) && jsonSummary.isNull(JASON_AUTHORITY);
            if (!summaryEmpty) {
                return jsonSummary.toString();
            }
        }

        return null;
    }

    /**
     * Adds this event's counts to those in the stored detail, treating missing keys as 0, e.g.
     * stored ec 4 plus mExceptionCount 3 writes ec 7. Returns null when mType is not 320, when the
     * detail does not parse, or when the result has none of the three keys.
     */
    public String updateDetailJson(String detail) {
        if (mType != 320) {
            return null;
        }

        JSONObject jsonObject = null;
        boolean detailEmpty = true;
        try {
            jsonObject = new JSONObject(detail);
            switch (mProviderType) {
                case TYPE_PROVIDER_EXCEPTION_COUNT:
                    jsonObject.put(JSON_SLOW_COUNT, mSlowProviderCount + jsonObject.optLong(JSON_SLOW_COUNT));
                    jsonObject.put(JSON_EXCEPTION_COUNT, mExceptionCount + jsonObject.optLong(JSON_EXCEPTION_COUNT));
                    break;
                case TYPE_PROVIDER_TOTAL_COUNT:
                    jsonObject.put(JSON_TOTAL_COUNT, mTotalCount + jsonObject.optLong(JSON_TOTAL_COUNT));
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        detailEmpty = jsonObject == null || (jsonObject.isNull(JSON_TOTAL_COUNT) && jsonObject.isNull(JSON_SLOW_COUNT) && jsonObject.isNull(JSON_EXCEPTION_COUNT));
        return !detailEmpty ? jsonObject.toString() : null;
    }

    public int getProviderType() {
        return mProviderType;
    }

    public void setProviderType(int providerType) {
        mProviderType = providerType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getSlowProviderCount() {
        return mSlowProviderCount;
    }

    public void setSlowProviderCount(long slowProviderCount) {
        mSlowProviderCount = slowProviderCount;
    }

    public long getExceptionCount() {
        return mExceptionCount;
    }

    public void setExceptionCount(long exceptionCount) {
        mExceptionCount = exceptionCount;
    }

    public long getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(long totalCount) {
        mTotalCount = totalCount;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "ProviderEvent{" + "mName='" + mName + '\'' + ", mSlowProvider=" + mSlowProviderCount
                       + ", mExceptionCount=" + mExceptionCount + ", mTotalCount=" + mTotalCount + ", mProviderType=" +
                        mProviderType + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order must match the Parcel constructor.
        parcel.writeInt(mType);
        parcel.writeString(mName);
        parcel.writeLong(mSlowProviderCount);
        parcel.writeLong(mExceptionCount);
        parcel.writeLong(mTotalCount);
        parcel.writeInt(mProviderType);
    }

}
