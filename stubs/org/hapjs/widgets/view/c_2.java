// Stand-in for the quick-app framework's web view (absent from this repo): a WebView that hands its downloads to the system download manager and applies the "WebviewSettingProvider" white lists.
package org.hapjs.widgets.view;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.hapjs.component.Component;
import org.hapjs.runtime.ProviderManager;

public class c_2 extends WebView {
    private Component component;

    public c_2(Context context) {
        super(context);
        a();
    }

    /** Sets the view up; called once from the constructor. */
    protected void a() {
        getSettings().setJavaScriptEnabled(true);
        setDownloadListener((url, userAgent, contentDisposition, mimetype, length) -> {
            String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
            DownloadManager manager =
                    (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(a(Uri.parse(url), contentDisposition, mimetype, filename, userAgent));
            }
        });
        setWebViewClient(new WebViewClient() {
            /** A page of another scheme opens in its app only when the "WebviewSettingProvider" list names it. */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                org.hapjs.bridge.provider.a.c settings = ProviderManager.getDefault().getProvider("WebviewSettingProvider");
                for (org.hapjs.bridge.provider.a.b rule : settings == null
                        ? java.util.Collections.<org.hapjs.bridge.provider.a.b>emptyList() : settings.a()) {
                    if (rule.a().a(url)) {
                        try {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(rule.b())
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException e) {
                            // The named app is not installed: the page stays.
                        }
                        return true;
                    }
                }
                return true;
            }

            /** A certificate error passes only for a url of the provider's SSL white list. */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                org.hapjs.bridge.provider.a.c settings = ProviderManager.getDefault().getProvider("WebviewSettingProvider");
                if (settings != null) {
                    for (org.hapjs.bridge.provider.a.d rule : settings.b()) {
                        if (rule.a(error.getUrl())) {
                            handler.proceed();
                            return;
                        }
                    }
                }
                handler.cancel();
            }
        });
    }

    /** The request for one download. */
    protected DownloadManager.Request a(Uri uri, String contentDisposition, String mimetype,
            String filename, String userAgent) {
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType(mimetype);
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(filename);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return request;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
}
