// Stand-in for the Chromium WebView host (absent from this repo): the container view of a page, and who watches it change.
package com.miui.org.chromium.ui.base;

import android.view.ViewGroup;

import com.miui.org.chromium.base.ObserverList;

public class ViewAndroidDelegate {
    public interface ContainerViewObserver {
        void onUpdateContainerView(ViewGroup view);
    }

    private final ObserverList<ContainerViewObserver> mObservers = new ObserverList<>();
    private final ViewGroup mContainerView;

    public ViewAndroidDelegate(ViewGroup containerView) {
        mContainerView = containerView;
    }

    public ViewGroup getContainerView() {
        return mContainerView;
    }

    public void addObserver(ContainerViewObserver observer) {
        mObservers.addObserver(observer);
    }

    public void removeObserver(ContainerViewObserver observer) {
        mObservers.removeObserver(observer);
    }
}
