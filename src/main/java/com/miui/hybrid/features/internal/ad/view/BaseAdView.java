/*
 * Holds the state and default behavior shared by ad views: the listener, the attached activity,
 * the ad response and the inflated container. Subclasses fill container in createView. trackEvent
 * sends events only while adData, its track data, container and activity are all present, and
 * release detaches the container and clears container, activity and adData, so events must be
 * tracked before release. Most interface methods are empty defaults for subclasses to override.
 */
package com.miui.hybrid.features.internal.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.AdViewApi;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdView implements AdViewApi {

    ViewGroup container;

    AdView.AdStatusListener listener;
    Activity activity;
    AdResponse adData;
    /**
     * Stores the raw down point, then on up notifies onFinish and tracks CLICK with both points;
     * returning true consumes every event it receives.
     */
    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onFinish();
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("downX", downX);
                    map.put("downY", downY);
                    map.put("upX", event.getRawX());
                    map.put("upY", event.getRawY());
                    trackEvent("CLICK", map);
                    break;
            }
            return true;
        }
    };

    /**
     * Written on ACTION_DOWN and read on ACTION_UP; an up with no prior down reports 0.
     */
    private float downX;
    private float downY;

    public BaseAdView(AdView.AdStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(Context context, AdResponse adData) {
        // An empty response is ignored, leaving any data stored earlier in place.
        if (adData.isAdInfosEmpty()) return;

        this.adData = adData;
    }

    @Override
    public void setDataListener(AdAssets asset) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setBounds(float left, float top, float maxWidth, float maxHeight) {
    }

    @Override
    public void hide() {
    }

    protected void createView() {

    }

    protected abstract String getAdType();

    protected void reportEvent(String eventName){
        trackEvent(eventName, null);
    }

    protected void trackEvent(String eventName, Map<String, Object> map) {

        // Events are dropped silently when any of these is missing, for example after release.
        if (adData == null || adData.getTrackData() == null
                || container == null || activity == null) {
            return;
        }

        Map<String, Object> param = new HashMap<>();

        // Measured size is 0 before the container's first measure pass; entries from map replace
        // these keys.
        param.put("width", container.getMeasuredWidth());
        param.put("height", container.getMeasuredHeight());
        param.put("ex", adData.getAdField("ex"));

        if (map != null) {
            param.putAll(map);
        }

        adData.getTrackData().track(activity, adData, getAdType(), eventName, param);
    }

    protected void release() {
        // With no container this returns early, leaving activity and adData unchanged.
        if (this.container == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }

        this.container = null;
        this.activity = null;
        this.adData = null;
    }

    protected boolean isLandscape() {
        if (activity == null) {
            return false;
        }

        Configuration configuration = activity.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Check whether has watermark to display.
     */
    protected boolean hasWatermark() {
        if (adData == null) return false;
        return adData.isWhiteTypeNone();
    }

    protected boolean isWhiteUser() {
        if (adData == null) return false;
        return adData.isWhiteTypeOne();
    }
}
