/*
 * Wraps a PushMessage and turns it into the reply sent to a listening request.
 */
package com.miui.hybrid.features.service.push;

import com.miui.hybrid.features.service.push.impl.PushMessage;

import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageEvent {
    private PushMessage message;

    private PushMessageEvent(PushMessage message) {
        this.message = message;
    }

    public static PushMessageEvent create(PushMessage message) {
        return new PushMessageEvent(message);
    }

    /**
     * The body holds "messageId" and "data" from the message; a JSONException propagates to
     * PushRequestManager, which then replies with Push.a(request, e).
     */
    public ag toResponse() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("messageId", message.getMessageId());
        data.put("data", message.getData());
        return new ag(data);
    }
}
