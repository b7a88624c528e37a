/*
 * Drives one ad slot through a load-then-show life cycle, tracking a current status and a target
 * status (-1 idle, 0 loading, 1 loaded, 2 failed, 3 showing). Each entry point first checks for
 * the main thread and otherwise posts a numbered message to a handler on the main looper, which
 * calls the same method again there, so shared state is changed on one thread. load asks the
 * requester from createRequestor for an ad, and its callbacks feed onFetchComplete, onLoadAssets
 * or onLoadFail. onFetchComplete binds data to the renderer from createCallback and notifies
 * listeners. show displays at once when loaded, or records the request so that a later fetch
 * displays it.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.miui.hybrid.game.ad.sdk.action.BaseAction;
import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.AdProvider.AdProviderCallback;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.utils.GameIdUtil;
import com.miui.hybrid.game.ad.sdk.utils.GameIdUtil.GameIdCallback;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;
import com.miui.hybrid.game.ad.sdk.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseAdProvider {
    /**
     * Bound to the main looper; codes 0 to 9 re-run the matching entry points and code 10 is a
     * delayed reload that subclasses post.
     */
    protected Handler handler = new MessageHandler();
    /**
     * Weak so a finished activity can be collected; set only by show with a non-null activity, and
     * read by onFetchComplete and DefaultCallback.onClick.
     */
    private WeakReference<Activity> activityRef;
    protected volatile OnCloseListener closeListener;
    protected AdConfig config;
    protected volatile OnErrorListener errorListener;
    protected Context context;
    protected AdData adData;
    protected volatile LoadListener loadListener;
    /**
     * Created lazily by addLoadListener as a copy-on-write list, so listeners can be added or
     * removed while a notification loop iterates; null until the first add and set back to null by
     * reset().
     */
    protected List<LoadListener> loadListeners;
    /**
     * Renderer for the current ad; created by createCallback on the first successful fetch and
     * cleared by reset() or a close callback.
     */
    protected AdProvider adImpl;
    protected AdRequester requestor;
    protected volatile OnShowListener showListener;
    protected volatile OnClickListener clickListener;
    protected volatile OnTouchListener touchListener;
    /**
     * What the caller asked for: 0 once a load starts, 3 once show is called; onFetchComplete
     * checks for 3 to decide whether to display right away.
     */
    private volatile int targetStatus = -1;
    // -1 idle, 0 loading, 1 loaded, 2 failed, 3 showing
    private volatile int status = -1;
    /**
     * Last failure details, kept so a later show or setErrorListener can replay the failure; -100
     * until the first failure.
     */
    private int errorCode = -100;
    private String errorMessage;
    private int errorStatus;

    public interface LoadListener {
        void onComplete();

        void onFail(int errorCode, int adStatus, String errorMsg);
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnCloseListener {
        void onClose(boolean autoClose);
    }

    public interface OnErrorListener {
        void onError(int errorCode, String errorMsg);
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface OnTouchListener {
        void onTouch(float x, float y);
    }

    /**
     * Must return the renderer; called from onFetchComplete only when adImpl is null.
     */
    protected abstract AdProvider createCallback();

    /**
     * Called once, on the first load that actually starts a request, and then reused.
     */
    protected abstract AdRequester createRequestor();

    /**
     * Data that is already fetched short-circuits: every load listener gets onComplete and no
     * request is made. While status is 0 the call is ignored. Otherwise both statuses become
     * loading, game ids are fetched so the link id can be saved for this placement, and requestAd
     * starts the fetch.
     */
    public void load(Context context, AdConfig config) {
        if (ThreadUtil.isMainThread()) {
            this.context = context;
            this.config = config;
            if (this.adData != null) {
                Log.i("BaseAdProvider", "ad entity had exist, load success!!!");
                if (this.loadListeners != null) {
                    for (LoadListener loadListener : this.loadListeners) {
                        loadListener.onComplete();
                    }
                }
                if (this.loadListener != null) {
                    this.loadListener.onComplete();
                }
            } else if (this.status == 0) {
                Log.i("BaseAdProvider", "current is loading!");
            } else {
                this.targetStatus = 0;
                this.status = 0;
                if (this.requestor == null) {
                    this.requestor = createRequestor();
                }
                // Runs alongside the ad request; success only stores the link id under the
                // placement id, and no failure path is handled here.
                GameIdUtil.loadGameIds(this.context, config.getPlacementId(), new GameIdCallback() {
                    public void onSuccess(String linkId, String gameId) {
                        Hu2Config.saveLinkId(BaseAdProvider.this.context, config.getPlacementId(), linkId);
                    }
                });
                requestAd(context, config);
            }
        } else {
            // Arguments are boxed as {context, config}, and message 1 unpacks them in that order.
            this.handler.obtainMessage(1, new Object[]{context, config}).sendToTarget();
        }
    }

    /**
     * Routes requester callbacks into this provider: data goes to onFetchComplete, each downloaded
     * asset to onLoadAssets, a download failure to onDownloadFail, other errors to onLoadFail, and
     * the asset list is taken from loadAssets, which subclasses override.
     */
    protected void requestAd(final Context context, final AdConfig config) {
        this.requestor.load(context, config, new AdRequester.EmptyAdCallback() {
            public void onDownloadComplete(AdData data) {
                BaseAdProvider.this.onFetchComplete(context, data);
            }

            public void onDownloadComplete(LinkInfo info) {
                BaseAdProvider.this.onLoadAssets(info);
            }

            public void onDownloadFail() {
                BaseAdProvider.this.onDownloadFail();
            }

            public List<LinkInfo> getAssets(AdData getAssets) {
                return BaseAdProvider.this.loadAssets(getAssets);
            }

            public void onError(int errorCode, int adStatus, String errorMsg) {
                BaseAdProvider.this.onLoadFail(errorCode, adStatus, errorMsg);
            }
        });
    }

    /**
     * A null activity is ignored. Otherwise the activity is stored and the target becomes 3, then
     * status decides: loaded displays now and moves to 3, failed replays the stored error, loading
     * or showing just waits, and idle does nothing until a load completes.
     */
    public void show(Activity activity) {
        if (ThreadUtil.isMainThread()) {
            Log.i("BaseAdProvider", "show Ad");
            if (activity != null) {
                this.activityRef = new WeakReference<>(activity);
                this.targetStatus = 3;
                if (this.status == 3 || this.status == 0) {
                    Log.i("BaseAdProvider", "ad is showing/loading ,currentStatus is: " + this.status);
                } else if (this.status == 2) {
                    Log.i("BaseAdProvider", "show: ad is loading fail!");
                    notifyLoadFail(this.errorCode, this.errorStatus, this.errorMessage);
                } else if (this.status == 1) {
                    this.adImpl.display(this.activityRef.get());
                    this.status = 3;
                }
            }
        } else {
            this.handler.obtainMessage(0, activity).sendToTarget();
        }
    }

    public void reset() {
        if (ThreadUtil.isMainThread()) {
            this.adData = null;
            this.targetStatus = -1;
            this.status = -1;
            if (this.adImpl != null) {
                this.adImpl.destroy();
            }
            this.adImpl = null;
            this.showListener = null;
            this.loadListeners = null;
            this.touchListener = null;
            this.closeListener = null;
            this.errorListener = null;
            this.loadListener = null;
            return;
        }
        this.handler.obtainMessage(6).sendToTarget();
    }

    public void pause2() {
        if (ThreadUtil.isMainThread()) {
            if (this.adImpl != null) {
                this.adImpl.pause();
            }
        } else {
            this.handler.obtainMessage(7).sendToTarget();
        }
    }

    public void resume2() {
        if (ThreadUtil.isMainThread()) {
            if (this.adImpl != null) {
                this.adImpl.resume();
            }
        } else {
            this.handler.obtainMessage(8).sendToTarget();
        }
    }

    public void stop2() {
        if (ThreadUtil.isMainThread()) {
            if (this.adImpl != null) {
                this.adImpl.stop();
            }
        } else {
            this.handler.obtainMessage(9).sendToTarget();
        }
    }

    /**
     * Marks the ad loaded, stores the data and binds it to the renderer, which is created on first
     * use. When show was requested earlier, display happens before listeners hear of completion.
     * Example: show during loading sets the target to 3 while status stays 0; when data arrives
     * this sets status to 1, and show() then displays and sets 3.
     */
    protected void onFetchComplete(Context context, AdData adEntity) {
        if (ThreadUtil.isMainThread()) {
            this.status = 1;
            Log.i("BaseAdProvider", "sendFetchCompleteEvent: targetStatus:" + this.targetStatus);
            this.adData = adEntity;
            if (this.adImpl == null) {
                this.adImpl = createCallback();
            }
            this.adImpl.bindData(context, adEntity);
            if (this.targetStatus == 3) {
                // Target 3 is only set by show after it stores the activity; if that activity has
                // since been collected, get() yields null and show ignores the call.
                show(this.activityRef.get());
            }
            if (this.loadListeners != null) {
                for (LoadListener loadListener : this.loadListeners) {
                    loadListener.onComplete();
                }
            }
            if (this.loadListener != null) {
                this.loadListener.onComplete();
                return;
            }
            return;
        }
        // Packed as {context, data} for message 2.
        this.handler.obtainMessage(2, new Object[]{context, adEntity}).sendToTarget();
    }

    /**
     * Stores the failure for replay, clears any data, then notifies. Status 2 lets the next load
     * start a new request, because only status 0 blocks one.
     */
    protected void onLoadFail(int errorCode, int adStatus, String errorMsg) {
        if (ThreadUtil.isMainThread()) {
            Log.i("BaseAdProvider", "onLoadFail: code:" + errorCode + " status:" + adStatus + " message:" + errorMsg);
            this.status = 2;
            this.adData = null;
            this.errorCode = errorCode;
            this.errorStatus = adStatus;
            this.errorMessage = errorMsg;
            notifyLoadFail(errorCode, adStatus, errorMsg);
            return;
        }
        this.handler.obtainMessage(3, new Object[]{Integer.valueOf(errorCode), Integer.valueOf(adStatus), errorMsg}).sendToTarget();
    }

    /**
     * Notifies the listener list, then the single load listener, then the error listener, which
     * gets the code and message but not the ad status. Status is left unchanged, so show can
     * replay a stored failure through here.
     */
    void notifyLoadFail(int errorCode, int adStatus, String errorMsg) {
        if (this.loadListeners != null) {
            for (LoadListener loadListener : this.loadListeners) {
                loadListener.onFail(errorCode, adStatus, errorMsg);
            }
        }
        if (this.loadListener != null) {
            this.loadListener.onFail(errorCode, adStatus, errorMsg);
        }
        if (this.errorListener != null) {
            this.errorListener.onError(errorCode, errorMsg);
        }
    }

    /**
     * A failed asset download becomes load failure code 1003 with ad status 0.
     */
    protected void onDownloadFail() {
        if (ThreadUtil.isMainThread()) {
            onLoadFail(1003, 0, " download Fail!");
        } else {
            this.handler.obtainMessage(5).sendToTarget();
        }
    }

    /**
     * Assets are forwarded only when a renderer exists, and only onFetchComplete creates one.
     */
    protected void onLoadAssets(LinkInfo info) {
        if (ThreadUtil.isMainThread()) {
            Log.i("BaseAdProvider", "sendLoadAssetsEvent:" + info.toString());
            if (this.adImpl != null) {
                this.adImpl.loadAssets(info);
            }
        } else {
            this.handler.obtainMessage(4, info).sendToTarget();
        }
    }

    /**
     * Returns null by default; subclasses override it to list the URLs the requester downloads.
     */
    protected List<LinkInfo> loadAssets(AdData adEntity) {
        return null;
    }

    /**
     * True only for status 1, the loaded state; while a request is in flight (status 0) it returns
     * false.
     */
    public boolean isLoading() {
        return this.status == 1;
    }

    /**
     * The same listener added twice is notified twice, since the list accepts duplicates.
     */
    public void addLoadListener(LoadListener l) {
        if (this.loadListeners == null) {
            this.loadListeners = new CopyOnWriteArrayList<>();
        }
        this.loadListeners.add(l);
    }

    public void removeLoadListener(LoadListener l) {
        if (this.loadListeners != null) {
            this.loadListeners.remove(l);
        }
    }

    public void setCloseListener(OnCloseListener l) {
        this.closeListener = l;
    }

    /**
     * When the last load already failed, a newly set listener is told at once with the stored code
     * and message.
     */
    public void setErrorListener(OnErrorListener l) {
        this.errorListener = l;
        if (this.status == 2 && l != null) {
            l.onError(this.errorCode, this.errorMessage);
        }
    }

    public void setTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    public void setShowListener(OnShowListener l) {
        this.showListener = l;
    }

    public void setLoadListener(LoadListener l) {
        this.loadListener = l;
    }

    public void setClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Each case unpacks msg.obj in the same order that the posting method packed it.
     */
    private class MessageHandler extends Handler {
        MessageHandler() {
            super(Looper.getMainLooper());
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    BaseAdProvider.this.show((Activity) msg.obj);
                    return;
                case 1:
                    Object[] params = (Object[]) msg.obj;
                    BaseAdProvider.this.load((Context) params[0], (AdConfig) params[1]);
                    return;
                case 2:
                    Object[] params2 = (Object[]) msg.obj;
                    BaseAdProvider.this.onFetchComplete((Context) params2[0], (AdData) params2[1]);
                    return;
                case 3:
                    Object[] messages = (Object[]) msg.obj;
                    BaseAdProvider.this.onLoadFail(((Integer) messages[0]).intValue(), ((Integer) messages[1]).intValue(), (String) messages[2]);
                    return;
                case 4:
                    BaseAdProvider.this.onLoadAssets((LinkInfo) msg.obj);
                    return;
                case 5:
                    BaseAdProvider.this.onDownloadFail();
                    return;
                case 6:
                    BaseAdProvider.this.reset();
                    return;
                case 7:
                    BaseAdProvider.this.pause2();
                    return;
                case 8:
                    BaseAdProvider.this.resume2();
                    return;
                case 9:
                    BaseAdProvider.this.stop2();
                    return;
                case 10:
                    // delayed refresh: drop the current ad and load a new one
                    if (BaseAdProvider.this.adImpl != null) {
                        // Runs only while a renderer exists, that is after a successful fetch and
                        // before reset or close. Clearing adData stops load from short-circuiting
                        // to onComplete, so it issues a new request unless one is already in
                        // flight.
                        BaseAdProvider.this.adData = null;
                        Object[] objects = (Object[]) msg.obj;
                        BaseAdProvider.this.load((Context) objects[0], (AdConfig) objects[1]);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Baseline handling of renderer events; subclasses extend it to add reloads or touch
     * forwarding.
     */
    public class DefaultCallback implements AdProviderCallback {
        public DefaultCallback() {
        }

        public void onProgress(float currentPosition, float duration) {
        }

        /**
         * A click is handled only while the activity is alive and the data holds ad info: the
         * data's action runs with the activity and placement id, then the click listener is told.
         */
        public void onClick() {
            if (BaseAdProvider.this.activityRef.get() != null && BaseAdProvider.this.adData != null) {
                AdData entity = BaseAdProvider.this.adData;
                if (!entity.hasNoAdInfos()) {
                    BaseAction action = entity.getActionHandler();
                    if (action != null) {
                        action.execute(BaseAdProvider.this.activityRef.get(), entity, BaseAdProvider.this.config.getPlacementId());
                    }
                    if (BaseAdProvider.this.clickListener != null) {
                        BaseAdProvider.this.clickListener.onClick();
                    }
                }
            }
        }

        /**
         * Ends the current ad: renderer and data are dropped and both statuses return to idle, so
         * a later load fetches anew; the close listener then learns whether the close was
         * automatic.
         */
        public void onClose2(boolean autoClose) {
            BaseAdProvider.this.adImpl = null;
            Log.i("BaseAdProvider", "onClose: " + autoClose);
            BaseAdProvider.this.adData = null;
            BaseAdProvider.this.targetStatus = -1;
            BaseAdProvider.this.status = -1;
            if (BaseAdProvider.this.closeListener != null) {
                BaseAdProvider.this.closeListener.onClose(autoClose);
            }
        }

        public void onSizeChanged(float width, float height) {
        }

        public void onShow() {
            Log.i("BaseAdProvider", "onShow");
            if (BaseAdProvider.this.showListener != null) {
                BaseAdProvider.this.showListener.onShow();
            }
        }

        /**
         * Sets status to idle rather than failed, so the error is not stored for replay; listeners
         * get code 1003 with ad status 0.
         */
        public void onError(String errorMsg) {
            BaseAdProvider.this.status = -1;
            BaseAdProvider.this.adData = null;
            BaseAdProvider.this.notifyLoadFail(1003, 0, errorMsg);
        }
    }
}
