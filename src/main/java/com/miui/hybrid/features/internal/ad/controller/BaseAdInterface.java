/*
 * Runs one ad's lifecycle. initialize gets an AdRequester from the subclass's factory, and the
 * requester's callbacks feed onFetchComplete, onLoadFail, onLoadAssets and onDownloadFail, which
 * build the subclass's AdViewApi and notify listeners. Two volatile fields track progress:
 * loadStatus is where loading stands, and targetStatus is what the caller asked for, so an
 * attachActivity made before the fetch ends is replayed once it completes. When ag.b() is false,
 * each guarded method reposts itself through MainHandler, with its arguments packed into
 * Message.obj. A failure's code, status and message are kept so later callers can still receive
 * it.
 */
package com.miui.hybrid.features.internal.ad.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.AdViewApi;
import com.miui.hybrid.features.internal.ad.action.Action;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.net.AdRequester;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.hapjs.common.a.e;
import org.hapjs.common.utils.ag;

public abstract class BaseAdInterface implements AdView {

    private static final String TAG = "BaseAdInterface";

    /**
     * Message.what codes for MainHandler. The shape of Message.obj for each code must match the
     * cast in handleMessage and what the posting method packs.
     */
    private static final int EVENT_ACTIVITY = 0;
    private static final int EVENT_INIT = 1;
    private static final int EVENT_FETCH_COMPLETE = 2;
    private static final int EVENT_FETCH_FAIL = 3;
    private static final int EVENT_LOAD_ASSETS = 4;
    private static final int EVENT_DOWNLOAD_FAIL = 5;
    private static final int EVENT_DESTROY = 6;
    private static final int EVENT_PAUSE = 7;
    private static final int EVENT_RESUME = 8;
    private static final int EVENT_HIDE = 9;

    /**
     * Values used for both loadStatus and targetStatus. LOADED means the data is fetched and the
     * view initialized but not attached; SHOWING means the activity was handed to the view.
     */
    private static final int STATUS_UNKNOWN = -1;
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_LOADED = 1;
    private static final int STATUS_LOAD_FAIL = 2;
    private static final int STATUS_SHOWING = 3;

    /**
     * Reported both when an asset download fails and when the view sends a message through
     * AdEventListener.onMessage.
     */
    private static final int ERROR_DOWNLOAD_ASSETS_FAIL = 1003;

    protected Context context;
    protected AdRequester adLoader;
    protected AdResponse adEntity;
    protected AdViewApi adView;

    /**
     * Created lazily by addOnceLoadListener. Entries stay after onLoad or onError2 fire; only
     * removeLoadListener or destroy drops them. The copy-on-write list lets a listener remove
     * itself while the list is being iterated.
     */
    protected List<LoadListener> adListeners;
    /**
     * A single listener set by addLoadListener. It is notified after every entry in adListeners.
     */
    protected volatile LoadListener adListener;

    protected volatile ShowListener showListener;
    protected volatile CloseListener closeListener;
    protected volatile ErrorListener errorListener;
    protected volatile ResizeListener fetchListener;

    /**
     * Held weakly, so this controller does not keep the activity reachable. get() can return null
     * once the activity is collected.
     */
    private WeakReference<Activity> activityRef;

    protected AdRequest loadParams;

    /**
     * targetStatus records the caller's intent (LOADING or SHOWING), while loadStatus is changed
     * only by load progress, attach and reset.
     */
    private volatile int targetStatus = -1;
    private volatile int loadStatus = -1;

    private String failMessage;
    /**
     * Starts at -100 until onLoadFail replaces it. setErrorListener and attachActivity replay the
     * stored values only while loadStatus is LOAD_FAIL.
     */
    private int failCode = -100;
    private int failStatus;

    /**
     * Bound to the main looper, so every reposted call runs there.
     */
    protected Handler handler = new MainHandler();

