/*
 * Lets native error-page code check the device's connectivity state, open system settings screens
 * and measure recent network traffic while an error page is shown. The native side creates the
 * instance through create, and setContextAndClient must then supply a Context and a client. Until
 * that happens, every check returns false and every open action does nothing. startSampling and
 * stopSampling are reference counted. The first start creates a background thread whose handler
 * calls addSample once a second, and the last stop shuts that thread down and turns the summed
 * byte counts into a per-sample average.
 */
package com.miui.webview.errorpage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

@JNINamespace("miui")
public class ErrorPageImpl {
    private static final int BYTES_TO_BITS = 8;
    /**
     * Handle to the native counterpart, passed in by create and kept for the lifetime of the
     * object.
     */
    private final long mNativeErrorPageImpl;
    private Context mContext;
    private ErrorPageClient mClient;

    /**
     * Used to track and manage errorpage sampling service.
     */
    private SamplingHandler mHandler;
    private HandlerThread mThread;
    /**
     * stopSampling sets this under the object lock, so a sample still running on the background
     * thread adds nothing after the average is taken.
     */
    private boolean mStopHandler = false;

    /**
     * Used to sample interface.
     */
    private AtomicInteger mAtomicSamplingCounter;
    /**
     * Static, so one traffic baseline is shared by all instances; -1 means no reading has been
     * taken yet.
     */
    private static long sPreviousBytes = -1;

    private long mSamplingCounter; // Number of samples since sampling was started
    private long mLastTimeReading; // Elapsed time in ms since boot for last reading
    private double mPreviousTotalBandwidth;  // Sum of bytes per sample; average after stopSampling()

    public interface ErrorPageClient {
        void onGoHomePage();

        boolean isBuildInternational();
    }

    private ErrorPageImpl(long nativeErrorPageImpl) {
        mNativeErrorPageImpl = nativeErrorPageImpl;
        mAtomicSamplingCounter = new AtomicInteger();
    }

    @CalledByNative
    public static ErrorPageImpl create(long nativeErrorPageImpl) {
        return new ErrorPageImpl(nativeErrorPageImpl);
    }

    public void setContextAndClient(Context context, ErrorPageClient client) {
        mContext = context;
        mClient = client;
    }

    @CalledByNative
    public boolean checkAirPlaneMode() {
        if (mContext == null) {
            return false;
        }
        // If the setting cannot be read, the value stays 1 and the method reports airplane mode as
        // on.
        int airplaneMode = 1;
        try {
            airplaneMode = Settings.Global.getInt(mContext.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON);
        } catch (Settings.SettingNotFoundException e) {
        }
        return (airplaneMode == 1) ? true : false;
    }

    @CalledByNative
    public boolean checkWifiSetting() {
        if (mContext == null) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        boolean result = false;
        try {
            result = wifiManager.isWifiEnabled();
        } catch (SecurityException e) {
            Log.e("ErrorPage", e.toString());
        }

        return result;
    }

    @CalledByNative
    public boolean checkApnSetting() {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;
        try {
            ClassLoader classLoader = getClass().getClassLoader();
            // getMobileDataEnabled is looked up by reflection; any failure, including a missing
            // method, is logged and yields false.
            Class cmClass = classLoader.loadClass("android.net.ConnectivityManager");
            Method method = cmClass.getMethod("getMobileDataEnabled");
            result = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            Log.e("ErrorPage", e.toString());
        }
        return result;
    }

    @CalledByNative
    public boolean checkNetworkAvailable() {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        boolean result = false;
        try {
            // Returns true as soon as any listed network is CONNECTED; a null or empty list, or an
            // exception, yields false.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    NetworkInfo.State state = info[i].getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ErrorPage", e.toString());
        }
        return result;
    }

