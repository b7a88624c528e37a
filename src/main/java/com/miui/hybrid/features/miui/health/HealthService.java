/*
 * Answers step-count requests from a steps content provider with either today's total or a
 * seven-day daily list. Support is read once from a device feature flag and then cached. Both
 * queries fetch the rows in a time window, group them into local-day buckets with StepAggregator,
 * and send either the result or a 1001 error when the provider can't be read.
 */
package com.miui.hybrid.features.miui.health;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import miui.util.FeatureParser;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthService extends org.hapjs.features.HealthService {

    /**
     * Null until the first check; after that it holds the cached flag, which is read with a
     * default of false.
     */
    private Boolean supportsStepsProvider;

    @Override
    protected boolean c(af request) {
        if (supportsStepsProvider == null) {
            supportsStepsProvider = FeatureParser.getBoolean("support_steps_provider", false);
        }
        return supportsStepsProvider;
    }

    @Override
    protected void d(af request) {
        // The activity from request.g().a() supplies the content resolver used by querySteps.
        Activity activity = request.g().a();

        // The end is now; the begin is truncated to local midnight of the same day.
        Calendar beginTime = Calendar.getInstance();
        long endTime = beginTime.getTimeInMillis();
        beginTime.set(Calendar.HOUR_OF_DAY, 0);
        beginTime.set(Calendar.MINUTE, 0);
        beginTime.set(Calendar.SECOND, 0);
        beginTime.set(Calendar.MILLISECOND, 0);

        List<StepAggregator.StepBucket> stepBuckets = querySteps(activity, beginTime.getTimeInMillis(), endTime);
        // Null means there was no cursor or the query threw; an empty result is not null and
        // yields 0 steps.
        if (stepBuckets == null) {
            ag response = new ag(1001, "not support get steps");
            request.d().a(response);
            return;
        }

        try {
            JSONObject output = new JSONObject();
            // Rows are sorted and all begin today, so the aggregator yields at most one bucket;
            // with none, 0 is reported.
            output.put("steps", stepBuckets.size() > 0 ? stepBuckets.get(0).steps : 0);
            ag response = new ag(output);
            request.d().a(response);
        } catch (JSONException e) {
            request.d().a(a(request, e));
        }
    }

    @Override
    protected void e(af request) {
        Activity activity = request.g().a();

        Calendar beginTime = Calendar.getInstance();
        long endTime = beginTime.getTimeInMillis();
        beginTime.set(Calendar.HOUR_OF_DAY, 0);
        beginTime.set(Calendar.MINUTE, 0);
        beginTime.set(Calendar.SECOND, 0);
        beginTime.set(Calendar.MILLISECOND, 0);
        // Goes back six more days, so with today included the window covers seven calendar days
        // ending now.
        beginTime.add(Calendar.DATE, -6);

        List<StepAggregator.StepBucket> stepBuckets = querySteps(activity, beginTime.getTimeInMillis(), endTime);
        if (stepBuckets == null) {
            ag response = new ag(1001, "not support get steps");
            request.d().a(response);
            return;
        }

        try {
            JSONArray stepsList = new JSONArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            int size = stepBuckets.size();
            int index = 0;
            // Buckets are ascending, one per day that has data, so a single index walks them in
            // step with the days.
            StepAggregator.StepBucket stepBucket = size > 0 ? stepBuckets.get(index++) : null;
            for (int days = 0; days < 7; days++) {
                JSONObject dailySteps = new JSONObject();
                String key = format.format(new Date(beginTime.getTimeInMillis()));
                long startTime = beginTime.getTimeInMillis();
                int steps = 0;
                // A day matches only when its midnight equals the bucket start exactly; both come
                // from default time zone calendar truncation. Example: buckets for the second and
                // fifth days give 0, n, 0, 0, m, 0, 0.
                if (stepBucket != null && startTime == stepBucket.startTime) {
                    steps = stepBucket.steps;
                    stepBucket = index < size ? stepBuckets.get(index++) : null;
                }
                dailySteps.put("date", key);
                dailySteps.put("steps", steps);
                stepsList.put(dailySteps);
                // Adding Calendar.DATE keeps midnight across daylight-saving changes, unlike
                // adding 24 hours.
                beginTime.add(Calendar.DATE, 1);
            }

            JSONObject output = new JSONObject();
            output.put("stepsList", stepsList);
            ag response = new ag(output);
            request.d().a(response);
        } catch (JSONException e) {
            request.d().a(a(request, e));
        }
    }

    /**
     * Returns ascending daily buckets for rows that begin at or after startTime and end before
     * endTime; it returns null if the cursor is null or anything throws.
     */
    private List<StepAggregator.StepBucket> querySteps(Context context, long startTime, long endTime) {
        Uri uri = Uri.parse("content://com.miui.providers.steps/item");
        String[] projection = new String[]{"_begin_time", "_steps"};
        String selection = "_begin_time>=? AND _end_time<?";
        String[] selectionArgs = new String[]{String.valueOf(startTime), String.valueOf(endTime)};
        String sortOrder = "_begin_time ASC";
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                try {
                    // TimeUnit.DAYS gives one bucket per local day.
                    StepAggregator aggregator = new StepAggregator(TimeUnit.DAYS);
                    while (cursor.moveToNext()) {
                        aggregator.addSteps(cursor.getLong(0), cursor.getInt(1));
                    }
                    return aggregator.getBuckets();
                } finally {
                    // Closed in finally so the cursor is released even if aggregation throws.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("HealthService", "querySteps: ", e);
        }
        return null;
    }
}