    // Re-dispatches calls made off the main thread onto the main looper.
    private class MainHandler extends Handler {
        MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_ACTIVITY:
                    attachActivity((Activity) msg.obj);
                    break;
                case EVENT_INIT:
                    // The layout [Context, AdRequest] matches the array posted by initialize.
                    Object[] obj = (Object[]) msg.obj;
                    initialize((Context) obj[0], (AdRequest) obj[1]);
                    break;
                case EVENT_FETCH_COMPLETE:
                    Object[] objs = (Object[]) msg.obj;
                    onFetchComplete((Context) objs[0], (AdResponse) objs[1]);
                    break;
                case EVENT_FETCH_FAIL:
                    Object[] args = (Object[]) msg.obj;
                    // The order [request, errorCode, errorMsg] matches the array posted by
                    // onLoadFail; the Integers unbox into its int parameters.
                    onLoadFail((Integer) args[0], (Integer) args[1], (String) args[2]);
                    break;
                case EVENT_LOAD_ASSETS:
                    AdAssets assets = (AdAssets) msg.obj;
                    onLoadAssets(assets);
                    break;
                case EVENT_DOWNLOAD_FAIL:
                    onDownloadFail();
                    break;
                case EVENT_DESTROY:
                    destroy();
                    break;
                case EVENT_PAUSE:
                    pause();
                    break;
                case EVENT_RESUME:
                    resume();
                    break;
                case EVENT_HIDE:
                    hide();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化广告容器并加载广告
     */
    @Override
    public void initialize(Context context, AdRequest params) {
        // When ag.b() is false, the context and params are posted as EVENT_INIT, and handleMessage
        // calls initialize again with them. The other guarded methods follow the same pattern.
        if (!ag.b()) {
            handler.obtainMessage(EVENT_INIT, new Object[] { context, params }).sendToTarget();
            return;
        }

        this.context = context;
        this.loadParams = params;

        //广告已加载,并未销毁情况（未有关闭广告的事件来销毁），则只通知APP广告已回来
        if (adEntity != null) {
            Log.i(TAG, "ad entity had exist, load success!!!");
            if (adListeners != null) {
                for (LoadListener listener : adListeners) {
                    listener.onLoad(adEntity);
                }
            }

            if (adListener != null) {
                adListener.onLoad(adEntity);
            }

            return;
        }

        // A second initialize while a request is in flight is dropped. Its context and params have
        // already replaced the stored ones, and the pending result reaches whatever listeners are
        // registered when it arrives.
        if (loadStatus == STATUS_LOADING) {
            Log.i(TAG, "current is loading!");
            return;
        }

        targetStatus = STATUS_LOADING;
        loadStatus = STATUS_LOADING;

        // The loader is created once and reused across reloads. createLoader may read loadParams,
        // so it must run after the assignment above.
        if (adLoader == null) {
            adLoader = createLoader();
        }

        requestAd(context, params);
    }

    protected void requestAd(final Context context, AdRequest params) {
        // Passes the stored loadParams, which initialize has just set to the same params.
        // resolveAssets lets the subclass choose which asset files the requester downloads.
        adLoader.load(context, loadParams, new AdRequester.NoOpCallback() {

            @Override
            public void onSuccess(AdResponse response) {
                onFetchComplete(context, response);
            }

            @Override
            public void onError(int errorCode, int style, String errorMsg) {
                onLoadFail(errorCode, style, errorMsg);
            }

            @Override
            public void onAssetDownloaded(AdAssets assets) {
                onLoadAssets(assets);
            }

            @Override
            public void onDownloadFailed() {
                onDownloadFail();
            }

            @Override
            public List<AdAssets> resolveAssets(AdResponse response) {
                return createAssets(response);
            }
        });
    }

    protected abstract AdRequester createLoader();

    protected abstract AdViewApi createAdView();

    /**
     * By default no asset list is supplied; AssetAdInterface and StyledAdInterface override this.
     */
    protected List<AdAssets> createAssets(AdResponse response) {
        return null;
    }

    /**
     * 展示广告
     */
    @Override
    public void attachActivity(Activity activity) {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_ACTIVITY, activity).sendToTarget();
            return;
        }

