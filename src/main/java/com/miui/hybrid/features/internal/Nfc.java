/*
 * Delivers NFC tag IDs to a subscribed caller by turning on foreground dispatch for the host
 * activity while the subscription lives. subscribe checks the adapter and stores a
 * SubscribeSession under the key "subscribe". The session's onCreate registers a lifecycle
 * listener that forwards new intents to processReceiveIntent and switches dispatch on and off on
 * resume and pause; onDestroy undoes both. Each tag ID is hex-encoded and passed through
 * runCallbackContext to the session's callback. The lazily fetched adapter field is shared by all
 * of these paths.
 */
package com.miui.hybrid.features.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.util.Log;

import org.hapjs.bridge.CallbackContext;
import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.hapjs.bridge.LifecycleListener;
import org.hapjs.bridge.NativeInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供获取nfc标签信息通道。
 *
 * 获取nfc标签信息订阅接口:
 * {name:"system.internal.nfc",action:"subscribe"}
 *
 * 获取nfc标签信息取消订阅:
 * {name:"system.internal.nfc",action:"unsubscribe"}
 *
 * 成功回调参数格式:
 *    {
 *        "id": "xxxxx"//标签id
 *    }
 */
public class Nfc extends CallbackHybridFeature {

    /**
     * Null when no default NFC adapter is available. Every subscribe and dispatch path checks it
     * before use.
     */
    private NfcAdapter adapter;

    @Override
    public String getName() {
        return "system.internal.nfc";
    }

    @Override
    protected HybridResponse invokeInner(HybridRequest request) throws Exception {
        // Fetched once and reused by later requests. A null result is fetched again on the next
        // invoke.
        if (adapter == null) {
            adapter = NfcAdapter.getDefaultAdapter(request.getApplicationContext().getContext());
        }

        String action = request.getAction();
        if ("subscribe".equals(action)) {
            subscribe(request);
        } else if ("unsubscribe".equals(action)) {
            return unsubscribe(request);
        }
        // subscribe reports its failures (1001, 1002) through the callback. So the synchronous
        // result is SUCCESS even when the adapter is missing or disabled.
        return HybridResponse.SUCCESS;
    }

    private void subscribe(HybridRequest request) {
        if (adapter == null) {
            request.getCallback().callback(new HybridResponse(1001, "system not supported"));
            return;
        }
        if (!adapter.isEnabled()) {
            request.getCallback().callback(new HybridResponse(1002, "nfc not enabled"));
            return;
        }
        // Storing the session runs its onCreate, which registers the lifecycle listener and starts
        // dispatch.
        putCallbackContext(new SubscribeSession(request,isPersistent(request)));
    }

    private HybridResponse unsubscribe(HybridRequest request) {
        if (adapter == null || !adapter.isEnabled()) {
            return HybridResponse.ERROR;
        }
        // Removes the session stored under the same "subscribe" key, which triggers its onDestroy
        // cleanup.
        removeCallbackContext("subscribe");
        return HybridResponse.SUCCESS;
    }

    private void enableDispatch(final Activity activity) {
        if (adapter == null || !adapter.isEnabled()) return;
        // Dispatch is enabled on the activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntentFilter ndef = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
                IntentFilter tech = new IntentFilter("android.nfc.action.TECH_DISCOVERED");
                IntentFilter tag = new IntentFilter("android.nfc.action.TAG_DISCOVERED");

                // The SINGLE_TOP pending intent targets the same activity class. Tags then reach
                // the running instance's onNewIntent, where the lifecycle listener picks them up.
                Intent intent = new Intent(activity, activity.getClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                try {
                    // Passing null tech lists leaves matching to the three intent filters.
                    adapter.enableForegroundDispatch(activity,
                            pendingIntent,
                            new IntentFilter[]{ndef, tech, tag},
                            null);
                } catch (IllegalStateException e) {
                    // The failure is only logged. The next onResume seen by the session's listener
                    // tries again.
                    Log.e("Nfc", "Fail to enableNfcForegroundDispatch", e);
                }
            }
        });
    }
    private void disableDispatch(final Activity activity) {
        if (adapter == null || !adapter.isEnabled()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    adapter.disableForegroundDispatch(activity);
                } catch (IllegalStateException e) {
                    Log.e("Nfc", "Fail to disableNfcForegroundDispatch", e);
                }
            }
        });
    }

    private void processReceiveIntent(Intent intent) {
        String action = intent.getAction();
        // Intents with any other action are ignored.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag == null) {
                Log.e("Nfc", "processReceiveIntent: tag is null");
                return;
            }
            // The tag ID bytes become uppercase hex; for example, bytes 0x04 and 0xA1 become
            // "04A1".
            String id = bytesToHex(tag.getId());
            JSONObject msg = new JSONObject();
            try {
                msg.put("id", id);
                // Code 0 is the only code that SubscribeSession.callback forwards to the caller.
                runCallbackContext("subscribe", 0, msg);
            } catch (JSONException e) {
            }
        }
    }

    private String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (final byte b: bytes) {
            // Masking with 0xff keeps negative bytes as two digits; for example, -1 becomes "FF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The callback context stored under the "subscribe" key. It ties NFC dispatch to the lifecycle
     * of the subscribing request's activity.
     */
    private class SubscribeSession extends CallbackContext {

        /**
         * Kept so that onDestroy removes exactly the listener instance that onCreate registered.
         */
        private LifecycleListener callback;

        public SubscribeSession(HybridRequest request, boolean persistent) {
            super(Nfc.this, "subscribe", request, persistent);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            final NativeInterface nfcData = getRequest().getNativeInterface();
            final Activity activity = nfcData.getActivity();
            callback = new LifecycleListener() {
                @Override
                public void onNewIntent(Intent intent) {
                    processReceiveIntent(intent);
                }

                @Override
                public void onResume() {
                    enableDispatch(activity);
                }

                @Override
                public void onPause() {
                    disableDispatch(activity);
                }
            };
            nfcData.addLifecycleListener(callback);

            // Enables dispatch right away, since the activity may already be resumed and no
            // onResume would then follow.
            enableDispatch(activity);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            NativeInterface nfcData = getRequest().getNativeInterface();
            nfcData.removeLifecycleListener(callback);
            // Turns dispatch off after the listener is removed, so a later resume of the activity
            // cannot re-enable it.
            disableDispatch(nfcData.getActivity());
        }

        @Override
        public void callback(int code, Object message) {
            // Only code 0 reaches the caller; any other code is dropped.
            if (code == 0) {
                getRequest().getCallback().callback(new HybridResponse(message));
            }
        }
    }
}
