// Stand-in for the quick-app framework's launch dispatcher (absent from this repo): hands a launch or deep-link intent to the first registered handler that takes it.
package org.hapjs.f;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    /** A handler of launch intents: deep-link clients and launcher resolvers. */
    public interface a {
        /** Handles the intent; false when it is not this handler's. */
        boolean b(Context context, Intent intent);
    }

    private static final List<a> HANDLERS = new CopyOnWriteArrayList<>();

    public static void a(a handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void b(a handler) {
        HANDLERS.remove(handler);
    }

    /** Dispatches the intent; false when no handler took it. */
    public static boolean a(Context context, Intent intent) {
        for (a handler : HANDLERS) {
            if (handler.b(context, intent)) {
                return true;
            }
        }
        return false;
    }
}