        Log.i(TAG, "show Ad");
        // A null activity is ignored and leaves targetStatus unchanged.
        if (activity == null) {
            return;
        }

        activityRef = new WeakReference<Activity>(activity);

        // Set before the status check, so if loading is still under way, onFetchComplete sees
        // SHOWING and attaches later.
        targetStatus = STATUS_SHOWING;

        // LOADING or SHOWING only logs. LOAD_FAIL replays the stored failure to listeners. LOADED
        // attaches the view and moves to SHOWING. UNKNOWN does nothing here beyond recording the
        // target.
        if (loadStatus != STATUS_SHOWING && loadStatus != STATUS_LOADING) {
            if (loadStatus == STATUS_LOAD_FAIL) {
                Log.i(TAG, "show: ad is loading fail!");

                notifyLoadFail(failCode, failStatus, failMessage);
            } else if (loadStatus == STATUS_LOADED) {
                adView.attachActivity(activityRef.get());

                loadStatus = STATUS_SHOWING;
            }
        } else {
            Log.i(TAG, "ad is showing/loading ,currentStatus is: " + loadStatus);
        }
    }

    @Override
    public void destroy() {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_DESTROY).sendToTarget();
            return;
        }

        // Both statuses are reset, so the next initialize starts a fresh request. All listeners
        // are cleared, so callers must register them again after destroy.
        adEntity = null;

        targetStatus = STATUS_UNKNOWN;
        loadStatus = STATUS_UNKNOWN;

        if (adView != null) {
            adView.destroy();
        }

        adView = null;

        showListener = null;
        adListeners = null;
        fetchListener = null;
        closeListener = null;
        errorListener = null;
        adListener = null;
    }

    @Override
    public void pause() {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_PAUSE).sendToTarget();
            return;
        }

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void resume() {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_RESUME).sendToTarget();
            return;
        }

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void hide() {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_HIDE).sendToTarget();
            return;
        }

        if (adView != null) {
            adView.hide();
        }
    }

    @Override
    public void setBounds(final float x, final float y, final float w, final float h) {
        // Has no ag.b() guard. The call is ignored until a view exists; otherwise applyPosition is
        // handed to e.d().a as a lambda instead of running inline.
        if (adView != null) {
            e.d().a(() -> applyPosition(x, y, w, h));
        }
    }

    private void applyPosition(float x, float y, float w, float h) {
        adView.setBounds(x, y, w, h);
    }

    /**
     * 1、广告数据加载完成
     * 2、初始化素材加载
     */
    protected void onFetchComplete(Context context, AdResponse entity) {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_FETCH_COMPLETE, new Object[] { context, entity }).sendToTarget();
            return;
        }

        // Must be set before the attachActivity call below, because attachActivity attaches only
        // when loadStatus is LOADED.
        this.loadStatus = STATUS_LOADED;

        Log.i(TAG, "sendFetchCompleteEvent: targetStatus:" + targetStatus);

        adEntity = entity;

        // adEntity is assigned first because a subclass's createAdView can read it; for example,
        // StyledAdInterface picks the view type from it.
        if (adView == null) {
            adView = createAdView();
        }

        adView.initialize(context, entity);

        // Replays a request to show that arrived while loading. attachActivity then attaches the
        // view and sets SHOWING before the load listeners run.
        if (targetStatus == STATUS_SHOWING) {
            attachActivity(activityRef.get());
        }

        if (adListeners != null) {
            for (LoadListener listener : adListeners) {
                listener.onLoad(entity);
            }
        }

        if (adListener != null) {
            adListener.onLoad(entity);
        }
    }

    protected void onLoadFail(int request, int errorCode, String errorMsg) {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_FETCH_FAIL, new Object[] { request, errorCode, errorMsg }).sendToTarget();
            return;
        }

        Log.i(TAG, "onLoadFail: code:" + request + " status:" + errorCode + " message:" + errorMsg);

        // Clearing adEntity makes the next initialize issue a new request instead of replaying
        // onLoad.
        loadStatus = STATUS_LOAD_FAIL;
        adEntity = null;

        // Stored so that attachActivity and setErrorListener can report this failure later.
        failCode = request;
        failStatus = errorCode;
        failMessage = errorMsg;

        notifyLoadFail(request, errorCode, errorMsg);
    }

    /**
     * List listeners are notified first, then the single load listener, then errorListener, which
     * receives only the code and the message.
     */
    private void notifyLoadFail(int errorCode, int errorStatus, String errorMsg) {
        if (adListeners != null) {
            for (LoadListener listener : adListeners) {
                listener.onError2(errorCode, errorStatus, errorMsg);
            }
        }

        if (adListener != null) {
            adListener.onError2(errorCode, errorStatus, errorMsg);
        }

        if (errorListener != null) {
            errorListener.onError(errorCode, errorMsg);
        }
    }

    protected void onDownloadFail() {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_DOWNLOAD_FAIL).sendToTarget();
            return;
        }

        // Reported as code 1003 with status 0, taking the same path as a fetch failure.
        onLoadFail(ERROR_DOWNLOAD_ASSETS_FAIL, 0, " download Fail!");
    }

    protected void onLoadAssets(AdAssets assets) {
        if (!ag.b()) {
            handler.obtainMessage(EVENT_LOAD_ASSETS, assets).sendToTarget();
            return;
        }

        // Assets that arrive before a view exists are not kept.
        Log.i(TAG, "sendLoadAssetsEvent:" + assets.toString());
        if (adView != null) {
            adView.setDataListener(assets);
        }
    }

    @Override
    public void addOnceLoadListener(LoadListener listener) {
        if (adListeners == null) {
            adListeners = new CopyOnWriteArrayList<>();
        }

        adListeners.add(listener);
    }

    @Override
    public void removeLoadListener(LoadListener listener) {
        if (adListeners == null) {
            return;
        }

        adListeners.remove(listener);
    }

    @Override
    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
        // A listener set after a failure is told of it at once, using the stored code and message.
        if (loadStatus == STATUS_LOAD_FAIL && listener != null) {
            listener.onError(failCode, failMessage);
        }
    }

    @Override
    public void setResizeListener(ResizeListener listener) {
        this.fetchListener = listener;
    }

    @Override
    public void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void addLoadListener(LoadListener listener) {
        // Replaces any previous single listener rather than adding another.
        adListener = listener;
    }

    /**
     * Passed to the views as their status listener; views call back into this controller's fields.
     */
    public class AdEventListener implements AdStatusListener {
        @Override
        public void onReady() {
            Log.i(TAG, "onShow");
            if (showListener != null) {
                showListener.onShow();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The view reference is dropped, and the entity and both statuses reset, so the next
            // initialize fetches again and creates a new view through createAdView.
            adView = null;

            Log.i(TAG, "onClose: " + visible);

            adEntity = null;

            targetStatus = STATUS_UNKNOWN;
            loadStatus = STATUS_UNKNOWN;

            if (closeListener != null) {
                closeListener.onClose(visible);
            }
        }

        @Override
        public void onFinish() {
            // Runs the response's action only while the activity is still alive and the entity
            // holds ad infos. The action receives that activity and the request's app id.
            if (activityRef.get() == null || adEntity == null || adEntity.isAdInfosEmpty()) {
                return;
            }

            AdResponse entity = adEntity;
            Action action = entity.getActionData();
            if(action != null) {
                action.execute(activityRef.get(), entity, loadParams.getAppId());
            }
        }

        @Override
        public void onMessage(String info) {
            // Resets to UNKNOWN rather than LOAD_FAIL and stores no failure fields, so
            // setErrorListener and attachActivity will not replay this message.
            loadStatus = STATUS_UNKNOWN;
            notifyLoadFail(ERROR_DOWNLOAD_ASSETS_FAIL, 0, info);
        }

        @Override
        public void onSizeChanged(float width, float height) {
        }
    }
}
