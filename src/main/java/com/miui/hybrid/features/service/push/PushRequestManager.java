/*
 * Tracks feature requests that are waiting for push outcomes in three maps keyed by
 * request.e().b(), and asks a PushChannel to subscribe or unsubscribe under that key. The channel
 * reports back through the listener, which looks the key up in the matching map and passes the
 * converted event to request.d().a. Subscribe and unsubscribe entries are removed after one reply,
 * while listen entries stay until removeListener or reset.
 */
package com.miui.hybrid.features.service.push;

import java.util.HashMap;
import java.util.Map;

import com.miui.hybrid.features.service.push.impl.PushChannel;

import org.hapjs.bridge.af;
import org.json.JSONException;

public class PushRequestManager {
    private PushEventListener listener = new PushEventListener() {
        @Override
        public void onSubscribeResult(String requestKey, SubscribeEvent event) {
            af request = subscribeRequests.get(requestKey);
            if (request != null) {
                replyWithSubscribeResult(request, event);
                // Removing the entry after the reply means that a later result with the same key
                // finds nothing and is ignored.
                subscribeRequests.remove(requestKey);
            }
        }

        @Override
        public void onUnsubscribeResult(String requestKey, SubscribeEvent event) {
            af request = unsubscribeRequests.get(requestKey);
            if (request != null) {
                replyWithSubscribeResult(request, event);
                unsubscribeRequests.remove(requestKey);
            }
        }

        @Override
        public void onMessage(String requestKey, PushMessageEvent event) {
            af request = listenRequests.get(requestKey);
            if (request != null) {
                try {
                    // A listen request is not removed here, so every message under its key goes to
                    // the same request.
                    request.d().a(event.toResponse());
                } catch (JSONException e) {
                    request.d().a(Push.a(request, e));
                }
            }
        }

        private void replyWithSubscribeResult(af request, SubscribeEvent event) {
            try {
                request.d().a(event.toResponse());
            } catch (JSONException e) {
                request.d().a(Push.a(request, e));
            }
        }
    };

    private PushChannel channel = new PushChannel();
    private Map<String, af> subscribeRequests;
    private Map<String, af> unsubscribeRequests;
    private Map<String, af> listenRequests;

    public PushRequestManager() {
        channel.setListener(listener);
        subscribeRequests = new HashMap<String, af>();
        unsubscribeRequests = new HashMap<String, af>();
        listenRequests = new HashMap<String, af>();
    }

    /**
     * A second subscribe with the same key replaces the earlier request in the map, so only the
     * latest one receives the result.
     */
    public void subscribe(af request, Map<String, String> options) {
        String requestKey = getRequestKey(request);
        subscribeRequests.put(requestKey, request);
        channel.subscribe(requestKey, 10000L);
    }

    public void unsubscribe(af request) {
        String requestKey = getRequestKey(request);
        unsubscribeRequests.put(requestKey, request);
        channel.unsubscribe(requestKey, 10000L);
    }

    public void removeListener(af request) {
        listenRequests.remove(getRequestKey(request));
    }

    public void addListener(af request) {
        listenRequests.put(getRequestKey(request), request);
    }

    private String getRequestKey(af request) {
        return request.e().b();
    }

    /**
     * The channel listener stays attached after reset, so late results still arrive but find the
     * maps empty and are dropped.
     */
    public void reset() {
        subscribeRequests.clear();
        unsubscribeRequests.clear();
        listenRequests.clear();
        channel.disconnect();
    }
}
