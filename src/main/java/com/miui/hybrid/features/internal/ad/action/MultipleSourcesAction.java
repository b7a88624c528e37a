/*
 * Handles an ad click by trying several targets in turn, each read from the AdResponse fields. It
 * first tries a float-card download when the package is not installed, then the deeplink. After
 * that, depending on targetType, it opens a landing page or a market detail page, with actionUrl
 * as the fallback. It stops at the first step that succeeds, and each outcome is logged.
 */
package com.miui.hybrid.features.internal.ad.action;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.utils.MarketUtils;
import com.miui.hybrid.features.internal.ad.utils.NavigationUtils;

class MultipleSourcesAction extends Action {
  static final String NAME = "MultipleSourcesAction";

  @Override
  public void onExecute(Context context, AdResponse clickMode, String downloadApkKey) {
    String floatCardData = (String) clickMode.getAdField("floatCardData");
    String packageName = (String) clickMode.getAdField("packageName");

    // The && short-circuits, so a float card is never tried when the package is already installed.
    // A failed float-card download falls through to the deeplink.
    if (!MarketUtils.isPackageInstalled(context, packageName) && MarketUtils.downloadByFloatCard(context, floatCardData, downloadApkKey)) {
      Log.i(NAME, " downloadByFloat success!");
      return;
    }

    String deepLink = (String) clickMode.getAdField("deeplink");
    int targetType = -1;
    if (clickMode.hasAdField("targetType")) {
      // targetType stays -1 when the field is absent, which matches no case. A stored value must
      // be an Integer, or the cast throws.
      targetType = (int) clickMode.getAdField("targetType");
    }
    Log.i(NAME, "onButtonClick:targetType:" + targetType + " deepLink:" + deepLink);
    // targetType matters only when the deeplink does not navigate: 1 opens landingPageUrl, 2 opens
    // the market detail page, and any other value does nothing.
    if (!NavigationUtils.navigate(context, deepLink, null)) {
      switch (targetType) {
        case 1:
          String landingPageUrl = (String) clickMode.getAdField("landingPageUrl");
          boolean result = MarketUtils.openAppLink(context, landingPageUrl);
          Log.i(NAME, "openBrowser:" + landingPageUrl + " result:" + result);
          break;
        case 2:
          boolean opened = MarketUtils.openMarketDetail(context, clickMode);
          opened = downloadDetail(context, clickMode, opened);
          Log.i(NAME, "downloadDetail: result:" + opened);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Returns true if the market page opened or, failing that, if navigation to actionUrl succeeded.
   */
  private boolean downloadDetail(Context context, AdResponse clickMode, boolean marketOpened) {
    if (!marketOpened) {
      String actionUrl = (String) clickMode.getAdField("actionUrl");
      marketOpened = NavigationUtils.navigate(context, actionUrl, null);
    }
    return marketOpened;
  }
}
