/*
 * Wraps MediaMetadataRetriever for one-shot frame grabs. File URIs are read by path. Other URIs
 * are read over the network with Cookie, User-Agent and Referer headers, unless localOnly forbids
 * it. The retriever is released in finally on every path, and failures are logged and returned as
 * null.
 */
package com.miui.webview.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.webview.LogUtil;

import java.util.HashMap;
import java.util.Map;

/** Takes one frame of a video, read from a file or over HTTP with the page's cookies. */
class VideoImageRetriever {
    private static final String TAG = "MiuiVideo-ImageRetriever";

    private final Uri mUri;
    private final String mCookies;
    private final String mUserAgent;
    private final String mReferer;
    private final boolean mLocalOnly;

    /** localOnly: only a local file may be read. */
    VideoImageRetriever(Uri uri, String cookies, String userAgent, String referer, boolean localOnly) {
        mUri = uri;
        mCookies = cookies;
        mUserAgent = userAgent;
        mReferer = referer;
        mLocalOnly = localOnly;
    }

    /** Returns the frame at timeUs, or null. */
    public Bitmap retrieverImage(long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only the file scheme counts as local. Content and other schemes take the network
            // branch, or return null when localOnly is set.
            if ("file".equals(mUri.getScheme())) {
                retriever.setDataSource(mUri.getPath());
            } else if (mLocalOnly) {
                return null;
            } else {
                Map<String, String> headers = new HashMap<>();
                // Empty or null values are left out rather than sent as blank headers.
                if (!TextUtils.isEmpty(mCookies)) headers.put("Cookie", mCookies);
                if (!TextUtils.isEmpty(mUserAgent)) headers.put("User-Agent", mUserAgent);
                if (!TextUtils.isEmpty(mReferer)) headers.put("Referer", mReferer);
                retriever.setDataSource(mUri.toString(), headers);
            }
            // timeUs is in microseconds. OPTION_CLOSEST_SYNC returns the nearest key frame, so the
            // image may come from a slightly different time.
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            // setDataSource and getFrameAtTime report bad sources with runtime exceptions, which
            // end here as null.
            LogUtil.e(TAG, "retrieve frame failed " + e);
            return null;
        } finally {
            try {
                // Also runs on the early localOnly return; any exception from release is swallowed
                // so it cannot replace the result.
                retriever.release();
            } catch (Exception e) {
                // Released anyway.
            }
        }
    }
}