    @CalledByNative
    public void openAirPlaneModeSetting() {
        if (mContext == null) {
            return;
        }
        // The settings screen opens only when airplane mode is currently reported on; otherwise
        // the call does nothing.
        if (checkAirPlaneMode()) {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @CalledByNative
    public void openApnSetting() {
        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_APN_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @CalledByNative
    public void openWifiSetting() {
        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @CalledByNative
    public void openSettings() {
        if (mContext == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @CalledByNative
    public void openHomePage() {
        if (mClient == null) {
            return;
        }

        mClient.onGoHomePage();
    }

    @CalledByNative
    public boolean checkInternationalBuild() {
        if (mClient == null) {
            return false;
        }

        return mClient.isBuildInternational();
    }

    @CalledByNative
    public boolean checkDataNetworkNotAvailable() {
        if (mContext == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true when ConnectivityManager has no NetworkInfo for network type 0.
        return connectivityManager.getNetworkInfo(0) == null ? true : false;
    }

    @CalledByNative
    public void startActivityFromUri(String uri) {
        if (mContext == null) {
            return;
        }
    }

    @CalledByNative
    public void startSampling() {
        // Only the call that moves the counter from 0 to 1 creates the thread; nested calls just
        // raise the count.
        if (mAtomicSamplingCounter.getAndIncrement() == 0) {
            mThread = new HandlerThread("ErrorPageThread");
            mThread.start();
            mHandler = new SamplingHandler(mThread.getLooper());
            mHandler.startSamplingThread();
            mLastTimeReading = SystemClock.elapsedRealtime();
            // The totals are reset under the same lock that addSample takes.
            synchronized (this) {
                mPreviousTotalBandwidth = 0;
                mSamplingCounter = 0;
                mStopHandler = false;
            }
        }
    }

    @CalledByNative
    public double stopSampling() {
        // Only the call that brings the counter back to 0 tears the thread down, and quitting the
        // looper drops the pending delayed MSG_START.
        if (mAtomicSamplingCounter.decrementAndGet() == 0) {
            mThread.getLooper().quit();
            mThread = null;
            mHandler = null;
            synchronized (this) {
                mStopHandler = true;
                // Turns the byte sum into bytes per sample; for example, deltas of 500 and 800 sum
                // to 1300, and 1300 over 2 samples gives 650. With no samples the total stays 0.
                if (mSamplingCounter > 0) {
                    mPreviousTotalBandwidth /= mSamplingCounter;
                }
            }
            // Resetting the static baseline makes the first reading of the next session a skipped
            // one.
            sPreviousBytes = -1;
        }
        // While other callers still hold sampling open, this returns the running sum rather than
        // an average.
        synchronized (this) {
            return mPreviousTotalBandwidth;
        }
    }

    /**
     * Simple class for sampling network traffic.
     */
    private class SamplingHandler extends Handler {
        /**
         * The only message the handler accepts; each one takes a sample and then posts itself
         * again.
         */
        private static final int MSG_START = 1;
        private static final long SAMPLE_TIME = 1000; // Sampling period 1000ms

        public SamplingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_START:
                addSample();
                // Posting the message again after each sample gives about one reading per
                // SAMPLE_TIME until the looper quits.
                sendEmptyMessageDelayed(MSG_START, SAMPLE_TIME);
                break;
            default:
                // Any other message code is rejected with an exception.
                throw new IllegalArgumentException("<ErrorPage> Unknown what=" + msg.what);
            }
        }

        public void startSamplingThread() {
            sendEmptyMessage(MSG_START);
        }

        public void stopSamplingThread() {
            removeMessages(MSG_START);
        }
    }

    private void addSample() {
        // Device-wide total of received plus transmitted bytes since boot, as reported by
        // TrafficStats.
        long bytes = (TrafficStats.getTotalRxBytes() +
                TrafficStats.getTotalTxBytes());
        final long bytesPreviousRead = sPreviousBytes;
        // For example, readings of 1000 then 1500 give a delta of 500. On the very first reading
        // the baseline is -1, so the delta is discarded.
        long bytesRead = bytes - bytesPreviousRead;

        // Skip the first reading, which has no previous value to compare with
        if (bytesPreviousRead >= 0) {
            synchronized (this) {
                // Drops the sample if stopSampling has already averaged the totals.
                if (!mStopHandler) {
                    final long now = SystemClock.elapsedRealtime();

                    mSamplingCounter++;

                    // Accumulate the bytes transferred since the previous reading
                    mPreviousTotalBandwidth += bytesRead;
                    mLastTimeReading = now;
                }
            }
        }

        // The baseline is updated even for skipped samples, so the next call has something to
        // compare with.
        sPreviousBytes = bytes;
    }

}
