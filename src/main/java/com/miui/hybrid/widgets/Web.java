/*
 * Replaces the base Web's view creation so that both b() and c() return a DownloadWebView built by
 * createWebView.
 */
package com.miui.hybrid.widgets;

import android.content.Context;
import android.view.View;

import java.util.Map;

import org.hapjs.component.Container;
import org.hapjs.runtime.HapEngine;
import org.hapjs.widgets.view.c_2;
import com.miui.hybrid.widgets.view.DownloadWebView;

public class Web extends org.hapjs.widgets.Web {
    public Web(HapEngine engine, Context context, Container parent, int id, org.hapjs.component.c.b viewTree,
            Map<String, Object> data) {
        super(engine, context, parent, id, viewTree, data);
    }

    @Override
    protected c_2 b() {
        return createWebView();
    }

    @Override
    protected View c() {
        return createWebView();
    }

    /**
     * Builds a new instance on each call and passes it to a(webview) before returning it.
     */
    protected DownloadWebView createWebView() {
        DownloadWebView webview = new DownloadWebView(c_3);
        a(webview);
        return webview;
    }
}
