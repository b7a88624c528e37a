/*
 * Handles an ad click by trying several destinations in a fixed order until one succeeds. If the
 * advertised package is not installed, a float-card download is tried first and ends the click
 * when it succeeds. Otherwise the deeplink, the market detail page, a non-http url, the phone
 * number and an http url given to launchMarket are tried in turn, with a log line if all fail.
 */
package com.miui.hybrid.game.ad.sdk.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.game.ad.sdk.config.AdTypeHelper;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.utils.MarketUtils;
import com.miui.hybrid.game.ad.sdk.utils.NavigationUtil;

/**
 * 多落点处理
 */
class MultipleSourcesAction extends BaseAction {
    private int adType;

    public MultipleSourcesAction(int adType) {
        this.adType = adType;
    }

    @Override
    public void onClick(Context context, AdData adData, String upId) {
        final String floatCardData = (String) adData.getValue("floatCardData");
        boolean isPackageInstalled = MarketUtils.isPackageInstalled(context,
                (String) adData.getValue("packageName"));
        if (!isPackageInstalled && MarketUtils.downloadByFloat(context, floatCardData, upId)) {
            return;
        }
        String packageName = null;
        String deeplink = (String) adData.getValue("deeplink");
        String url = adData.getString("actionUrl");
        // An actionUrl starting with "http" moves into packageName and clears url; any other
        // non-empty value stays in url.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                packageName = url;
                url = null;
            }
        } else {
            url = null;
        }
        String landingPageUrl = adData.getString("landingPageUrl");
        if (!TextUtils.isEmpty(landingPageUrl)) {
            if (landingPageUrl.startsWith("http")) {
                packageName = landingPageUrl;
            } else {
                url = landingPageUrl;
            }
        }
        String phoneNumber = adData.getString("phoneNumber");
        // True only for an uninstalled package whose adType maps to 1 or 3, that is codes 50, 51,
        // 20 and 21.
        boolean hasLandingPage = !isPackageInstalled && AdTypeHelper.isSpecialAdType(adType);
        boolean result = NavigationUtil.openUrl(context, deeplink, null);
        if (!result) {
            result = MarketUtils.openMarketDetail(context, adData, hasLandingPage);
            if (!result && url != null) {
                result = NavigationUtil.openUrl(context, url, null);
            }
            if (!result && phoneNumber != null) {
                result = NavigationUtil.dial(context, phoneNumber);
            }
            if (!result && packageName != null) {
                result = MarketUtils.launchMarket(context, packageName);
            }
            if (!result) {
                Log.i("MultipleSourcesAction", "onButtonClick:fail:" + adData);
            }
        }
    }

    @Override
    public String getActionName() {
        // The same string ActionFactory.create switches on.
        return "MultipleSourcesAction";
    }
}
