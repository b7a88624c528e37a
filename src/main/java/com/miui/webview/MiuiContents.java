/*
 * Ties a Java object to a native peer created by nativeInit and passes calls both ways. Java
 * callers reach native code through the native methods, always passing the peer address kept in
 * mNativePointer. Native code calls back through the @CalledByNative methods, which forward to the
 * MiuiWebViewClient or the MiuiDelegate when those are present and otherwise drop the event or
 * return a default. Top-control settings and the fixed layout size are cached in fields:
 * setNewContents re-sends them, and native code reads the layout size back through the getters.
 * The constructor stores the delegate and creates the native peer before setNewContents, and after
 * destroy the methods that test for a zero pointer do nothing.
 */
package com.miui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miui.com.android.webview.chromium.RR;
import com.miui.org.chromium.android_webview.AwContents;
import com.miui.org.chromium.android_webview.AwContentsStatics;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;
import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;
import com.miui.org.chromium.content.browser.GestureListenerManagerImpl;
import com.miui.org.chromium.content.browser.miui.MiuiSelectionClient;
import com.miui.org.chromium.content_public.browser.SelectionPopupController;
import com.miui.org.chromium.content_public.browser.WebContents;
import com.miui.webkit.SavePageCallback;
import com.miui.webview.errorpage.ErrorPageImpl;

/**
 * The annotation places the native counterpart of the native methods below in the miui namespace;
 * each instance owns one native object, whose address lives in mNativePointer.
 */
@JNINamespace("miui")
public class MiuiContents {

    /**
     * Forwards page-visible events from AwContents to the delegate; setNewContents registers one
     * shared instance, and a null delegate simply drops the event.
     */
    private class MiuiPageVisibleDelegate implements AwContents.PageVisibleDelegate{
        @Override
        public void onPageVisible() {
            if(mMiuiDelegate != null) {
                mMiuiDelegate.onPageVisible();
            }
        }
    };

    /**
     * Address of the native peer returned by nativeInit; destroy sets it to zero, which several
     * methods test to return early.
     */
    private long mNativePointer;

    /**
     * Last hide/show permissions passed to updateTopControlsState, kept so setNewContents can send
     * them again to the native side; both start as false.
     */
    private boolean mEnableHidingTopControls;
    private boolean mEnableShowingTopControls;

    /**
     * Fixed layout size stored by setFixedLayoutSize and read by native code through the getters
     * below; both start at zero.
     */
    private int mFixedLayoutWidth;
    private int mFixedLayoutHeight;
    /**
     * Top-controls height in pixels and whether it shrinks the Blink viewport; together they
     * decide the height getFixedLayoutHeight reports.
     */
    private int mTopControlsHeightPix;
    private boolean mTopControlsShrinkBlinkSize;
    private MiuiDelegate mMiuiDelegate;
    private MiuiPageVisibleDelegate mPageVisibleDelegate;
    /**
     * URL from the previous onUpdateLoadingUrl call, compared against so the client hears about
     * each new URL once in a row.
     */
    private String mLastLoadingUrl;
    /**
     * Set only through setErrorPageImpl from native code; stays null until then.
     */
    private ErrorPageImpl mErrorPageImpl;

    /**
     * The delegate must be stored first because setNewContents reaches AwContents through it, and
     * nativeInit must run first so setNewContents has a peer address to pass.
     */
    public MiuiContents(MiuiDelegate delegate) {
        mMiuiDelegate = delegate;
        mNativePointer = nativeInit();
        mPageVisibleDelegate = new MiuiPageVisibleDelegate();
        setNewContents();
    }

    public MiuiDelegate getDelegate() {
        return mMiuiDelegate;
    }

    /**
     * Settings are fetched through the delegate on every call rather than cached here.
     */
    @CalledByNative
    public MiuiSettings getSettings() {
        return getDelegate().getSettings();
    }

    public MiuiWebViewClient getWebViewClient() {
        return getDelegate().getWebViewClient();
    }

    public AwContents getAwContents() {
        return getDelegate().getAwContents();
    }

    public long getNativePointer() { return mNativePointer; }

    /**
     * After this, the methods that check for a zero pointer return early; destroy itself does not
     * check, so a second call passes zero to native code.
     */
    public void destroy() {
        nativeDestroy(mNativePointer);
        mNativePointer = 0;
    }

