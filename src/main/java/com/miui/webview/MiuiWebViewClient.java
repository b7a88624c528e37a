/*
 * Base client whose handlers for navigation, page-load, rendering, input, history, ad-detector and
 * text-action events on a WebView all do nothing by default, so a subclass overrides only what it
 * needs. The default return values leave the outcome to the caller: the intercept and ignore
 * queries and the does* queries return false, the history counts return 0, and onRenderProcessGone
 * returns true.
 */
package com.miui.webview;

import com.miui.webkit.WebView;

public abstract class MiuiWebViewClient {

    /**
     * Three rendering milestone codes numbered 1 to 3, in order from first paint to first
     * meaningful paint.
     */
    public static final int RENDERING_PROGRESS_FIRST_PAINT = 1;
    public static final int RENDERING_PROGRESS_FIRST_CONTENTFUL_PAINT = 2;
    public static final int RENDERING_PROGRESS_FIRST_MEANINGFUL_PAINT = 3;

    public boolean shouldInterceptUrlLoading(int action, boolean is_main_frame,
            boolean has_user_gesture, boolean is_redirect, String url,
            WebView view) {
        // Returning false by default leaves every URL load uncaught by the client.
        return false;
    }

    public void onReceivedNavigationInfo(int action, boolean is_main_frame,
            boolean has_user_gesture, boolean is_redirect, String url,
            WebView view) {
    }

    public void onMainFrameFinishedParsing(String url) {
    }

    public void onImeStateChangeRequested(boolean show_ime) {
    }

    public void onSaveImageFromCacheDataReady(boolean success, String file_path,
            String raw_unique_name) {
    }

    public void onShowSoftKeyboard() {
    }

    public void onPageVisible() {
    }

    public void onPageContentCopy(String content) {
    }

    public void onNavigateBackForward(int step) {
    }

    public void onHang(String render) {
    }

    public void onUpdateLoadingUrl(int status_flag, String url, String title) {
    }

    public boolean shouldIgnoreNavigation(String url, boolean is_iframe, boolean need_probe,
                                          boolean redirect, String security_json) {
        // False by default, so no navigation is ignored unless a subclass decides from the URL,
        // frame, redirect and security data.
        return false;
    }

    public boolean onRenderProcessGone(boolean major_version_mismatch,
            int priority, WebView webview) {
        // Returns true unless a subclass overrides it; major_version_mismatch and priority are
        // available to base a different answer on.
        return true;
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }

    public void onPageStopped(String url, int reason) {
    }

    public void onSelectionChanged(String selection_json) {
    }

    public int onHistoryBackListCount() {
        // Both history counts report 0 unless overridden.
        return 0;
    }

    public int onHistoryForwardListCount() {
        return 0;
    }

    public void onReadModeDataReady(String url, String content, String title) {
    }

    public void onDidChangeThemeColor(int color) {
    }

    public void onDidGetWebManifest(WebManifest manifest) {
    }

    public void onRenderingProgressUpdated(int progress) {
    }

    public void onFirstVisibleRasterFinish() {
    }

    /**
     * Overload of the three-argument onUpdateLoadingUrl above; the two are separate methods, so a
     * subclass overriding one does not receive calls made to the other.
     */
    public void onUpdateLoadingUrl(int status_flag, String url) {
    }

    public void onOffsetsForFullscreenChanged(float topControlOffsetDip,
                                              float bottomControlOffsetDip,
                                              float contentOffsetYDip){
    }

    public void onShowAdDetectorPopup(AdDetectorHandler handler, int count){
    }

    public void onGoHomePage() {
    }

    public void onUserActionToPost() {
    }

    public void openUrlInNewTab(String url) {
    }

    /**
     * Each of the three capability queries here returns false unless a subclass overrides it.
     */
    public boolean doesPerformTranslate() {
        return false;
    }

    public boolean doesPerformWebSearch() {
        return false;
    }

    public boolean doesPerformOpenUrlInNewTab() {
        return false;
    }

    public void performTranslate(String query) {
    }

    public void performWebSearch(String query) {
    }
}
