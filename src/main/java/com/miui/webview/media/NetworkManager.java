/*
 * Process-wide singleton that reads connectivity through NetworkMonitor using the application
 * context, and fans CONNECTIVITY_ACTION broadcasts out to registered listeners. One
 * BroadcastReceiver is registered with the first listener and unregistered once the list becomes
 * empty. Each broadcast re-reads the current state instead of parsing the intent.
 */
package com.miui.webview.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.miui.org.chromium.base.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the media classes whether the device is on a data (cellular) network, and tells its
 * listeners of each connectivity change while any is registered. Listeners are called on the
 * main thread.
 */
public class NetworkManager {
    private static NetworkManager sInstance;

    private final List<DataNetworkListener> mListeners = new ArrayList<>();
    private BroadcastReceiver mReceiver;

    public interface DataNetworkListener {
        void onNetworkChanged(boolean isActive, boolean isWifi);
    }

    /**
     * Only this lazy creation is synchronized; the listener list itself is not.
     */
    public static synchronized NetworkManager getInstance() {
        if (sInstance == null) sInstance = new NetworkManager();
        return sInstance;
    }

    private Context context() {
        return ContextUtils.getApplicationContext();
    }

    public NetworkMonitor.NetworkState getNetworkState() {
        return NetworkMonitor.getNetworkState(context());
    }

    /** True when the device is online and not on Wi-Fi. */
    public boolean isDataNetwork() {
        NetworkMonitor.NetworkState state = getNetworkState();
        return state.isOnline() && !state.isWifi();
    }

    public void registerNetworkListener(DataNetworkListener listener) {
        // Duplicates are ignored, so each listener is called once per change.
        if (mListeners.contains(listener)) return;
        mListeners.add(listener);
        // Without an application context the listener is kept but no receiver is made. A later
        // registration of another listener, once a context exists, creates the receiver.
        if (mReceiver == null && context() != null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkMonitor.NetworkState state = getNetworkState();
                    // Iterates over a copy, so a listener can unregister itself inside the
                    // callback without breaking the loop.
                    for (DataNetworkListener l : new ArrayList<>(mListeners)) {
                        // Ethernet counts as Wi-Fi here, following NetworkMonitor.
                        l.onNetworkChanged(state.isOnline(), state.isWifi());
                    }
                }
            };
            context().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterNetworkListener(DataNetworkListener listener) {
        mListeners.remove(listener);
        // The receiver lives only while at least one listener is registered.
        if (mListeners.isEmpty() && mReceiver != null) {
            context().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