    /**
     * Binds the native peer to the delegate's current WebContents and re-applies the cached
     * page-visible delegate, top-control height, size and control state; being public, it can be
     * run again and each run repeats the whole sequence.
     */
    public void setNewContents() {
        nativeSetNewContents(mNativePointer, getAwContents().getWebContents());
        getAwContents().setPageVisibleDelegate(mPageVisibleDelegate);
        // The height is applied before nativeWasResized so the resize sees the new top-control
        // values; the control state is sent without animation.
        getAwContents().setTopControlsHeight(mTopControlsHeightPix, mTopControlsShrinkBlinkSize);
        nativeWasResized(mNativePointer);
        nativeUpdateBrowserControlsState(mNativePointer, mEnableHidingTopControls, mEnableShowingTopControls, false/*animate*/);

        // With no selection popup controller, no selection client is installed; otherwise each
        // query below returns false and each action does nothing while the web view client is
        // null.
        SelectionPopupController controller = getDelegate().getSelectionPopupController();
        if(controller != null){
            controller.setMiuiSelectionClient(new MiuiSelectionClient() {
                @Override
                public boolean doesPerformWebSearch() {
                    return getWebViewClient()!=null && getWebViewClient().doesPerformWebSearch();
                }

                @Override
                public void performWebSearch(String query) {
                    if (getWebViewClient() != null) getWebViewClient().performWebSearch(query);
                }

                @Override
                public boolean doesPerformTranslate() {
                    return getWebViewClient() != null && getWebViewClient().doesPerformTranslate();
                }

                @Override
                public void performTranslate(String query) {
                    if (getWebViewClient() != null) getWebViewClient().performTranslate(query);
                }

                @Override
                public boolean doesPerformOpenUrlInNewTab() {
                    return getWebViewClient() != null && getWebViewClient().doesPerformOpenUrlInNewTab();
                }

                @Override
                public void performOpenUrlInNewTab(String url) {
                    getWebViewClient().openUrlInNewTab(url);
                }

                // Routes through extentSelect, which does nothing once the native peer is
                // destroyed.
                @Override
                public void performExtentSelect() {
                    extentSelect();
                }

                @Override
                public boolean getDarkOrNightModeEnabled() {
                    if (MiuiDelegate.getGlobalSettings() != null && !MiuiDelegate.getGlobalSettings().getDarkModeEnabled())
                        MiuiDelegate.getGlobalSettings().getNightModeEnabled();
                    // True only when global settings exist and either dark mode or night mode is
                    // enabled; false when there are no global settings.
                    return MiuiDelegate.getGlobalSettings() != null
                            && (MiuiDelegate.getGlobalSettings().getDarkModeEnabled() || MiuiDelegate.getGlobalSettings().getNightModeEnabled());
                }

                @Override
                public void onSelectionChanged(String selection){
                    if (getWebViewClient() != null) getWebViewClient().onSelectionChanged(selection);
                }
            });

        }

    }

    /**
     * Native code does the update; settings themselves are reachable from native through
     * getSettings.
     */
    public void updateSettings() {
        nativeUpdateSettings(mNativePointer);
    }

    public void setPreserveDrawingAfterDetach(boolean enabled) {
    }

    public void setRecordWholeDocument(boolean enabled) {
    }

    /**
     * The three history methods below become no-ops once the native pointer is zero.
     */
    public void updateHistoryBackForwardListCount(int backListCount, int forwardListCount) {
        if (mNativePointer == 0) return;
        nativeUpdateHistoryBackForwardListCount(mNativePointer, backListCount, forwardListCount);
    }

    public void requestNavigateBackForwardTo() {
        if (mNativePointer == 0) return;
        nativeRequestNavigateBackForwardTo(mNativePointer);
    }

    public void requestNavigateBackForwardFrom() {
        if (mNativePointer == 0) return;
        nativeRequestNavigateBackForwardFrom(mNativePointer);
    }

    /**
     * Reported to AwContents as a change from an old size of 0x0; skipped when the delegate has no
     * AwContents.
     */
    public void setSize(int width, int height){
        if(getAwContents() != null)
            getAwContents().onSizeChanged(width, height, 0, 0);
    }

