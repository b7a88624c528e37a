/*
 * Java side of a native media feature object. Native code creates the single instance through
 * createInstance, passing a native handle that the instance methods hand back to every native
 * query. The constructor builds a default JSON configuration from the device model, the SDK level
 * and localized strings, and pushes it to native with nativeSetFeature. The @CalledByNative
 * getters answer native queries from Java state, and their values match those written into the
 * default configuration.
 */
package com.miui.webview.media;

import android.content.Context;
import android.os.Build;

import com.miui.com.android.webview.chromium.RR;
import com.miui.com.android.webview.chromium.WebViewDelegateFactory;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;
import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;
import com.miui.webview.LogUtil;

@JNINamespace("miui")
class RuntimeMediaFeature {
    private static final String TAG = "MiuiVideo-MediaRuntimeFeature";
    private static RuntimeMediaFeature mInstance = null;
    /**
     * Static but filled only by the constructor, so getDefaultFeature returns null before the
     * first instance exists.
     */
    private static String DEFAULT_CONFIG = null;
    /**
     * True only when Build.DEVICE is exactly "pisces"; it turns off the float-window and
     * fullscreen support flags.
     */
    public static final boolean IS_MI3TD = "pisces".equals(Build.DEVICE);
    private Context mContext;

    private long mNativeRuntimeMediaFeature;
    protected static native void nativeGetJavaRuntimeMediaFeature();
    protected native boolean nativeGetDebug(long nativeRuntimeMediaFeature);
    protected native boolean nativeCheckPanoramicVideo(long nativeRuntimeMediaFeature, String url);
    protected native String nativeGetVideoPlayerEngine(long nativeRuntimeMediaFeature);
    protected native boolean nativeEnableMediaCache(long nativeRuntimeMediaFeature);
    protected native int nativeGetDatasourceType(long nativeRuntimeMediaFeature);
    protected native void nativeSetFeature(long newFeature, String features);
    private RuntimeMediaFeature(long nativeRuntimeMediaFeature) {
        mContext = ResourcesContextWrapperFactory.get(WebViewDelegateFactory.getWebViewDelegate().getApplication());
        mNativeRuntimeMediaFeature = nativeRuntimeMediaFeature;
        // Example: on a device other than "pisces" with SDK level 22, both webkit support flags
        // and use_single_surfacetexture are written as true; at SDK 23 or above
        // use_single_surfacetexture becomes false.
        DEFAULT_CONFIG = "{\"default_play_type\": 1,"
                + "\"native_inline\": [],"
                + "\"chromium_inline\": [],"
                + "\"player_engine\": \"\","
                + "\"media_cache\": true,"
                + "\"datasource_type\": 1,"
                + "\"debug\": false,"
                + "\"webmediaplayer_type\": \"MIUI\","
                + "\"webkit_floatscreen_support\": " + !IS_MI3TD + ","
                + "\"webkit_fullscreen_support\": " + !IS_MI3TD + ","
                + "\"use_single_surfacetexture\": " + (Build.VERSION.SDK_INT < 23) + ","
                + "\"float_window_string\": \"" + mContext.getResources().getString(RR.string.video_float_window) + "\","
                + "\"float_window_playing_string\": \"" + mContext.getResources().getString(RR.string.video_float_window_playing) + "\","
                + "\"require_user_gesture_list\": [\"iqiyi.com\"]"
                + "}";
        nativeSetFeature(nativeRuntimeMediaFeature, DEFAULT_CONFIG);
    }

    public static RuntimeMediaFeature getInstance() {
        // mInstance is set only by createInstance, so this returns null unless createInstance has
        // run by the time the native call returns.
        if (mInstance == null) {
            nativeGetJavaRuntimeMediaFeature();
        }
        return mInstance;
    }


    @CalledByNative
    protected static RuntimeMediaFeature createInstance(long newInstance) {
        // Later calls return the first instance and ignore their handle.
        if (mInstance == null) {
            mInstance = new RuntimeMediaFeature(newInstance);
        }
        return mInstance;
    }

    public  boolean isDebug() {
        return nativeGetDebug(mNativeRuntimeMediaFeature);
    }

    public  boolean checkPanoramicVideo(String url) {
        return nativeCheckPanoramicVideo(mNativeRuntimeMediaFeature, url);
    }

    public  String getVideoPlayerEngine() {
        return nativeGetVideoPlayerEngine(mNativeRuntimeMediaFeature);
    }

    public  boolean enableMediaCache() {
        return nativeEnableMediaCache(mNativeRuntimeMediaFeature);
    }

    /**
     * Replaces the native configuration with the given JSON string, the same path the constructor
     * uses for the default.
     */
    public void setMediaFeatureConfig(String config) {
        nativeSetFeature(mNativeRuntimeMediaFeature, config);
    }


    /**
     * The url is not used; the answer depends only on the device check.
     */
    public  boolean getFloatWindowEnabled(String url) {
        return getChromiumInlineFloatWindowEnabled();
    }

    public  int getDatasourceType() {
        return nativeGetDatasourceType(mNativeRuntimeMediaFeature);
    }

    @CalledByNative
    public boolean checkFloatWindowPermission() {
        //todo
        LogUtil.e(TAG, "!!!!!!!!!!todo");
        return false;
    }

    @CalledByNative
    public String getFloatWindowString() {
        return mContext.getResources().getString(RR.string.video_float_window);
    }

    @CalledByNative
    public String getFloatWindowPlayingString() {
        return mContext.getResources().getString(RR.string.video_float_window_playing);
    }

    @CalledByNative
    public boolean getChromiumInlineFloatWindowEnabled() {
        return !IS_MI3TD;
    }

    @CalledByNative
    public boolean getChromiumInlineFullscreenEnabled() {
        return !IS_MI3TD;
    }

    @CalledByNative
    public boolean usingSingleSurfaceTexture() {
        return Build.VERSION.SDK_INT < 23;
    }

    @CalledByNative
    public String getDefaultFeature() {
        return DEFAULT_CONFIG;
    }
}
