/*
 * Connects one AwContents-backed web view to the extra per-view features in MiuiContents,
 * MiuiSettings and MiuiWebViewClient. It is also a static facade over the process-wide MiuiStatics
 * object, which it fetches from WebViewFactory for network, storage, prerender and crash-upload
 * calls. The constructor applies the global dark/night state and subscribes to later changes. It
 * also installs a fling detector that lazily creates a ScrollThumb. After destroy() releases the
 * per-view helpers, most instance methods return early with a default value. Navigation and page
 * events go to the client only while one is set.
 */
package com.miui.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.org.chromium.android_webview.AwBrowserProcess;
import com.miui.org.chromium.android_webview.AwContents;
import com.miui.org.chromium.base.Callback;
import com.miui.org.chromium.base.ContextUtils;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;
import com.miui.org.chromium.base.ThreadUtils;
import com.miui.org.chromium.components.crash.browser.CrashDumpManager;
import com.miui.org.chromium.content_public.browser.SelectionPopupController;
import com.miui.org.chromium.content_public.browser.SelectionPopupController$$CC;
import com.miui.org.chromium.content_public.browser.WebContents;
import com.miui.webkit.SavePageCallback;
import com.miui.webkit.WebView;
import com.miui.webkit.WebViewFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class MiuiDelegate {

    private AwContents mAwContents;
    private MiuiContents mMiuiContents;
    private MiuiSettings mSettings;
    /**
     * Set once by destroy() and never reset. Methods that touch mMiuiContents check it, because
     * destroy() nulls that field.
     */
    private boolean mDestroyed = false;
    private MiuiGlobalSettingsListener mGlobalSettingsListener;
    private MiuiWebViewClient mMiuiWebViewClient;
    /**
     * Process-wide flag shared by all delegates. Turned on by either enable method and read back
     * through sandboxedRendererEnabled().
     */
    private static boolean sEnableSandboxedRenderer;
    /**
     * Minimum SDK level for the sandboxed renderer. It starts at 26 and only
     * enableSandboxedRendererFromSdkVersion can change it.
     */
    private static int sSdkVersion = 26;
    /**
     * Created lazily by setFastScrollEnabled, normally on the first qualifying fling. Every use is
     * null-checked because views that never fling keep it null.
     */
    private ScrollThumb mScrollThumb;
    /**
     * Stays null unless initGestureDetector finds a WebContents while running inside the host
     * application.
     */
    private GestureDetector mDetector;

    /**
     * Static and never cleared here, so one prerenderUrl call marks the whole process as using
     * prerender.
     */
    private static boolean sUsesPrerender;

    /**
     * Bit flag passed to setEnableMiuiQuirks. Further quirks would take other bits of the same
     * int.
     */
    public static final int ENABLE_PAGE_COMMIT_ON_FILE_SCHEME_MIUI_QUIRK = 1 << 0;

    /**
    @hide
     */
    public AwContents getAwContents() {
        return mAwContents;
    }

    /**
     @hide
     */
    public MiuiDelegate(AwContents awContents) {
        // The helpers are built before initGestureDetector, which reads mAwContents to reach the
        // container view and its Context.
        mAwContents = awContents;
        mMiuiContents = new MiuiContents(this);
        mSettings = new MiuiSettings(this);
        initGestureDetector();
        // Copies the current global dark and night flags into the contents at once, so a new view
        // matches them before any change event arrives.
        mAwContents.setDarkOrNightModeEnabled(getGlobalSettings().getDarkModeEnabled(),
                getGlobalSettings().getNightModeEnabled());
        mGlobalSettingsListener = new MiuiGlobalSettingsListener() {
            @Override
            public void onSettingsChange(MiuiGlobalSettings miuiGlobalSettings,
                    int properties) {
                // React only to changes of the dark / night mode flags.
                if ((properties & 0x1000) == 0x1000
                        || (properties & 1) == 1) {
                    // The thumb may not exist yet. In that case it picks up the mode when it is
                    // constructed, because setFastScrollEnabled reads the global settings then.
                    if (mScrollThumb != null && miuiGlobalSettings != null) {
                        mScrollThumb.setNightModeEnabled(miuiGlobalSettings.getDarkModeEnabled()
                                || miuiGlobalSettings.getNightModeEnabled());
                    }
                    // The contents get both flags separately, while the thumb only gets their OR.
                    // For example, dark on and night off gives the thumb night mode enabled.
                    mAwContents.setDarkOrNightModeEnabled(
                            miuiGlobalSettings.getDarkModeEnabled(),
                            miuiGlobalSettings.getNightModeEnabled());
                }
            }
        };
        // Registered on the shared global settings object. destroy() removes it so a torn-down
        // delegate no longer reacts to changes.
        getGlobalSettings().addListener(mGlobalSettingsListener);
        String processName = ContextUtils.getApplicationContext().getPackageName();
        // The quirk is switched on only when the application's package name equals one of these
        // two strings exactly.
        if (processName.equals("com.android.quicksearchbox")
                || processName.equals("com.android.quicksearchbox.debug")) {
            setEnableMiuiQuirks(ENABLE_PAGE_COMMIT_ON_FILE_SCHEME_MIUI_QUIRK);
        }

        WebContents webContents = mAwContents.getWebContents();
        if (webContents != null) {
            // Only registered if WebContents already exists when the delegate is built. Delivery
            // to the client is deferred to the UI thread by postSoftKeyboardShownCallback.
            webContents.setSoftKeyboardShownCallback(new Callback<Void>() {
                @Override
                public void onResult(Void result) {
                    postSoftKeyboardShownCallback();
                }
            });
        }
    }

    /**
     * @hide
     */
    public MiuiWebViewClient getWebViewClient() {
        return mMiuiWebViewClient;
    }

    /**
     * @hide
     *
     * @param client
     */
    public void setWebViewClient(MiuiWebViewClient client) {
        mMiuiWebViewClient = client;
    }

    /**
    @hide
     */
    public void setOverscrollRefreshHandler(MiuiOverscrollRefreshHandler handler) {
        // Ignored after destroy or when there is no WebContents. The handler is stored on
        // WebContents, not in this class.
        if (mDestroyed) {
            return;
        }
        if (mAwContents.getWebContents() != null) {
            mAwContents.getWebContents().setOverscrollRefreshHandler(handler);
        }
    }

    public void setSlideOverscrollHandler(MiuiSlideOverscrollHandler handler) {
        if (mDestroyed) {
            return;
        }
        if (mAwContents.getWebContents() != null) {
            mAwContents.getWebContents().setSlideOverscrollHandler(handler);
        }
    }

    /**
    @hide
     */
    public MiuiSettings getSettings() {
        return mSettings;
    }

    /**
     * Mark current page is ads.
     */
    public void markPageIsAds() {
        // Uses the mSettings reference, which destroy() clears. The guard keeps this call from
        // reaching a null field.
        if (isDestroyed()) {
            return;
        }
        mSettings.markPageIsAds();
    }

    public static MiuiGlobalSettings getGlobalSettings() {
        // Resolved on each call through the statics object, so every delegate shares one settings
        // instance and one set of listeners.
        return getStatics().getSettings();
    }

    /**
    @hide
     */
    public static void enableSandboxedRenderer(boolean enable) {
        sEnableSandboxedRenderer = enable;
    }

    public static int minSdkVersionToEnableSandboxedRenderer() {
        return sSdkVersion;
    }

    /**
    @hide
     */
    public static void enableSandboxedRendererFromSdkVersion(int sdkVersion) {
        sEnableSandboxedRenderer = true;
        // Only values above 26 replace the threshold, but the last such value wins. For example,
        // 28 sets it to 28, a later 27 lowers it to 27, and 24 leaves it unchanged. The enable
        // flag is turned on in every case.
        if (sdkVersion > 26) {
            sSdkVersion = sdkVersion;
        }
    }

    public static boolean sandboxedRendererEnabled() {
        return sEnableSandboxedRenderer;
    }

    public interface UploadMinidumpCallback {
        void onUploadMinidump(File file);
    }


    public static void registerUploadMinidumpCallback(final UploadMinidumpCallback callback) {
        // Wraps the caller's callback in the crash manager's own interface and forwards each
        // minidump File unchanged.
        CrashDumpManager.registerUploadCallback(new CrashDumpManager.UploadMinidumpCallback() {
            @Override
            public void tryToUploadMinidump(File file) {
                callback.onUploadMinidump(file);
            }
        });
    }

    public static boolean isIsolatedProcess() {
        try {
            // Reaches a non-public android.os.Process method through reflection.
            Method isIsolated = android.os.Process.class.getDeclaredMethod("isIsolated");
            isIsolated.setAccessible(true);
            // isIsolated is static, so the receiver argument is ignored and the Boolean result is
            // unboxed. A missing or inaccessible method, or an exception it throws, makes this
            // report false instead of propagating.
            return (Boolean) isIsolated.invoke(android.os.Process.class);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     @hide
     */
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        // The listener is removed before the helpers are released so no settings change reaches
        // this delegate during teardown. mAwContents is kept, so methods that use it without the
        // guard still reach it afterwards.
        getGlobalSettings().removeListener(mGlobalSettingsListener);
        // MiuiContents is destroyed before the reference is dropped. The field is then null, which
        // every guarded method relies on.
        mMiuiContents.destroy();
        mMiuiContents = null;
        mSettings = null;
        // Clearing the client makes the client-forwarding methods fall back to their defaults,
        // such as false or 0, once destroyed.
        mMiuiWebViewClient = null;
        mDestroyed = true;
    }

    public void setNewContentsForPopup() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.setNewContents();
    }

    public static MiuiStatics getStatics() {
        // No caching here: each static helper below asks WebViewFactory again, so they all hit
        // whatever instance it currently returns.
        return WebViewFactory.getMiuiStatics();
    }

    public static int getHttpRtt() {
        return getStatics().getHttpRtt();
    }

    public static int getTransportRtt() {
        return getStatics().getTransportRtt();
    }

    public static int getDownstreamKbps() {
        return getStatics().getDownstreamKbps();
    }

    public static String getEffectiveConnectionType() {
        return getStatics().getEffectiveConnectionType();
    }

    public void updateSettings() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.updateSettings();
    }

    public int calculateAdsCount() {
        if (mDestroyed) {
            return 0;
        }
        return mMiuiContents.calculateAdsCount();
    }

    public static void clearPasswords() {
        getStatics().clearPasswords();
    }

    public static void clearBrowsingData(boolean clearHistory, boolean clearCache,
            boolean clearCookies, boolean clearStorage) {
        // Delegates with a timeInterval of 0, so both overloads end in the same statics call.
        clearBrowsingData(clearHistory, clearCache, clearCookies, clearStorage, 0);
    }

    public static void clearBrowsingData(boolean clearHistory, boolean clearCache,
            boolean clearCookies, boolean clearStorage, long timeInterval) {
        getStatics().clearBrowsingData(clearHistory, clearCache, clearCookies, clearStorage, timeInterval);
    }

    public static void preconnectUrl(String url) {
        getStatics().preconnectUrl(url);
    }

    public static void enablePerformanceTimingReport(String host, boolean enable) {
        getStatics().enablePerformanceTimingReport(host, enable);
    }

    public static void enableResourceTimingReport(String host) {
        getStatics().enableResourceTimingReport(host);
    }

    public static void prefetchContent(String[] srcUrls, String[] destUrls) {
        getStatics().prefetchContent(srcUrls, destUrls);
    }

    public static void prerenderUrl(String url) {
        // Recorded before the request is forwarded, so usesPrerender() reports true even if the
        // statics call throws.
        sUsesPrerender = true;
        getStatics().prerenderUrl(url);
    }

    public static boolean usesPrerender() {
        return sUsesPrerender;
    }

    public static void setProxy(String proxy) {
        getStatics().setProxy(proxy);
    }

    public static void setDnsTable(String dnsPolicy) {
        getStatics().setDnsTable(dnsPolicy);
    }

    public static String loadResource(String url, String requestMethod, String classType, String targetEncoding) {
        return getStatics().loadResource(url, requestMethod, classType, targetEncoding);
    }

    public static void confirmLastDownload(String downloadId) {
        getStatics().confirmLastDownload(downloadId);
    }

    public static void dumpNetLogWithComments(String comments) {
        getStatics().dumpNetLogWithComments(comments);
    }

    public static void setEnableMiuiQuirks(int value) {
        getStatics();
        // The quirk value is stored through a static method of MiuiStatics rather than on the
        // fetched instance.
        MiuiStatics.setEnableMiuiQuirks(value);
    }

    public static void setNetworkClient(MiuiNetworkClient networkClient) {
        getStatics().setNetworkClient(networkClient);
    }

    public boolean canMarkFocusNodeAsAd() {
        if (isDestroyed()) {
            return false;
        }
        return mMiuiContents.canMarkFocusNodeAsAd();
    }

    public void hideAndBlockFocusNode() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.hideAndBlockFocusNode();
    }

    public static HashMap<String,Integer> getAllUserMarkedAds() {
        getStatics();
        // Returned exactly as the static call gives it, as a map from String to Integer.
        return MiuiStatics.getAllUserMarkedAds();
    }

    public static void clearUserMarkedAdsByHost(String host) {
        getStatics();
        MiuiStatics.clearUserMarkedAdsByHost(host);
    }

    public PointF getLastTapOffset() {
        if (isDestroyed()) {
            return null;
        }
        return mMiuiContents.getLastTapOffset();
    }

    public void selectText() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.selectText();
    }

    public void setRecordWholeDocument(boolean value) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.setRecordWholeDocument(value);
    }

    /** @hide */
    public boolean shouldIgnoreNavigation(String url, boolean hasUserGesture, boolean isContentInitiated, boolean isRedirect, String method) {
        // With no client, which includes every call after destroy, navigation is never ignored.
        if (mMiuiWebViewClient != null) {
            return mMiuiWebViewClient.shouldIgnoreNavigation(url, hasUserGesture, isContentInitiated, isRedirect, method);
        }
        return false;
    }

    public void onNavigateBackForward(int offset) {
        if (mMiuiWebViewClient != null) {
            mMiuiWebViewClient.onNavigateBackForward(offset);
        }
    }

    public int onHistoryBackListCount() {
        // Both history counts report 0 when no client is set.
        return mMiuiWebViewClient != null ? mMiuiWebViewClient.onHistoryBackListCount() : 0;
    }

    public int onHistoryForwardListCount() {
        return mMiuiWebViewClient != null ? mMiuiWebViewClient.onHistoryForwardListCount() : 0;
    }

    public void updateHistoryBackForwardListCount(int back, int forward) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.updateHistoryBackForwardListCount(back, forward);
    }

    public void onNavigateBackForwardTo() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.requestNavigateBackForwardTo();
    }

    public void onNavigateBackForwardFrom() {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.requestNavigateBackForwardFrom();
    }

    public void releaseGLMemoryForCurrentWebView() {
        // The GL release runs before the destroyed check, so it still happens on a destroyed
        // delegate. Only the MiuiContents resource release is skipped then.
        getAwContents().releaseGLMemory();
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.releaseResources();
    }

    public void onPageVisible() {
        if (mMiuiWebViewClient != null) {
            mMiuiWebViewClient.onPageVisible();
        }
    }

    public void setSize(int width, int height) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.setSize(width, height);
    }

    public void trimMemory() {
        if (mDestroyed) {
            return;
        }
        // Takes the same release path as releaseGLMemoryForCurrentWebView but without the GL step.
        mMiuiContents.releaseResources();
    }

    public void setReadModeResourceSavingPath(String path) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.setReadModeResourceSavingPath(path);
    }

    public boolean checkIfReadModeAvailable(boolean cached) {
        if (isDestroyed()) {
            return false;
        }
        return mMiuiContents.checkIfReadModeAvailable(cached);
    }

    public void onFirstVisibleRasterFinish() {
        if (mMiuiWebViewClient != null) {
            mMiuiWebViewClient.onFirstVisibleRasterFinish();
        }
    }

    public boolean checkIfSaveImageFromCacheAvailable(String url, String destPath) {
        if (isDestroyed()) {
            return false;
        }
        return mMiuiContents.checkIfSaveImageFromCacheAvailable(url, destPath);
    }

    public void shareSessionWithWebViewOnStart(WebView webView) {
        // Both this delegate and the other view's delegate must be alive, since the private
        // mMiuiContents of the other one is read directly and would be null after its destroy.
        if (isDestroyed() || webView.getMiuiDelegate().isDestroyed()) {
            return;
        }
        mMiuiContents.shareSessionWithContents(webView.getMiuiDelegate().mMiuiContents);
    }

    public static void setUseSurfaceViewToRender(boolean value) {
    }

    public void setPreserveDrawingAfterDetach(boolean preserveDrawing) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.setPreserveDrawingAfterDetach(preserveDrawing);
    }

    public void savePage(String url, String destPath, SavePageCallback callback) {
        if (isDestroyed()) {
            return;
        }
        mMiuiContents.savePage(url, destPath, callback);
    }

    public void hidePopupWindowIfNeeded() {
        if (mDestroyed) {
            return;
        }
        // Hides the autofill popup first, then clears any text selection if a selection controller
        // can be obtained.
        mAwContents.hideAutofillPopup();
        SelectionPopupController controller = getSelectionPopupController();
        if (controller != null) {
            controller.clearSelection();
        }
    }

    SelectionPopupController getSelectionPopupController() {
        WebContents webContents = mAwContents.getWebContents();
        // Returns null when there is no WebContents. Callers such as hidePopupWindowIfNeeded must
        // null-check the result.
        return (webContents != null) ? SelectionPopupController$$CC.fromWebContents$$STATIC$$(webContents) : null;
    }

      /**
     * @hide
     */
    public void setFixedLayoutSize(int width, int height) {
        if (mDestroyed) {
            return;
        }
        mMiuiContents.setFixedLayoutSize(width, height);
    }

    /**
     * @hide
     */
    public int getFixedLayoutWidth() {
        // Width and height both read 0 after destroy. Callers cannot tell this apart from a real
        // zero size.
        if (mDestroyed) {
            return 0;
        }
        return mMiuiContents.getFixedLayoutWidth();
    }

    /**
     * @hide
     */
    public int getFixedLayoutHeight() {
        if (mDestroyed) {
            return 0;
        }
        return mMiuiContents.getFixedLayoutHeight();
    }


    /**
     *
     * @hide
     */
    public void forceScrollFocusedEditableNodeIntoView() {
        if (mDestroyed) {
            return;
        }
        mMiuiContents.forceScrollFocusedEditableNodeIntoView();
    }

    public void setTopControlsHeight(int height, boolean allowToShrinkContent) {
        if (mDestroyed) {
            return;
        }
        mMiuiContents.setTopControlsHeight(height, allowToShrinkContent);
    }

    public void updateTopControlsState(boolean enableHiding, boolean enableShowing, boolean animate) {
        if (mDestroyed) {
            return;
        }
        mMiuiContents.updateTopControlsState(enableHiding, enableShowing, animate);
    }

    public void onDidGetWebManifest(WebManifest webManifest) {
        if (mMiuiWebViewClient != null) {
            mMiuiWebViewClient.onDidGetWebManifest(webManifest);
        }
    }

    public void setAllowGeolocationOnInsecureOrigins(boolean allow) {
        // Writes straight to the AwContents settings and skips the destroyed check that most
        // instance methods use.
        mAwContents.getSettings().setAllowGeolocationOnInsecureOrigins(allow);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (mDetector != null) {
            // The detector sees every event first so a fling can create or wake the thumb. Its
            // result is ignored: only the thumb decides whether the event is consumed.
            mDetector.onTouchEvent(event);
        }
        return mScrollThumb != null && mScrollThumb.onTouchEvent(event);
    }

    public void onDraw(Canvas canvas) {
        if(mScrollThumb != null){
            mScrollThumb.onDrawScrollThumb(canvas);
        }
    }

    public boolean performLongClick(){
        return mScrollThumb != null && mScrollThumb.onLongClick();
    }

    public void onVisibilityChanged(View view, int visibility){
        if (mScrollThumb != null) {
            // 0 is View.VISIBLE, so the thumb is re-awakened and set to fade only when the view
            // becomes visible.
            if (visibility == 0) {
                mScrollThumb.initialAwakenScrollThumb();
                mScrollThumb.setFadingEnabled(true);
            }
        }
    }

    public void onScrollChanged(int newX, int newY, int oldX, int oldY){
        // Only a thumb that is already visible is kept awake by scrolling. A hidden thumb appears
        // through the fling path instead.
        if (mScrollThumb != null && mScrollThumb.isVisible()) {
            mScrollThumb.awakenScrollThumb();
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event){
        return mScrollThumb != null && mScrollThumb.onInterceptTouchEvent(event);
    }

    private void setFastScrollEnabled(boolean value){
        // Later calls only toggle the existing thumb. Construction happens once, on the first call
        // that finds a WebContents.
        if (mScrollThumb != null) {
            mScrollThumb.setEnabled(value);
        } else {
            WebContents webContents = mAwContents.getWebContents();
            if(webContents == null){
                // Without WebContents nothing is built and mScrollThumb stays null, so the next
                // call tries again.
                return;
            }
            ViewGroup view = webContents.getViewAndroidDelegate().getContainerView();
            Context context = webContents.getViewAndroidDelegate().getContainerView().getContext();
            // The initial night mode is the OR of the two global flags, the same rule the settings
            // listener applies later.
            boolean isNightMode = getGlobalSettings().getDarkModeEnabled() ||
                    getGlobalSettings().getNightModeEnabled();
            mScrollThumb = new ScrollThumb(mAwContents, view, context, isNightMode);
            mScrollThumb.setEnabled(value);
        }
    }

    private void initGestureDetector(){
        // Guards against building a second detector. The constructor is the only caller shown.
        if(mDetector != null){
            return;
        }
        WebContents webContents = mAwContents.getWebContents();
        if(webContents == null){
            return;
        }
        ViewGroup view = webContents.getViewAndroidDelegate().getContainerView();
        Context context = webContents.getViewAndroidDelegate().getContainerView().getContext();
        // Outside the host application no detector is created, so flings never create a thumb for
        // this view.
        if (ResourcesContextWrapperFactory.isHostApplication()) {
            mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The thumb is created or enabled only when ScrollThumb.checkVelocityThreshold
                    // accepts the vertical velocity. A hidden but existing thumb is also made
                    // visible and set to fade.
                    if(ScrollThumb.checkVelocityThreshold(mAwContents, view, velocityY)){
                        if (mScrollThumb == null) {
                            setFastScrollEnabled(true);
                        } else {
                            if(!mScrollThumb.isEnabled()){
                                mScrollThumb.setEnabled(true);
                            }
                            if (!mScrollThumb.isVisible()) {
                                mScrollThumb.setFadingEnabled(true);
                                mScrollThumb.awakenScrollThumb();
                            }
                        }
                    }
                    // The platform vertical scrollbar is turned off while the thumb is visible and
                    // back on otherwise. This runs for every fling, including those under the
                    // threshold.
                    if(mScrollThumb != null && mScrollThumb.isVisible()){
                        view.setVerticalScrollBarEnabled(false);
                    }else{
                        view.setVerticalScrollBarEnabled(true);
                    }
                    // Returns the base listener's result, so the detector never reports the fling
                    // as handled.
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            });
        }
    }

    public static void setPerformaceModeEnabled(boolean enable) {
        // Static forward that changes the browser-process-wide performance mode, not this view
        // alone.
        AwBrowserProcess.setPerformanceModeEnabled(enable);
    }


    public boolean isAsyncRendering() {
        return mAwContents.isAsyncRendering();
    }

    private void postSoftKeyboardShownCallback() {
        // Checked before posting to avoid queuing work when no client exists.
        if (mMiuiWebViewClient != null) {
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread because the client may have been replaced or
                    // cleared, for example by destroy(), while the task waited.
                    if (mMiuiWebViewClient != null) {
                        mMiuiWebViewClient.onShowSoftKeyboard();
                    }
                }
            });
        }
    }

}
