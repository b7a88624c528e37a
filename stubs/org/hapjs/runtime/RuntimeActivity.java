// Stand-in for the quick-app framework's runtime activity (absent from this repo): hosts one app's root view inside a content frame.
package org.hapjs.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.hapjs.bridge.HybridSettings;
import org.hapjs.bridge.HybridChromeClient;
import org.hapjs.bridge.HybridView;
import org.hapjs.bridge.HybridViewClient;
import org.hapjs.bridge.HybridManager;
import org.hapjs.bridge.NativeInterface;
import org.hapjs.render.RootView;

public class RuntimeActivity extends FragmentActivity {
    private FrameLayout mContentView;
    private RootView mRootView;
    private HybridView mHybridView;
    private HybridManager mHybridManager;
    protected String mPackage;
    private final NativeInterface mNativeInterface = new NativeInterface(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = new FrameLayout(this);
        setContentView(mContentView);
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    public String getPackage() {
        return mPackage;
    }

    /** The native interface of the pages this activity hosts; it gets the activity's lifecycle. */
    public NativeInterface getNativeInterface() {
        return mNativeInterface;
    }

    public HybridView getHybridView() {
        return mHybridView;
    }

    protected RootView getRootView() {
        return mRootView;
    }

    /** Replaces the root view and binds a new hybrid view and manager to it. */
    protected void setRootView(final RootView rootView, String pkg) {
        if (mRootView != null) {
            mContentView.removeView(mRootView);
            mRootView.destroy(true);
        }
        mRootView = rootView;
        mContentView.addView(rootView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHybridView = new RootHybridView(rootView);
        mHybridManager = new HybridManager(this, mHybridView);
        mHybridManager.a(HapEngine.getInstance(pkg).getApplicationContext());
        rootView.getExtensionManager().setHybridManager(mHybridManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mNativeInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNativeInterface.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRootView != null) {
            mRootView.onActivityResume();
        }
        mNativeInterface.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRootView != null) {
            mRootView.onActivityPause();
        }
        mNativeInterface.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRootView != null) {
            mRootView.destroy(true);
        }
        mNativeInterface.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mRootView != null) {
            mRootView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class RootHybridView implements HybridView {
        private final RootView mView;

        RootHybridView(RootView view) {
            mView = view;
        }

        @Override
        public HybridSettings getSettings() {
            return new HybridSettings() {
            };
        }

        @Override
        public View getWebView() {
            return mView;
        }

        @Override
        public void setHybridChromeClient(HybridChromeClient client) {
        }

        @Override
        public void setHybridViewClient(HybridViewClient client) {
        }

        @Override
        public HybridManager getHybridManager() {
            return mHybridManager;
        }

        @Override
        public void loadUrl(String url) {
        }

        @Override
        public void goBack() {
            mView.goBack();
        }

        @Override
        public boolean canGoBack() {
            return mView.getPageManager() != null;
        }

        @Override
        public boolean needRunInBackground() {
            return false;
        }

        @Override
        public void destroy() {
            mView.destroy(true);
        }

        @Override
        public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        }
    }
}
