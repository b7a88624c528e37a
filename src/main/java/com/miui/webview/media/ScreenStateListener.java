package com.miui.webview.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.miui.org.chromium.base.ObserverList;
import com.miui.org.chromium.base.ThreadUtils;
import com.miui.webview.LogUtil;

/**
 * Tracks the screen state and notifies registered observers when it changes.
 *
 * This object is not thread-safe. Only access it from the UI thread.
 */
public class ScreenStateListener {

    private static final String TAG = "MiuiVideo-ScreenStateListener";
    private static ScreenStateListener sInstance;

    private final ObserverList<ScreenStateObserver> mObservers =
            new ObserverList<ScreenStateObserver>();

    /**
     * Holds the Android screen state.
     */
    private int mScreenState;

    private Context mAppContext;

    /**
     * Screen states reported to observers.
     */
    public static final int SCREEN_STATE_ON = 1;
    public static final int SCREEN_STATE_OFF = 2;
    public static final int SCREEN_STATE_USER_PRESENT = 3;

    /**
     * Gets the singleton instance of ScreenStateListener.
     */
    public static ScreenStateListener getInstance() {
        // The singleton is unsynchronized, so creation and use are confined to the UI thread.
        ThreadUtils.assertOnUiThread();
        if (sInstance == null) {
            sInstance = new ScreenStateListener();
        }
        return sInstance;
    }

    /**
     * Add an observer to receive screen state events.  The observer will get an onScreenStateChanged
     * message when it is first added indicating the current state of the screen.
     */
    public void addObserver(final ScreenStateObserver obs, Context context) {
        // The application context from the first caller is kept for the receiver and the power
        // service; contexts passed later are ignored.
        if (mAppContext == null) {
            mAppContext = context.getApplicationContext();
        }

        if (!mObservers.addObserver(obs)) {
            LogUtil.w(TAG, "Adding an observer that is already present!");
            return;
        }
        // The receiver is registered only when the first observer arrives and unregistered when
        // the last one leaves.
        if (mObservers.size() == 1) {
            // updateScreenState should be called before startListening, so the screen state you get
            // is latest.
            updateScreenState();
            startListening();
        }

        ThreadUtils.assertOnUiThread();
        // The initial callback is posted, so it arrives after addObserver returns and reports the
        // state as it is when the task runs.
        ThreadUtils.postOnUiThread(new Runnable() {

            @Override
            public void run() {
                obs.onScreenStateChanged(mScreenState);
            }
        });
    }

    public void removeObserver(ScreenStateObserver observer) {
        if (!mObservers.removeObserver(observer)) {
            LogUtil.w(TAG, "Removing an inexistent observer!");
            return;
        }
        if (mObservers.isEmpty()) {
            stopListening();
        }
    }

    private void notifyObservers() {
        // Each posted task reads mScreenState when it runs, so two quick changes can deliver the
        // latest state twice.
        ThreadUtils.postOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (ScreenStateObserver obs : mObservers) {
                    obs.onScreenStateChanged(mScreenState);
                }
            }
        });
    }

    public void startListening() {
        registerListener();
        updateScreenState();
    }

    private void updateScreenState() {
        PowerManager pm = (PowerManager) mAppContext.getSystemService(
                Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (screenOn) {
            mScreenState = SCREEN_STATE_ON;
        } else {
            mScreenState = SCREEN_STATE_OFF;
        }
    }

    public void stopListening() {
        mAppContext.unregisterReceiver(mScreenReceiver);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mAppContext.registerReceiver(mScreenReceiver, filter);
    }

    public interface ScreenStateObserver {

        /**
         * Called when screen state is ON/OFF/USER_PRESENT.
         */
        public void onScreenStateChanged(int screenState);
    }

    /**
     * Handles the OFF, ON, and USER_PRESENT events.
     */
    private ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            int previousState = mScreenState;
            action = intent.getAction();
            // Any other action leaves the state unchanged and sends no notification.
            if(Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenState = SCREEN_STATE_ON;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenState = SCREEN_STATE_OFF;
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenState = SCREEN_STATE_USER_PRESENT;
            }
            // A repeated action is not reported, but USER_PRESENT following ON is, because the
            // value goes from 1 to 3.
            if (previousState != mScreenState) {
                notifyObservers();
            }
        }
    }
}
