/*
 * Per-instance WebView flags that native code reads through the @CalledByNative getters. Each
 * setter returns early when the value is unchanged; otherwise it stores the value and asks the
 * MiuiDelegate to push updated settings.
 */
package com.miui.webview;

import com.miui.org.chromium.base.annotations.CalledByNative;

public class MiuiSettings {

  private boolean mIsIncognito = false;
  private boolean mForceEnableZoom = false;
  /**
   * Has no initializer, so it starts false like the other flags.
   */
  private boolean mFixedLayoutEnabled;
  private boolean mUseCustomScrollbars = false;
  private boolean mPageIsAds = false;

  /**
   * Must be non-null, since every effective change calls it.
   */
  private MiuiDelegate mDelegate;

  public MiuiSettings(MiuiDelegate miuiDelegate) {
    mDelegate = miuiDelegate;
  }

  private void updateSettings() {
    mDelegate.updateSettings();
  }

  public void setIsIncognito(boolean isIncognito) {
    if (isIncognito == mIsIncognito) return;
    mIsIncognito = isIncognito;
    updateSettings();
  }

  @CalledByNative
  public boolean getIsIncognito() {
    return mIsIncognito;
  }

  public void setForceEnableZoom(boolean forceEnableZoom) {
      if (forceEnableZoom == mForceEnableZoom) return;
      mForceEnableZoom = forceEnableZoom;
      updateSettings();
  }

  @CalledByNative
  private boolean getForceEnableZoom() {
      return mForceEnableZoom;
  }

  public void setFixedLayoutEnabled(boolean fixedLayoutEnabled) {
        if (fixedLayoutEnabled == mFixedLayoutEnabled) return;
        mFixedLayoutEnabled = fixedLayoutEnabled;
        updateSettings();
    }

  @CalledByNative
  public boolean getFixedLayoutEnabled() {
    return mFixedLayoutEnabled;
  }

  public void setUseCustomScrollbars(boolean useCustomScrollbars) {
    if (useCustomScrollbars == mUseCustomScrollbars) return;
    mUseCustomScrollbars = useCustomScrollbars;
    updateSettings();
  }

  @CalledByNative
  public boolean getUseCustomScrollbars() {
    return mUseCustomScrollbars;
  }

  /**
   * Works as a one-way latch: it can only turn the flag on, and later calls do nothing and trigger
   * no update.
   */
  public void markPageIsAds() {
    if (mPageIsAds) return;
    mPageIsAds = true;
    updateSettings();
  }

  @CalledByNative
  public boolean getPageIsAds() {
    return mPageIsAds;
  }
}
