/*
 * Keeps process-wide WebView feature flags that native code reads back through the @CalledByNative
 * getters. Most setters follow one pattern: ignore an unchanged value, store the field, OR the
 * matching SETTING_* bit into mSettingsChanged, then call updateSettings. updateSettings first has
 * MiuiStatics push the settings, then hands the bitmask to every still-reachable listener and
 * resets it to 0. Listeners are held as weak references, and cleared entries are pruned on add and
 * remove. The accessibility, WebGL and error-page setters depart from this pattern in the ways
 * noted at each.
 */
package com.miui.webview;

import android.content.Context;
import android.text.TextUtils;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stores global miui-specific settings.
 */
@JNINamespace("miui")
public class MiuiGlobalSettings {
    /**
     * Each flag is a distinct bit, so several can be ORed into mSettingsChanged; for example,
     * night mode plus ad block gives 0x1 | 0x4 = 0x5. Listeners test these bits to learn what
     * changed.
     */
    public static final int SETTING_NIGHT_MODE = 0x1;
    public static final int SETTING_CLOUD_SPEED_UP = 0x1 << 1;
    public static final int SETTING_AD_BLOCK = 0x1 << 2;
    public static final int SETTING_CHROMIUM_LOG = 0x1 << 3;
    public static final int SETTING_LOADS_IMAGES_ON_DEMAND = 0x1 << 4;
    public static final int SETTING_SAVE_PASSWORD = 0x1 << 5;
    public static final int SETTING_ANTI_HIJACKING = 0x1 << 6;
    public static final int SETTING_MULTI_WEBVIEW_NAVIGATION = 0x1 << 7;
    public static final int SETTING_USER_AGENT_PROFILE = 0x1 << 8;
    public static final int SETTING_MIUI_VIDEO_ENABLED = 0x1 << 9;
    public static final int SETTING_ACCESSIBILITY_ENABLED = 0x1 << 10;
    public static final int SETTING_ERROR_PAGE_CONFIG = 0x1 << 11;
    public static final int SETTING_DARK_MODE = 0x1 << 12;

    // Values for mErrorPageConfig.
    private static final int ERROR_PAGE_NO_REPLACE = 0;
    private static final int ERROR_PAGE_REPLACE_MAIN_FRAME = 1;
    private static final int ERROR_PAGE_REPLACE_ALL = 2;

    private boolean mAdBlockEnabled = false;
    private boolean mSavePasswordEnabled = false;
    private boolean mLoadsImagesOnDemand = false;
    private boolean mCloudSpeedUpEnabled = false;
    private boolean mMultiWebViewNavigationEnabled = false;
    private boolean mDarkModeEnabled = false;
    private boolean mNightModeEnabled = false;
    private boolean mMiuiVideoEnabled = false;
    private boolean mAccessibilityEnabled = false;
    private boolean mAccessibilityEnabledSet = false;
    private String mUserAgentProfile = null;
    private boolean mChromiumLogEnabled = false;
    private boolean mUseBuiltinMiuiStyle = false;
    /**
     * Holds one of the ERROR_PAGE_* values, which native code reads through getErrorPageConfig.
     */
    private int mErrorPageConfig = ERROR_PAGE_NO_REPLACE;
    private String mErrorPageOverrideString = null;
    private boolean mWebGLNoValidateEnabled = false;

    /**
     * Bitmask of SETTING_* flags changed since the last notification; setters OR into it, and
     * fireListeners hands it out and clears it.
     */
    private int mSettingsChanged;

    /**
     * Created lazily by addListener. Entries are weak references, so registering does not keep a
     * listener alive; callers must hold their own strong reference or the listener silently drops
     * out.
     */
    private ArrayList<WeakReference<MiuiGlobalSettingsListener>> mListeners;

    public MiuiGlobalSettings() {
    }

    public void addListener(MiuiGlobalSettingsListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<WeakReference<MiuiGlobalSettingsListener>>();
        }
        // Prunes entries whose listener was garbage collected before checking for duplicates. The
        // index advances only when nothing was removed, because removal shifts the next entry into
        // slot i.
        int i = 0;
        while (i < mListeners.size()) {
            if (mListeners.get(i).get() == null) {
                mListeners.remove(i);
            } else {
                ++i;
            }
        }
        // Duplicates are detected with equals, so adding the same listener twice leaves a single
        // entry.
        for (WeakReference<MiuiGlobalSettingsListener> l : mListeners) {
            if (l.get() != null && l.get().equals(listener)) {
                // Listener already registered, ignore
                return;
            }
        }
        mListeners.add(new WeakReference<MiuiGlobalSettingsListener>(listener));
    }

    public void removeListener(MiuiGlobalSettingsListener listener) {

        if (mListeners == null) {
            return;
        }
        // Drops every entry equal to the listener and, along the way, any cleared reference, using
        // the same shift-aware index walk as addListener.
        int i = 0;
        while (i < mListeners.size()) {
            MiuiGlobalSettingsListener l = mListeners.get(i).get();
            if (l == null || l.equals(listener)) {
                mListeners.remove(i);
            } else {
                ++i;
            }
        }
    }

    public void setUseBuiltinMiuiStyle(boolean useBuiltinMiuiStyle) {
    }

    public boolean getUseBuiltinMiuiStyle() {
        return mUseBuiltinMiuiStyle;
    }

    @CalledByNative
    public boolean getMiuiVideoEnabled() {
        return mMiuiVideoEnabled;
    }

    public void setMiuiVideoEnabled(boolean miuiVideoEnabled) {
        // An unchanged value is a no-op. Otherwise the field is stored first, so native code and
        // listeners read the new value, and then the bit is recorded and updateSettings runs.
        if (mMiuiVideoEnabled != miuiVideoEnabled) {
            mMiuiVideoEnabled = miuiVideoEnabled;
            mSettingsChanged |= SETTING_MIUI_VIDEO_ENABLED;
            updateSettings();
        }
    }

    private void fireListeners() {
        if (mListeners == null) {
            // Clearing the mask even with no listeners keeps old bits from leaking into a later
            // notification.
            mSettingsChanged = 0;
            return;
        }
        for (WeakReference<MiuiGlobalSettingsListener> listenerRef : mListeners) {
            MiuiGlobalSettingsListener l = listenerRef.get();
            if (l != null) {
                // Every live listener receives the same accumulated mask; the mask is reset only
                // after the loop.
                l.onSettingsChange(this, mSettingsChanged);
            }
        }
        mSettingsChanged = 0;
    }

    @CalledByNative
    private void updateSettings() {
        // Pushes settings to MiuiStatics before listeners run. Native code can also call this
        // directly, in which case listeners receive whatever bits are pending, possibly 0.
        MiuiStatics.getInstance().updateSettings();
        fireListeners();
    }

    @CalledByNative
    public boolean getSavePassword() {
        return mSavePasswordEnabled;
    }

    public void setSavePassword(boolean savePasswordEnabled) {
        if (mSavePasswordEnabled != savePasswordEnabled) {
            mSavePasswordEnabled = savePasswordEnabled;
            mSettingsChanged |= SETTING_SAVE_PASSWORD;
            updateSettings();
        }
    }

    public boolean getAccessibilityEnabled() {
        return mAccessibilityEnabled;
    }

    public void setAccessibilityEnabled(boolean enabled) {
        // Applies only while mAccessibilityEnabledSet is false. Unlike the other setters, it does
        // not compare with the old value, record a change bit or notify listeners; it forwards the
        // value straight to MiuiStatics.
        if (!mAccessibilityEnabledSet) {
            mAccessibilityEnabled = enabled;
            MiuiStatics.getInstance().setAccessibilityEnabled(enabled);
        }
    }

    @CalledByNative
    public boolean getLoadsImagesOnDemand() {
        return mLoadsImagesOnDemand;
    }

    public void setLoadsImagesOnDemand(boolean loadsImagesOnDemand) {
        if (mLoadsImagesOnDemand != loadsImagesOnDemand) {
            mLoadsImagesOnDemand = loadsImagesOnDemand;
            mSettingsChanged |= SETTING_LOADS_IMAGES_ON_DEMAND;
            updateSettings();
        }
    }

    @CalledByNative
    public boolean getCloudSpeedUpEnabled() {
        return mCloudSpeedUpEnabled;
    }

    public void setCloudSpeedUpEnabled(boolean enabled) {
        if (mCloudSpeedUpEnabled != enabled) {
            mCloudSpeedUpEnabled = enabled;
            mSettingsChanged |= SETTING_CLOUD_SPEED_UP;
            updateSettings();
        }
    }

    @CalledByNative
    public boolean getAdBlockEnabled() {
        return mAdBlockEnabled;
    }

    public void setAdBlockEnabled(boolean adBlockEnabled) {
        if (mAdBlockEnabled != adBlockEnabled) {
            mAdBlockEnabled = adBlockEnabled;
            mSettingsChanged |= SETTING_AD_BLOCK;
            updateSettings();
        }
    }

    public void setAdBlockEnabled(Context context, boolean adBlockEnabled) {
        // Rules are refreshed on every call, even when the flag did not change and no notification
        // was sent.
        setAdBlockEnabled(adBlockEnabled);
        AdBlockHelper.getInstance().updateRules(context);
    }

    @CalledByNative
    public boolean getNightModeEnabled() {
        return mNightModeEnabled;
    }

    @CalledByNative
    public boolean getMultiWebViewNavigationEnabled() {
        return mMultiWebViewNavigationEnabled;
    }

    public void setMultiWebViewNavigationEnabled(boolean enabled) {
        if (mMultiWebViewNavigationEnabled != enabled) {
            mMultiWebViewNavigationEnabled = enabled;
            mSettingsChanged |= SETTING_MULTI_WEBVIEW_NAVIGATION;
            updateSettings();
        }
    }

    @CalledByNative
    public boolean getDarkModeEnabled() {
        return mDarkModeEnabled;
    }

    public void setDarkModeEnabled(boolean enabled) {
        if (mDarkModeEnabled != enabled) {
            mDarkModeEnabled = enabled;
            mSettingsChanged |= SETTING_DARK_MODE;
            updateSettings();
        }
    }

    public void setNightModeEnabled(boolean enabled) {
        if (mNightModeEnabled != enabled) {
            mNightModeEnabled = enabled;
            mSettingsChanged |= SETTING_NIGHT_MODE;
            updateSettings();
        }
    }

    public void setUserAgentProfile(String profile) {
        // TextUtils.equals handles null on either side, so setting null when the profile is
        // already null does not notify.
        if (!TextUtils.equals(mUserAgentProfile, profile)) {
            mUserAgentProfile = profile;
            mSettingsChanged |= SETTING_USER_AGENT_PROFILE;
            updateSettings();
        }
    }

    @CalledByNative
    public String getUserAgentProfile() {
        return mUserAgentProfile;
    }

    @CalledByNative
    public boolean getChromiumLogEnabled() {
        return mChromiumLogEnabled;
    }

    public void setChromiumLogEnabled(boolean enabled) {
        if (mChromiumLogEnabled != enabled) {
            mChromiumLogEnabled = enabled;
            // The log switch is applied to LogUtil before listeners are notified.
            LogUtil.setChromiumLogEnabled(enabled);
            mSettingsChanged |= SETTING_CHROMIUM_LOG;
            updateSettings();
        }
    }

    @CalledByNative
    public int getErrorPageConfig() {
        return mErrorPageConfig;
    }

    @CalledByNative
    public String getErrorPageOverrideString() {
        return mErrorPageOverrideString;
    }

    public void setWebGLNoValidateEnabled(boolean enabled) {
        if (mWebGLNoValidateEnabled != enabled) {
            // No SETTING_* bit is recorded here, so listeners receive a mask without a bit for
            // this change; the mask is 0 unless other bits are pending.
            mWebGLNoValidateEnabled = enabled;
            updateSettings();
        }
    }

    @CalledByNative
    public boolean getWebGLNoValidateEnabled() {
        return mWebGLNoValidateEnabled;
    }

    public void setErrorPageConfig(boolean enabled, boolean allFramesHandled,
                                 String errorPageOverrideString) {
        int errorPageConfig;
        // Example: enabled=true with allFramesHandled=false gives ERROR_PAGE_REPLACE_MAIN_FRAME
        // (1), and enabled=true with allFramesHandled=true gives ERROR_PAGE_REPLACE_ALL (2).
        // Whenever enabled is false the result is ERROR_PAGE_NO_REPLACE (0), whatever
        // allFramesHandled is.
        if (!enabled) {
            errorPageConfig = ERROR_PAGE_NO_REPLACE;
        } else {
            if (allFramesHandled) {
                errorPageConfig = ERROR_PAGE_REPLACE_ALL;
            } else {
                errorPageConfig = ERROR_PAGE_REPLACE_MAIN_FRAME;
            }
            // The override string is stored only when enabled, and disabling leaves the previous
            // string in place.
            mErrorPageOverrideString = errorPageOverrideString;
        }
        // Change detection looks only at the config value, so a new override string with the same
        // mode is stored without notifying anyone.
        if (mErrorPageConfig != errorPageConfig) {
            mErrorPageConfig = errorPageConfig;
            mSettingsChanged |= SETTING_ERROR_PAGE_CONFIG;
            updateSettings();
        }
    }
}
