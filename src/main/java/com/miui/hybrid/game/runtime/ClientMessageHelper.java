/*
 * Pairs two w clients so that each relays what it receives. bindClients hands s.a().a one (u)
 * lambda per client. Each lambda's (code, message) goes through a forward method that calls
 * s.a().a twice: first with its own client and the original code, then with the other client, code
 * 0 and the same message text.
 */
package com.miui.hybrid.game.runtime;

import android.util.Log;

import org.hapjs.bridge.s;
import org.hapjs.bridge.u;
import org.hapjs.bridge.w;

public class ClientMessageHelper {

    public static void bindClients(w gameClient, w quickAppClient) {
        s.a()
                .a(
                        gameClient,
                        (u)
                                (code, message) -> {
                                    forwardGameMessage(gameClient, quickAppClient, code, message);
                                });

        s.a()
                .a(
                        quickAppClient,
                        (u)
                                (code, message) -> {
                                    forwardQuickAppMessage(quickAppClient, gameClient, code, message);
                                });
    }

    private static void forwardGameMessage(
            w gameClient, w quickAppClient, int code, String message) {
        Log.i("ClientMessageHelper", "GameClient:code:" + code);
        s.a().a(gameClient, code, message);

        // The peer always gets code 0, whatever code arrived, so only the text crosses over. For
        // example, code 7 on the game side reaches the quick-app client as (0, message).
        s.a().a(quickAppClient, 0, message);
    }

    private static void forwardQuickAppMessage(
            w quickAppClient, w gameClient, int code, String message) {
        Log.i("ClientMessageHelper", "QuickAppClient:code:" + code);
        s.a().a(quickAppClient, code, message);

        s.a().a(gameClient, 0, message);
    }
}
