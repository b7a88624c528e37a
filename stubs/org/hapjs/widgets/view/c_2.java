// Stand-in for the quick-app framework's web view (absent from this repo): a WebView that hands its downloads to the system download manager.
package org.hapjs.widgets.view;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebView;

import org.hapjs.component.Component;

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
