/*
 * Carries a push message id, a data string and string extras, and copies them to and from a Bundle
 * under the keys messageId, data and extra. toBundle and fromBundle must keep the same keys.
 */
package com.miui.hybrid.features.service.push.impl;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    private String messageId;
    private String data;
    private HashMap<String, String> extra = new HashMap<String, String>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * A null map is ignored and the current extras stay. Otherwise the contents are replaced with
     * the map's entries.
     */
    public void setExtra(Map<String, String> map) {
        if (map != null) {
            extra.clear();
            extra.putAll(map);
        }
    }


    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("messageId", messageId);
        bundle.putString("data", data);
        bundle.putSerializable("extra", extra);
        return bundle;
    }

    public static PushMessage fromBundle(Bundle bundle) {
        PushMessage event = new PushMessage();
        event.messageId = bundle.getString("messageId");
        event.data = bundle.getString("data");
        // getSerializable returns null when the key is absent, so a Bundle without extra yields a
        // message whose extras are null.
        event.extra = (HashMap<String, String>) bundle.getSerializable("extra");
        return event;
    }

    @Override
    public String toString() {
        return "PushEventImpl{" +
                "messageId='" + messageId + '\'' +
                ", data='" + data + '\'' +
                ", extra=" + extra +
                '}';
    }
}