    /**
     * The callback goes to native code, which later calls onSavePageFinished with a callback that
     * is invoked when non-null.
     */
    public void savePage(String baseName, String location,SavePageCallback savePageCallback){
        nativeSavePage(mNativePointer,baseName,location,savePageCallback);
    }

    /**
     * Returns 0 after destroy instead of asking native code.
     */
    public int calculateAdsCount() {
        if (mNativePointer == 0)
          return 0;
        return nativeCalculateAdsCount(mNativePointer);
    }

    /**
     * Returns false after destroy, so callers treat a destroyed instance as having no markable
     * node.
     */
    public boolean canMarkFocusNodeAsAd() {
        if (mNativePointer == 0) {
          return false;
        }
        return nativeCanMarkFocusNodeAsAd(mNativePointer);
    }

    /**
     * No-op after destroy.
     */
    public void hideAndBlockFocusNode() {
        if (mNativePointer == 0)
          return;
        nativeHideAndBlockFocusNode(mNativePointer);
    }

    /**
     * Returns null when the peer is destroyed or there are no web contents; otherwise the offset
     * comes from the gesture listener manager attached to those web contents.
     */
    public PointF getLastTapOffset() {
         if(mNativePointer == 0 || this.getAwContents() == null
             || this.getAwContents().getWebContents() == null) {
           return null;
        }
        final GestureListenerManagerImpl gestureListenerManager =
                  GestureListenerManagerImpl.fromWebContents(this.getAwContents().getWebContents());
        return gestureListenerManager.getLastTapOffset();
    }

    /**
     * Uses the last tap point, not the offset, as the coordinates handed to native selection.
     */
    public void selectText(){
        if(mNativePointer == 0 || this.getAwContents() == null
                || this.getAwContents().getWebContents() == null) {
            return;
        }
        final GestureListenerManagerImpl gestureListenerManager =
                GestureListenerManagerImpl.fromWebContents(this.getAwContents().getWebContents());
        PointF point = gestureListenerManager.getLastTapPoint();
        nativeSelectText(mNativePointer, point.x, point.y);
    }

    public void extentSelect() {
        if(mNativePointer == 0) {
            return;
        }
        nativeExtentSelect(mNativePointer);
    }

    /**
     * Unlike most calls here, the read-mode and cache-image calls below pass the pointer without
     * checking for zero.
     */
    public void setReadModeResourceSavingPath(String path) {
        nativeSetReadModeResourceSavingPath(mNativePointer, path);
    }

    public boolean checkIfReadModeAvailable(boolean isOnline) {
        return nativeCheckIfReadModeAvailable(mNativePointer, isOnline);
    }

    public boolean checkIfSaveImageFromCacheAvailable(String imageSrc, String themeColor) {
        return nativeCheckIfSaveImageFromCacheAvailable(mNativePointer, imageSrc, themeColor);
    }

    /**
     * Unchanged sizes return early, so calling setFixedLayoutSize(1080, 1920) twice reaches native
     * code only once.
     */
    public void setFixedLayoutSize(int width, int height) {
        if (mFixedLayoutWidth == width && mFixedLayoutHeight == height) return;

        mFixedLayoutWidth= width;
        mFixedLayoutHeight = height;
        nativeUpdateFixedLayoutSize(mNativePointer);
    }

    public void forceScrollFocusedEditableNodeIntoView() {
        nativeForceScrollFocusedEditableNodeIntoView(mNativePointer);
    }

    /**
     * A change to either value triggers the update; AwContents is updated first, then native code
     * is told of the resize and of the fixed layout size, whose height depends on these fields.
     */
    public void setTopControlsHeight(int heightPix, boolean shrinkViewport){
        if (heightPix == mTopControlsHeightPix && shrinkViewport == mTopControlsShrinkBlinkSize)
            return;
        mTopControlsHeightPix = heightPix;
        mTopControlsShrinkBlinkSize = shrinkViewport;

        getAwContents().setTopControlsHeight(mTopControlsHeightPix, mTopControlsShrinkBlinkSize);
        nativeWasResized(mNativePointer);
        nativeUpdateFixedLayoutSize(mNativePointer);
    }

