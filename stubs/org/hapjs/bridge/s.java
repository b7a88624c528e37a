// Stand-in for the quick-app framework's page message channel (absent from this repo): pages post messages to the callback of their manager, native code answers them.
package org.hapjs.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class s {
    /** One answer sent to a page. */
    public static class a {
        public final int a;
        public final String b;

        a(int callbackId, String message) {
            a = callbackId;
            b = message;
        }
    }

    private static final s INSTANCE = new s();
    private final Map<w, u> mCallbacks = new WeakHashMap<>();
    private final Map<w, List<a>> mAnswers = new WeakHashMap<>();

    public static s a() {
        return INSTANCE;
    }

    public synchronized void a(w manager, u callback) {
        mCallbacks.put(manager, callback);
    }

    /** Answers a page's message. */
    public synchronized void a(w manager, int callbackId, String message) {
        List<a> answers = mAnswers.get(manager);
        if (answers == null) {
            answers = new ArrayList<>();
            mAnswers.put(manager, answers);
        }
        answers.add(new a(callbackId, message));
    }

    /** A page posts a message; false when its manager has no callback. */
    public boolean b(w manager, int callbackId, String message) {
        u callback;
        synchronized (this) {
            callback = mCallbacks.get(manager);
        }
        if (callback == null) {
            return false;
        }
        callback.onCallback(callbackId, message);
        return true;
    }

    /** Takes the answers sent to a page so far. */
    public synchronized List<a> b(w manager) {
        List<a> answers = mAnswers.remove(manager);
        return answers != null ? answers : new ArrayList<a>();
    }
}
