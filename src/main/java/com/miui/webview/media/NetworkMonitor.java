/*
 * Reads the active network from ConnectivityManager and reduces it to two flags, online and
 * Wi-Fi-like, held in an immutable NetworkState.
 */
package com.miui.webview.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Reads the device's network state. */
class NetworkMonitor {
    static NetworkState getNetworkState(Context context) {
        // A null context, a missing service, or an active network that is absent or not connected
        // all yield (false, false), so callers never get null.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return new NetworkState(false, false);
        // Ethernet is reported as Wi-Fi, so NetworkManager.isDataNetwork is false on a wired
        // connection.
        return new NetworkState(true, info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    static class NetworkState {
        private final boolean mOnline;
        private final boolean mWifi;

        NetworkState(boolean online, boolean wifi) {
            mOnline = online;
            mWifi = wifi;
        }

        public boolean isOnline() {
            return mOnline;
        }

        public boolean isWifi() {
            return mWifi;
        }
    }
}
