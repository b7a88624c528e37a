/*
 * Handles reward-video instances. On top of BaseAdFeature's actions it adds a game-engine-only
 * __ontrack subscription, and it ties the ad's pause, resume and destroy to the activity it was
 * shown from. RewardVideoTrackExtension installs a callback on the ad instance when started; that
 * callback emits each event as event 1 and the extension forwards it to the request's callback.
 * RewardVideoAdView builds a standard reward-video ad. RewardVideoDataView builds one from a JSON
 * object and returns false from shouldAttach.
 */
package com.miui.hybrid.features.internal.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.features.internal.ad.controller.UserDefinedAdInterface;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.g;
import org.hapjs.bridge.w;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoFeature extends BaseAdFeature {

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    @Override
    protected ag a(af request) {
        // __ontrack is handled here, and every other action goes to the base dispatch.
        if ("__ontrack".equals(request.a())) {
            return registerTrackCallback(request);
        }
        return super.a(request);
    }

    private ag registerTrackCallback(af request) {
        if (!EngineTypes.isGameEngine(request.f().getMode())) {
            return new ag(203, "not support!");
        }

        // When request.d().a() is true, a new extension is registered for this request; otherwise
        // b is called with the action name.
        if (request.d().a()) {
            a(new RewardVideoTrackExtension(this, request));
        } else {
            b(request.a());
        }
        // Both branches return ag.e, not the ag.a used by the base actions.
        return ag.e;
    }

    @Override
    protected void showAd(AdBase adView, af request) {
        super.showAd(adView, request);
        Application app = request.g().a().getApplication();
        // At most one set of callbacks is registered at a time per feature object.
        if (lifecycleCallbacks == null) {
            // While a set is registered, later shows with another instance or activity add
            // nothing, so pause, resume and destroy keep acting on the first adView and activity.
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                // The weak reference lets the activity be collected while the callbacks stay
                // registered on the Application.
                WeakReference<Activity> activityRef =
                        new WeakReference<>(request.g().a());

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Matching is by identity with the captured activity, and a cleared reference
                    // matches nothing.
                    if (isSameActivity(activity)) {
                        adView.adInstance.resume();
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (isSameActivity(activity)) {
                        adView.adInstance.pause();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Destroying the matched activity destroys the ad, unregisters these callbacks
                    // and clears the field, so the next showAd registers a new set.
                    if (isSameActivity(activity)) {
                        adView.adInstance.destroy();
                        app.unregisterActivityLifecycleCallbacks(this);
                        if (lifecycleCallbacks == this) {
                            lifecycleCallbacks = null;
                        }
                    }
                }

                private boolean isSameActivity(Activity activity) {
                    return activityRef.get() != null && activityRef.get() == activity;
                }
            };
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public String a() {
        return "service.internal.ad.rewardvideo";
    }

    @Override
    public boolean b() {
        return true;
    }

    private class RewardVideoTrackExtension extends org.hapjs.bridge.f {

        public RewardVideoTrackExtension(g feature,
                                         af request) {
            super(feature, request.a(), request, true);
        }

        @Override
        public void a() {
            super.a();
            // Each start looks up the instance again by b_3.i() and answers 203 if it has been
            // released.
            int instanceId = b_3.i();
            AdBase baseInstance = (AdBase) aa.a()
                    .b(instanceId);
            if (baseInstance == null) {
                b_3.d().a(new ag(203, "no such instance"));
                return;
            }
            // The callback is installed only when adInstance is an AdResponseHandler; other ad
            // types get no tracking.
            if ("__ontrack".equals(c()) && baseInstance.adInstance instanceof AdResponseHandler) {
                AdResponseHandler instance = (AdResponseHandler) baseInstance.adInstance;
                instance.setCallback(new UserDefinedAdInterface.UserDefinedCallback() {
                    @Override
                    public void onEvent(String eventType, Map<String, Object> options) {
                        Log.i("RewardVideoFeature", "onTrack: eventType:" + eventType + " options:" + options);
                        JSONObject params = new JSONObject();
                        try {
                            params.put("eventType", eventType);
                            // Only currentPosition is copied from options: {currentPosition=12,
                            // x=1} becomes {"options":{"currentPosition":12}}.
                            if (options != null) {
                                params.put("options", new JSONObject().put("currentPosition",
                                        options.get("currentPosition")));
                            }
                            // Emitted as event 1, which the event handler below forwards
                            // unchanged.
                            RewardVideoFeature.this.a("__ontrack", 1, new ag(params));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }

        @Override
        public void a(int eventId, Object data) {
            // Only event 1 is handled; any other id is ignored.
            switch (eventId) {
                case 1:
                    ag response = (ag) data;
                    this.d().d().a(response);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void b() {
            super.b();
            int instanceId = b_3.i();
            AdBase baseInstance = (AdBase) aa.a()
                    .b(instanceId);
            if (baseInstance == null) {
                b_3.d().a(new ag(203, "no such instance"));
                return;
            }
            // On stop, the callback is cleared only when adInstance is a UserDefinedAdInterface.
            if ("__ontrack".equals(c()) && baseInstance.adInstance instanceof UserDefinedAdInterface) {
                UserDefinedAdInterface instance = (UserDefinedAdInterface) baseInstance.adInstance;
                instance.setCallback((UserDefinedAdInterface.UserDefinedCallback) null);
            }
        }
    }

    public static class RewardVideoAdView extends AdBase {

        RewardVideoAdView(Activity activity, org.hapjs.bridge.c_2 rpkJsonManager,
                          w hybridManager, String adUnitId) {
            super(activity, rpkJsonManager, hybridManager, adUnitId);
        }

        @Override
        public AdView createAdInstance() {
            return AdViewFactory.createRewardVideo();
        }

        @Override
        public String c() {
            return "service.internal.ad.rewardvideo";
        }

        @Override
        public void b() {
        }
    }

    public static class RewardVideoDataView extends AdBase {

        RewardVideoDataView(Activity activity, org.hapjs.bridge.c_2 rpkJsonManager,
                            w hybridManager, JSONObject data) {
            // Passes a null adUnitId, then applies the data and initializes at once, so a new data
            // view is ready without a separate load.
            super(activity, rpkJsonManager, hybridManager, null);
            updateData(data);
            adInstance.initialize(activity, request);
        }

        public void updateData(JSONObject data) {
            // A null adInstance skips the update; otherwise adInstance is cast to
            // AdResponseHandler.
            if (adInstance != null) {
                ((AdResponseHandler) adInstance).setParams(data);
            }
        }

        @Override
        public AdView createAdInstance() {
            return AdViewFactory.createRewardVideoData();
        }

        @Override
        public String c() {
            return "service.internal.ad.rewardvideo";
        }

        @Override
        public void b() {
        }

        @Override
        public boolean shouldAttach() {
            return false;
        }
    }
}
