/*
 * Passes the app's Safe Browsing decision down to the Chromium layer. Each of the three decision
 * methods wraps its action code and the reporting flag in an AwSafeBrowsingResponse and hands it
 * to the callback given at construction.
 */
package com.miui.com.android.webview.chromium;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;

import com.miui.org.chromium.android_webview.AwSafeBrowsingResponse;
import com.miui.org.chromium.base.Callback;
import com.miui.webkit.SafeBrowsingResponse;

@TargetApi(27)
@SuppressLint("Override")
public class SafeBrowsingResponseAdapter extends SafeBrowsingResponse {

    /**
     * Every decision goes through this callback, and the package-private getter exposes the same
     * instance.
     */
    private final Callback<AwSafeBrowsingResponse> mCallback;

    public SafeBrowsingResponseAdapter(Callback<AwSafeBrowsingResponse> callback) {
        mCallback = callback;
    }

    Callback<AwSafeBrowsingResponse> getAwSafeBrowsingResponseCallback() {
        return mCallback;
    }

    // Override. Action 0: show the interstitial.
    public void showInterstitial(boolean allowReporting) {
        mCallback.onResult(new AwSafeBrowsingResponse(0,
                allowReporting));
    }

    // Override. Action 1: proceed to the page.
    public void proceed(boolean allowReporting) {
        mCallback.onResult(new AwSafeBrowsingResponse(1,
                allowReporting));
    }

    // Override. Action 2: go back to safety.
    public void backToSafety(boolean allowReporting) {
        mCallback.onResult(new AwSafeBrowsingResponse(2,
                allowReporting));
    }

}
