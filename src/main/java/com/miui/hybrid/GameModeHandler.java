package com.miui.hybrid;

import android.content.Context;

/**
 * Starts a game app: its engine is switched to the game type before the launch.
 */
public class GameModeHandler {
    public static void handle(Context context, org.hapjs.model.b app) {
        org.hapjs.runtime.HapEngine.getInstance(app.b()).setMode(EngineTypes.gameEngineType);
        org.hapjs.c_2.a(context, app.b(), null, new org.hapjs.k.c().a(context.getPackageName()).c("game"));
    }
}
