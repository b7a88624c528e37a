/*
 * Base for ad views that plug into the AdProvider interface. It holds the activity, the inflated
 * container, the request's config and callback, and the bound ad data. A shared touch listener
 * records where a press starts and ends. It treats a release inside the touched view as a click,
 * notifies the callback and reports "CLICK" with both positions. reportEvent passes the container
 * size, the ad's "ex" value and any extra fields to the ad data's track action. Reports are sent
 * only after display has set the activity, a subclass has set the container and bindData has kept
 * data; detachView clears all three again.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.provider.AdProvider;
import com.miui.hybrid.game.ad.sdk.provider.AdProvider.AdProviderCallback;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;
import com.miui.hybrid.game.ad.sdk.utils.MarketUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdView implements AdProvider {
    /**
     * Set by display and cleared by detachView; reportEvent needs it, and getButtonText reads it
     * when the ad has no button name.
     */
    Activity activity;
    /**
     * Never assigned here; subclasses fill it when they inflate their layout, and reportEvent
     * sends nothing while it is null.
     */
    ViewGroup container;
    AdConfig adParams;
    AdData adInfo;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, sent with the next CLICK report.
     */
    private float downX;
    private float downY;
    AdProviderCallback callback;

    /**
     * Returning true for ACTION_DOWN makes Android deliver the rest of the gesture to this view,
     * so the matching ACTION_UP arrives here.
     */
    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release outside the view returns false and sends neither the callback nor
                    // the report, so a drag that leaves the ad is not a click.
                    if (!isInsideView(view, event.getRawX(), event.getRawY())) {
                        return false;
                    }
                    //dispatch the click event to outside for statistics
                    if (callback != null) {
                        callback.onClick();
                    }
                    //report with some extra info like up position
                    Map<String, Object> params = new HashMap<>();
                    params.put("downX", downX);
                    params.put("downY", downY);
                    params.put("upX", event.getRawX());
                    params.put("upY", event.getRawY());
                    reportEvent("CLICK", params);
                    break;
                default:
                    break;
            }
            return true;
        }

        // Bounds are inclusive on screen coordinates; for a view at (100, 200) measured 300 by
        // 150, x 100..400 and y 200..350 count as inside.
        private boolean isInsideView(View target, float x, float y) {
            if (target == null) {
                return false;
            }
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            final int left = location[0];
            final int top = location[1];
            final int right = left + target.getMeasuredWidth();
            final int bottom = top + target.getMeasuredHeight();
            return y >= top && y <= bottom && x >= left && x <= right;
        }
    };

    /**
     * Leaves the config and callback null until bindRequest supplies them.
     */
    public BaseAdView() {

    }

    public BaseAdView(ProviderRequest request) {
        adParams = request.getConfig();
        callback = request.getListener();
    }

    /**
     * @param request the request holding the config and the callback
     */
    public void bindRequest(ProviderRequest request) {
        this.adParams = request.getConfig();
        this.callback = request.getListener();
    }

    /**
     * Cache the activity instance for UI refresh
     *
     * @param activity the activity to bind the controller
     */
    @Override
    public void display(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keep the ad data unless it holds no ads.
     *
     * @param context the context
     * @param adInfo  the ad data
     */
    @Override
    public void bindData(Context context, AdData adInfo) {
        // Empty ad data is ignored, so data bound earlier stays in place.
        if (adInfo.hasNoAdInfos()) {
            return;
        }
        this.adInfo = adInfo;
    }


    protected void reportEvent(String action) {
        reportEvent(action, null);
    }

    /**
     * Extra params are merged after the fixed fields, so a caller key such as "width" replaces the
     * measured value.
     */
    protected void reportEvent(String action, Map<String, Object> params) {
        if (adInfo == null || adInfo.getTrackAction() == null || container == null || activity == null) {
            return;
        }
        Object ex = adInfo.getValue("ex");
        // Without a non-empty "ex" value nothing is reported.
        if (ex == null || TextUtils.isEmpty(ex.toString())) {
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("width", container.getMeasuredWidth());
        fields.put("height", container.getMeasuredHeight());
        fields.put("ex", adInfo.getValue("ex"));
        if (params != null) {
            fields.putAll(params);
        }
        adInfo.getTrackAction().report(activity, adInfo, action, fields);
    }

    protected void onInflate() {

    }

    /**
     * After this, reportEvent sends nothing until the activity, a container and ad data are all
     * set again.
     */
    protected void detachView() {
        if (container == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        container = null;
        activity = null;
        adInfo = null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAssets(LinkInfo info) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * Falls back to the open-app text when the ad gives no button name and either its package is
     * installed or it only opens web pages; otherwise the empty name is returned and callers pick
     * a default. It reads activity in that case, so display must have run.
     */
    String getButtonText() {
        if (adInfo == null) {
            return null;
        }
        String buttonName = (String) adInfo.getValue("buttonName");
        String packageName = (String) adInfo.getValue("packageName");
        if (TextUtils.isEmpty(buttonName)) {
            if (MarketUtils.isPackageInstalled(activity, packageName)) {
                buttonName = activity.getResources().getString(R.string.sdk_ad_reward_open_app);
            } else if (isBrowserOnly()) {
                buttonName = activity.getResources().getString(R.string.sdk_ad_reward_open_app);
            }
        }
        return buttonName;
    }

    /**
     * True only when the ad has no package name and no deeplink, and each of landingPageUrl and
     * actionUrl is empty or starts with "http"; a landing URL with any other prefix returns false.
     */
    private boolean isBrowserOnly() {
        if (adInfo == null) {
            return false;
        }
        String pkg = adInfo.getString("packageName");
        if (!TextUtils.isEmpty(pkg)) {
            return false;
        }
        String dp = adInfo.getString("deeplink");
        if (!TextUtils.isEmpty(dp)) {
            return false;
        }
        String landingUrl = adInfo.getString("landingPageUrl");
        if (!TextUtils.isEmpty(landingUrl) && !landingUrl.startsWith("http")) {
            return false;
        }
        String actionUrl = adInfo.getString("actionUrl");
        return TextUtils.isEmpty(actionUrl) || actionUrl.startsWith("http");
    }

    protected boolean isLandscape() {
        if (activity == null) {
            return false;
        }
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Any config for which Hu2Config.needsWatermark is true hides the ad even when isWhiteTypeZero
     * is false; with no data the answer is always false.
     */
    protected boolean isAdHidden() {
        if (adInfo == null) {
            return false;
        }
        if (Hu2Config.needsWatermark(adParams)) {
            return true;
        }
        return adInfo.isWhiteTypeZero();
    }

    /**
     * LoadingAdView.display uses this to close at once instead of showing.
     */
    protected boolean hasVideo() {
        if (adInfo == null) {
            return false;
        }
        return adInfo.isWhiteTypeOne();
    }
}
