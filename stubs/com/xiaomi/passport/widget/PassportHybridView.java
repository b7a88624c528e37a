// Stand-in for the sign-in SDK's login web view (absent from this repo): a plain WebView; the sign-in pages that would
// call the two hooks are not rebuilt.
package com.xiaomi.passport.widget;

import android.content.Context;
import android.webkit.WebView;

public class PassportHybridView extends WebView {
    public PassportHybridView(Context context) {
        super(context);
    }

    public boolean onLoginEnd(String userId, String passToken) {
        return false;
    }

    public boolean onNeedReLogin() {
        return false;
    }
}