    /**
     * Only the two permissions are stored for setNewContents; animate applies to this call alone.
     */
    public void updateTopControlsState(boolean enableHiding, boolean enableShowing, boolean animate) {
        mEnableHidingTopControls = enableHiding;
        mEnableShowingTopControls = enableShowing;
        nativeUpdateBrowserControlsState(mNativePointer, mEnableHidingTopControls, mEnableShowingTopControls, animate);
    }

    /**
     * Read by native code after nativeUpdateFixedLayoutSize.
     */
    @CalledByNative
    public int getFixedLayoutWidth() {
        return mFixedLayoutWidth;
    }

    /**
     * With a fixed height of 2000, controls of 150 and shrinking on, this returns 1850; with
     * shrinking off it returns 2000.
     */
    @CalledByNative
    public int getFixedLayoutHeight() {
        return mTopControlsShrinkBlinkSize ? mFixedLayoutHeight - mTopControlsHeightPix : mFixedLayoutHeight;
    }

    /**
     * formData is the handle native code passed to onPasswordSavingShowPrompt, handed back
     * unchanged; nothing is sent once the peer is destroyed.
     */
    private void allowPasswordSaving(long formData, boolean allow) {
        if(mNativePointer != 0)
            nativeAllowPasswordSaving(mNativePointer, formData, allow);
    }

    /**
     * No-op after destroy.
     */
    public void releaseResources() {
        if(mNativePointer == 0)   return;
        nativeReleaseResources(mNativePointer);
    }

