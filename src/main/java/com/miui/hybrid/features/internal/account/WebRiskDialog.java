/*
 * RiskDialog variant that hosts the page in a plain WebView with JavaScript on and an SNS user
 * agent, and adds the current locale to the URL. It detects the end of the bind flow from cookies
 * whenever the page navigates, then hands the passToken and userId cookies to handleLoginEnd.
 */
package com.miui.hybrid.features.internal.account;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.xiaomi.passport.snscorelib.SNSManager;
import com.xiaomi.passport.snscorelib.internal.utils.SNSCookieManager;

import java.util.Locale;

public class WebRiskDialog extends RiskDialog {
    public WebRiskDialog(@NonNull Context context, @NonNull String serviceId) {
        super(context, serviceId);
    }

    @Override
    protected WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        String userAgent = SNSManager.getUserAgent(context);
        // Example: a base agent "UA" becomes "UA AndroidSnsSDK/1.0".
        webView.getSettings().setUserAgentString(userAgent + " AndroidSnsSDK" + "/" + "1.0");
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebRiskDialog.CookieWebViewClient());
        return webView;
    }

    @Override
    protected void loadUrl(String url) {
        String locale = SNSManager.getLocaleString(Locale.getDefault());
        // Appended with "&", so the url is expected to already have a query string: "page?x=1"
        // becomes "page?x=1&_locale=" followed by the locale string.
        webView.loadUrl(url + "&_locale=" + locale);
    }

    private class CookieWebViewClient extends WebViewClient {
        private CookieWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookieStr = cookieManager.getCookie(url);
            // With no cookie for this URL, the base client decides as usual.
            if (TextUtils.isEmpty(cookieStr)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else if (cookieStr.contains("sns-bind-step") && (cookieStr.contains("bind-finish")
                    || cookieStr.contains("bind-cancel"))) {
                String passToken = SNSCookieManager.extractFromCookieString(cookieStr, "passToken");
                String userId = SNSCookieManager.extractFromCookieString(cookieStr, "userId");
                WebRiskDialog.this.handleLoginEnd(userId, passToken);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
