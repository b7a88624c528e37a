/*
 * Builds an ExoPlayer media source for a URI, choosing DASH, SmoothStreaming, HLS or progressive
 * extraction from the type that Util.inferContentType reports. buildMediaSource must run first. It
 * stores the data source factories, user agent, headers and content type, which
 * buildHlsMediaSource, buildHttpMediaSource and the getters reuse later. release drops the
 * handler, context and both factories, so any builder call after it passes null factories along.
 */
package com.miui.webview.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.ArrayMap;

import com.miui.com.google.android.exoplayer2.extractor.Extractor;
import com.miui.com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.miui.com.google.android.exoplayer2.source.MediaSource;
import com.miui.com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.miui.com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.miui.com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.miui.com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.miui.com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.miui.com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.miui.com.google.android.exoplayer2.util.Util;
import com.miui.webview.LogUtil;

import java.io.IOException;
import java.util.Map;

class ExoMediaSource {

    private static final String TAG = "MiuiVideo-ExoSource";

    private Context mContext;
    private Handler mHandler;
    private int mContentType;
    private boolean mCanAccessHttp;
    private DataSource.Factory mMediaDataSourceFactory;
    private DataSource.Factory mUpstreamDataSourceFactory;
    private String mUserAgent;
    private Map<String, String> mHeaders;

    public ExoMediaSource(Context context, Handler handler, boolean canAccessHttp) {
        mContext = context;
        mHandler = handler;
        mCanAccessHttp = canAccessHttp;
    }

    public MediaSource buildMediaSource(Uri uri, String userAgent, String cookies,
                                        String referer, DefaultBandwidthMeter bandwidthMeter)
            throws IOException {
        // The helper gets the negation of mCanAccessHttp. A null result is turned into an
        // IOException naming the URI, so no source is built.
        DataSource.Factory dataSourceFactory = DataSourceHelper.createDataSourceFactory(
                uri, userAgent, cookies, referer, !mCanAccessHttp);
        if (dataSourceFactory == null) {
            throw new IOException("not support " + uri.toString());
        }
        if (LogUtil.getChromiumLogEnabled()) {
            LogUtil.d(TAG, "create dataSourceFactory " + dataSourceFactory);
        }
        // The upstream factory is made from the same URI, agent, cookies and referer but without
        // the access flag. HLS sources pair it with the main factory, and buildHttpMediaSource
        // uses it alone.
        mUpstreamDataSourceFactory = DataSourceHelper.createUpstreamDataSourceFactory(
                uri, userAgent, cookies, referer);
        mMediaDataSourceFactory = dataSourceFactory;
        mUserAgent = userAgent;
        // The map always holds two keys, Cookie and Referer, even when their values are null, and
        // getHeaders returns this same instance.
        mHeaders = new ArrayMap<>(2);
        mHeaders.put("Cookie", cookies);
        mHeaders.put("Referer", referer);
        //这里通过uri判断数据类型
        mContentType = Util.inferContentType(uri);
        switch (mContentType) {
            //如果是dash
            case 0:
                // The manifest is loaded through a new HTTP factory that carries only the user
                // agent, so cookies and referer reach only the chunk requests made through
                // dataSourceFactory.
                return new DashMediaSource(
                        uri,
                        new DefaultDataSourceFactory(mContext, null,
                                new DefaultHttpDataSourceFactory(userAgent, null)),
                        new DefaultDashChunkSource.Factory(dataSourceFactory),
                        mHandler,
                        null);
            //如果是ss
            case 1:
                return new SsMediaSource(
                        uri,
                        new DefaultDataSourceFactory(mContext, null,
                                new DefaultHttpDataSourceFactory(userAgent, null)),
                        new DefaultSsChunkSource.Factory(dataSourceFactory),
                        mHandler,
                        null);
            //如果是hls
            case 2:
                MultiHlsDataSourceFactory multiHlsDataSourceFactory =
                        new MultiHlsDataSourceFactory(dataSourceFactory, mUpstreamDataSourceFactory);
                return new MultiHlsMediaSource(uri, multiHlsDataSourceFactory, 3, mHandler,
                        null, mCanAccessHttp);
            //如果是其他
            case 3:
                // This is the progressive path, using the default extractor factory;
                // buildHttpMediaSource differs by asking for the unfiltered extractor list.
                return new ExtractorMediaSource(uri, dataSourceFactory,
                        new ExoPlayerExtractorsFactory(), mHandler, null);
            default:
                // Reached only when the inferred type falls outside 0 to 3.
                throw new IllegalStateException("Unsupported type: " + mContentType);
        }
    }

    /**
     * Changes only the value getContentType reports; no source is rebuilt.
     */
    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    public int getContentType() {
        return mContentType;
    }

    /**
     * Forces the HLS path for any URI, reusing the factories saved by the last buildMediaSource
     * call; before that call both factories are null.
     */
    public MediaSource buildHlsMediaSource(Uri uri) {
        MultiHlsDataSourceFactory multiHlsDataSourceFactory =
                new MultiHlsDataSourceFactory(mMediaDataSourceFactory, mUpstreamDataSourceFactory);
        return new MultiHlsMediaSource(uri, multiHlsDataSourceFactory, 3, mHandler, null, mCanAccessHttp);
    }

    /**
     * Progressive source over the upstream factory alone, whose extractor factory returns
     * createExtractorsWithoutFilter instead of the default list.
     */
    public MediaSource buildHttpMediaSource(Uri uri) {
        return new ExtractorMediaSource(uri, mUpstreamDataSourceFactory,
                new ExoPlayerExtractorsFactory() {
                    @Override
                    public synchronized Extractor[] createExtractors() {
                        return super.createExtractorsWithoutFilter();
                    }
                }, mHandler, null);
    }

    public DataSource.Factory getDataSourceFactory() {
        return mMediaDataSourceFactory;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * User agent, headers and content type survive release and stay readable through the getters.
     */
    public void release() {
        mHandler = null;
        mContext = null;
        mMediaDataSourceFactory = null;
        mUpstreamDataSourceFactory = null;
    }
}
