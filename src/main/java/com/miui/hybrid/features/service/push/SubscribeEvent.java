/*
 * Turns a PushResult into the reply sent to a subscribe or unsubscribe request.
 */
package com.miui.hybrid.features.service.push;

import com.miui.hybrid.features.service.push.impl.PushResult;

import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeEvent {
    private PushResult result;

    private SubscribeEvent(PushResult result) {
        this.result = result;
    }

    public static SubscribeEvent create(PushResult result) {
        return new SubscribeEvent(result);
    }

    public ag toResponse() throws JSONException {
        if (result.isSuccess()) {
            JSONObject data = new JSONObject();
            data.put("regId", result.getRegId());
            data.put("endPoint", result.getEndPoint());
            return new ag(data);
        }

        // A success carries "regId" and "endPoint". A failure with code 204 or 200 keeps that code
        // with the bare reason. Any other code becomes 200 with the original code in parentheses
        // before the reason, so code 500 with reason "x" gives 200 and "(500)x".
        if (result.getCode() == 204) {
            return new ag(204, result.getReason());
        } else if (result.getCode() == 200) {
            return new ag(200, result.getReason());
        } else {
            return new ag(200, "(" + result.getCode() + ")" + result.getReason());
        }
    }
}
