// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): the icon listener of its icon database.
package com.miui.webkit;

import android.graphics.Bitmap;

public class WebIconDatabase {
    public interface IconListener {
        void onReceivedIcon(String url, Bitmap icon);
    }
}