    /**
     * Shows a save-password dialog built from the save_password_dialog layout with three buttons;
     * it returns without a dialog when no context is obtained from the container view.
     */
    @CalledByNative
    private void onPasswordSavingShowPrompt(final long formData){
        final Context context = ResourcesContextWrapperFactory.get(getAwContents()
                .getWebContents().getViewAndroidDelegate().getContainerView().getContext());
        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(RR.layout.save_password_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        builder.setTitle(RR.string.save_password_message);

        // The cancel listener does nothing, so cancelling closes the dialog without telling native
        // code, just like the not-now button.
        final AlertDialog dialog = builder
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .show();

        Button notNow = (Button) layout.findViewById(RR.id.not_now);
        notNow.setText(RR.string.save_password_notnow);
        notNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Save and never both report back to native code, with true and false respectively, before
        // closing the dialog.
        Button save = (Button) layout.findViewById(RR.id.save);
        save.setText(RR.string.save_password_remember);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowPasswordSaving(formData, true);
                dialog.dismiss();
            }
        });
        Button never = (Button) layout.findViewById(RR.id.never);
        never.setText(RR.string.save_password_never);
        never.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowPasswordSaving(formData, false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads of the URL from getUnreachableWebDataUrl are not reported; any other URL reaches
     * onPageStarted when a client exists.
     */
    @CalledByNative
    public void didStartLoad(String url){
        String homeUrl = AwContentsStatics.getUnreachableWebDataUrl();
        boolean isHomeUrl = homeUrl != null && homeUrl.equals(url);
        if(!isHomeUrl && getWebViewClient() != null) {
            getWebViewClient().onPageStarted(url);
        }
    }

    /**
     * For URLs other than the unreachable-web-data URL, the client gets onPageStopped with the
     * error code, and also onPageFinished when the failure was not provisional; a provisional
     * failure gets only onPageStopped.
     */
    @CalledByNative
    public void didFailLoad(boolean isProvisionalLoad , int errorCode, String description, String failingUrl) {
        String homeUrl = AwContentsStatics.getUnreachableWebDataUrl();
        boolean isHomeUrl = homeUrl != null && homeUrl.equals(failingUrl);
        if(!isHomeUrl && getWebViewClient() != null){
            getWebViewClient().onPageStopped(failingUrl,errorCode);
            if (!isProvisionalLoad) {
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageFinished(failingUrl);
                }
            }
        }
    }

    /**
     * Same filtering as didStartLoad, applied to onPageFinished.
     */
    @CalledByNative
    public void didFinishLoad(String url) {
        String homeUrl = AwContentsStatics.getUnreachableWebDataUrl();
        boolean isHomeUrl = homeUrl != null && homeUrl.equals(url);
        if(!isHomeUrl && getWebViewClient() != null){
            getWebViewClient().onPageFinished(url);
        }
    }

    /**
     * The read-mode and cached-image results below are forwarded only when a client exists,
     * otherwise dropped.
     */
    @CalledByNative
    private void onReadModeDataReady(String contentMd5, String readModeResourcePath, String content) {
        if (getWebViewClient() != null) {
            getWebViewClient().onReadModeDataReady(contentMd5, readModeResourcePath, content);
        }
    }

    @CalledByNative
    private void onSaveImageFromCacheDataReady(boolean isGif, String imageMd5, String imageResourcePath) {
        if (getWebViewClient() != null) {
            getWebViewClient().onSaveImageFromCacheDataReady(isGif, imageMd5, imageResourcePath);
        }
    }

    /**
     * Only a non-null URL differing from the last one is reported, first through the two-argument
     * overload with the fixed value 200 and then with the real progress; mLastLoadingUrl is
     * updated even without a client, so for URLs A, A, B the client hears A once and then B, and a
     * null in between makes the next A count as new.
     */
    @CalledByNative
    private void onUpdateLoadingUrl(int progress, String newUrl, String oldUrl) {
        if(getWebViewClient() != null){
            if((newUrl != null) && !newUrl.equals(mLastLoadingUrl)) {
                getWebViewClient().onUpdateLoadingUrl(200, newUrl);
                getWebViewClient().onUpdateLoadingUrl(progress, newUrl, oldUrl);
            }
        }
        mLastLoadingUrl = newUrl;
    }

    @CalledByNative
    public void onDidChangeThemeColor(int themeColor) {
        if(getWebViewClient() != null)  getWebViewClient().onDidChangeThemeColor(themeColor);
    }

    @CalledByNative
    private void onMainFrameFinishedParsing(String url) {
        if(getWebViewClient() != null)  getWebViewClient().onMainFrameFinishedParsing(url);
    }

    /**
     * The callback is the one given to savePage, so completion reaches whoever started the save.
     */
    @CalledByNative
    private void onSavePageFinished(int error,String filePath,String location,SavePageCallback savePageCallback){
        if(savePageCallback != null){
            savePageCallback.onSavePageFinished(error, filePath, location);
        }
    }

    /**
     * Static, so native code can report without an instance; the message reaches the network
     * client through the delegate's statics and is dropped if there is none.
     */
    @CalledByNative
    private static void onReportMessage(String url, String message) {
        if (MiuiDelegate.getStatics().getNetworkClient() != null) {
            MiuiDelegate.getStatics().getNetworkClient().onReportMessage(url, message);
        }
    }

    /**
     * With no delegate the navigation is not ignored.
     */
    @CalledByNative
    public boolean shouldIgnoreNavigation(String url, boolean isMainFrame, boolean isRedirect, boolean isCancelLoad, String referrer){
        if(mMiuiDelegate != null){
            return mMiuiDelegate.shouldIgnoreNavigation(url, isMainFrame, isRedirect, isCancelLoad, referrer);
        }
        return false;
    }


    /**
     * History callbacks below are forwarded to the delegate; with no delegate the counts come back
     * as 0.
     */
    @CalledByNative
    public void onNavigateBackForward(int offset) {
        if (mMiuiDelegate != null) {
            mMiuiDelegate.onNavigateBackForward(offset);
        }
    }

    @CalledByNative
    public int onHistoryBackListCount() {
        if (mMiuiDelegate != null) {
            return mMiuiDelegate.onHistoryBackListCount();
        }
        return 0;
    }

    @CalledByNative
    public int onHistoryForwardListCount() {
        if (mMiuiDelegate != null) {
            return mMiuiDelegate.onHistoryForwardListCount();
        }
        return 0;
    }

    @CalledByNative
    public void onDidGetWebManifest(WebManifest curManifest) {
        if (mMiuiDelegate != null) {
            mMiuiDelegate.onDidGetWebManifest(curManifest);
        }
    }

    public ErrorPageImpl getErrorPageImpl() {
        return mErrorPageImpl;
    }

    /**
     * Stores the error page object and gives it the application context of the container view plus
     * a client whose go-home request goes to the web view client when one exists.
     */
    @CalledByNative
    private void setErrorPageImpl(ErrorPageImpl errorPageImpl) {
        mErrorPageImpl = errorPageImpl;
        Context context = ResourcesContextWrapperFactory.get(getAwContents()
                .getWebContents().getViewAndroidDelegate().getContainerView().getContext());
        mErrorPageImpl.setContextAndClient(context.getApplicationContext(), new ErrorPageImpl.ErrorPageClient() {
            @Override
            public void onGoHomePage() {
                if (getWebViewClient() != null) getWebViewClient().onGoHomePage();
            }

            @Override
            public boolean isBuildInternational() {
                return MiuiStatics.isBuildInternational();
            }
        });
    }

    @CalledByNative
    private void onHang(String hangReport) {
        if (getWebViewClient() != null)
            getWebViewClient().onHang(hangReport);
    }

    @CalledByNative
    public void onFirstVisibleRasterFinish(){
        if(mMiuiDelegate != null) mMiuiDelegate.onFirstVisibleRasterFinish();
    }

    /**
     * Native ID reported by onNativeIDChanged; -1 means none has been reported yet.
     */
    private long mNativeOpaqueID = -1;
    @CalledByNative
    public void onNativeIDChanged(long nativeID) {
        mNativeOpaqueID = nativeID;
    }

    /**
     * Shares a session with another instance only after that instance has received a native ID;
     * until then the call does nothing.
     */
    public void shareSessionWithContents(MiuiContents webView) {
      if (webView.mNativeOpaqueID != -1) {
          nativeShareSessionWithViewID(mNativePointer, webView.mNativeOpaqueID);
      }
    }

    @CalledByNative
    private void onRenderingProgressUpdated(int progress) {
        if (getWebViewClient() != null) getWebViewClient().onRenderingProgressUpdated(progress);
    }

    @CalledByNative
    private void onPageContentCopy(String content) {
        if (getWebViewClient() != null) getWebViewClient().onPageContentCopy(content);
    }

    @CalledByNative
    private void onUserActionToPost() {
        if (getWebViewClient() != null) getWebViewClient().onUserActionToPost();
    }

    private boolean isScrollInProgess() {
        return false;
    }

    /**
     * Every native method below except nativeInit takes the peer address returned by nativeInit as
     * its first argument.
     */
    private native long nativeInit();
    private native void nativeDestroy(long nativeMiuiContents);

    private native void nativeSetNewContents(long nativeMiuiContents, WebContents webContents);

    private native void nativeUpdateSettings(long nativeMiuiContents);

    private native void nativeWasResized(long nativeMiuiContents);

    private native void nativeRequestNavigateBackForwardTo(long nativeMiuiContents);

    private native void nativeRequestNavigateBackForwardFrom(long nativeMiuiContents);

    private native void nativeUpdateHistoryBackForwardListCount(long nativeMiuiContents,
                                                                int backListCount, int forwardListCount);

    private native void nativeSavePage(long nativeMiuiContents,String baseName,String location,SavePageCallback savePageCallback);

    private native int nativeCalculateAdsCount(long nativeMiuiContents);

    private native void nativeHideAndBlockFocusNode(long nativeMiuiContents);

    private native boolean nativeCanMarkFocusNodeAsAd(long nativeMiuiContents);

    private native void nativeSelectText(long nativeMiuiContents, float x, float y);

    private native void nativeExtentSelect(long nativeMiuiContents);

    private native void nativeSetReadModeResourceSavingPath(long nativeMiuiContents, String path);

    private native boolean nativeCheckIfReadModeAvailable(long nativeMiuiContents, boolean isOnline);

    private native boolean nativeCheckIfSaveImageFromCacheAvailable(long nativeMiuiContents,
                                                                    String ImageSrc, String themeColor);

    private native void nativeUpdateFixedLayoutSize(long nativeMiuiContents);

    private native void nativeForceScrollFocusedEditableNodeIntoView(long nativeMiuiContents);

    private native void nativeUpdateBrowserControlsState(long nativeMiuiContents, boolean enableHiding,
                                                         boolean enableShowing, boolean animate);
    private native void nativeAllowPasswordSaving(long nativeMiuiContents, long formData, boolean allow);
    private native void nativeReleaseResources(long nativeMiuiContents);
    private native void nativeShareSessionWithViewID(long nativeMiuiContents, long nativeMiuiOpaqueID);
    public static void runGpuTasks() { }
}
