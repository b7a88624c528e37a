/*
 * Wraps a native network quality estimator. The constructor creates the native object and
 * registers this instance with it. Native code then pushes effective connection type changes
 * through notifyEffectiveConnectionTypeChanged, and these are forwarded to an optional
 * MiuiNetworkClient. The getters query the native side synchronously through the stored pointer.
 */
package com.miui.webview;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

/**
 * The connection quality information. It contains estimates of HTTP RTT, transport RTT,
 * and downstream throughput (in Kbps), and the Effective Connection Type.
 */
@JNINamespace("miui")
public class MiuiNetworkQualityEstimatorManager {
    private MiuiNetworkClient mNetworkClient;

    /**
     * Handle to the native counterpart returned by nativeInit; every native getter passes it back.
     */
    private long mNativePtr;

    public MiuiNetworkQualityEstimatorManager() {
        // The pointer must exist before this peer can be registered with it, so init comes first.
        mNativePtr = nativeInit();
        nativeSetJavaPeers(mNativePtr, this);
    }

    public void setNetworkClient(MiuiNetworkClient networkClient) {
        mNetworkClient = networkClient;
    }

    @CalledByNative
    public void notifyEffectiveConnectionTypeChanged (String type,
                                                      int httprtt, int transportrtt, int downstreamKbps) {

        // Updates that arrive before setNetworkClient, or after the client is set to null, are
        // dropped.
        if (mNetworkClient == null) {
            return;
        }
        mNetworkClient.onEffectiveConnectionTypeChanged(type, httprtt, transportrtt, downstreamKbps);
    }

    public String getEffectiveConnectionType() {
        return nativeGetEffectiveConnectionType(mNativePtr);
    }

    public int getHttpRtt() {
        return nativeGetHttpRtt(mNativePtr);
    }

    public int getTransportRtt() {
        return nativeGetTransportRtt(mNativePtr);
    }

    public int getDownstreamKbps() {
        return nativeGetDownstreamKbps(mNativePtr);
    }

    private static native long nativeInit();

    private native void nativeSetJavaPeers(long nativePtr, MiuiNetworkQualityEstimatorManager javaPeer);

    private static native String nativeGetEffectiveConnectionType(long nativePtr);

    private static native int nativeGetHttpRtt(long nativePtr);

    private static native int nativeGetTransportRtt(long nativePtr);

    private static native int nativeGetDownstreamKbps(long nativePtr);
}
