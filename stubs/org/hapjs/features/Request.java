// Stand-in for the quick-app framework's download feature (absent from this repo): download queues a file with the system download manager through the hook a vendor overrides; onDownloadComplete answers when it is done.
package org.hapjs.features;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.json.JSONObject;

public class Request extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        switch (request.a()) {
            case "download":
                return download(request);
            case "onDownloadComplete":
                onDownloadComplete(request);
                return null;
            default:
                return ag.e;
        }
    }

    /** {url, header, filename, description} answers {token}, the download's id. */
    private ag download(af request) throws Exception {
        JSONObject params = request.c();
        String url = params.optString("url");
        if (TextUtils.isEmpty(url)) {
            return new ag(202, "url not define");
        }
        String filename = params.optString("filename");
        Uri target = TextUtils.isEmpty(filename) ? null : Uri.parse(filename);
        DownloadManager.Request downloadRequest =
                a(request.e(), Uri.parse(url), target, params.optJSONObject("header"), "GET");
        downloadRequest.setDescription(params.optString("description"));
        DownloadManager manager = manager(request.g().a());
        long id = manager.enqueue(downloadRequest);
        return new ag(new JSONObject().put("token", String.valueOf(id)));
    }

    /** {token} answers {uri} once the download has succeeded, or 1000 when it failed. */
    private void onDownloadComplete(af request) throws Exception {
        long id = Long.parseLong(request.c().getString("token"));
        Context context = request.g().a().getApplicationContext();
        if (answerIfDone(context, id, request)) {
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id
                        && answerIfDone(context, id, request)) {
                    context.unregisterReceiver(this);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    private boolean answerIfDone(Context context, long id, af request) {
        try (Cursor cursor = manager(context).query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor == null || !cursor.moveToFirst()) {
                request.d().a(new ag(1001, "no such download: " + id));
                return true;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                request.d().a(new ag(new JSONObject().put("uri", uri)));
                return true;
            } else if (status == DownloadManager.STATUS_FAILED) {
                request.d().a(new ag(1000, "download failed"));
                return true;
            }
            return false;
        } catch (Exception ex) {
            request.d().a(a(request, ex));
            return true;
        }
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The system download of uri to filename (or the app's download folder), with the page's headers. */
    protected DownloadManager.Request a(c_2 appContext, Uri uri, Uri filename, JSONObject headers, String method)
            throws org.json.JSONException {
        DownloadManager.Request request = new DownloadManager.Request(uri);
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                request.addRequestHeader(key, headers.getString(key));
            }
        }
        if (filename != null) {
            request.setDestinationUri(filename);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return request;
    }
}
