// Stand-in for the quick-app framework's hybrid view contract (absent from this repo): the view that hosts an app page and its manager.
package org.hapjs.bridge;

import android.view.View;

public interface HybridView {
    interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }

    HybridSettings getSettings();

    View getWebView();

    void setHybridChromeClient(HybridChromeClient client);

    void setHybridViewClient(HybridViewClient client);

    HybridManager getHybridManager();

    void loadUrl(String url);

    void goBack();

    boolean canGoBack();

    boolean needRunInBackground();

    void destroy();

    void setOnVisibilityChangedListener(OnVisibilityChangedListener listener);
}
