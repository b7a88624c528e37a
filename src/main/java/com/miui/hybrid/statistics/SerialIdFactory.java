/*
 * Hands out increasing long ids that survive restarts by keeping the latest id in the serial_id
 * SharedPreferences file under a per-tag key. On first use next seeds an in-memory counter from
 * the stored value. Each call then increments the counter and asks the store to save the new
 * value. Saves run on the StatsServiceConnector handler thread and are batched, so a burst of ids
 * costs few writes.
 */
package com.miui.hybrid.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.atomic.AtomicLong;

import org.hapjs.common.utils.u;

public class SerialIdFactory {
    /**
     * Only the main process can use SerialIdGen.
     */
    public static SerialIdGenerator create(Context context, String tag) {
        // When u.b(context) returns false, creation throws a RuntimeException instead of returning
        // a generator.
        if (!u.b(context)) {
            throw new RuntimeException("Only main process can use SerialIdGen.");
        }
        return new SerialIdGenerator(context, tag);
    }

    public static class SerialIdGenerator {
        private final SerialIdStore store;
        private final AtomicLong counter;

        SerialIdGenerator(Context context, String tag) {
            store = new SerialIdStore(context, tag);
            counter = new AtomicLong(-1);
        }

        public long next() {
            // Only the first call finds -1 and seeds the counter; later calls leave it alone. With
            // nothing stored the seed is 0, so the first id is 1; with 42 stored the next id is
            // 43.
            counter.compareAndSet(-1, store.loadPersistedId());

            long id = counter.incrementAndGet();
            store.scheduleSave(id);

            return id;
        }

        private static class SerialIdStore {
            private static final int MSG_PERSIST_ID = 0;
            // ids ahead of the persisted one by this many are saved at once
            private static final long SAVE_INTERVAL_SIZE = 10L;
            private static final long SAVE_DELAY_MILLIS = 30000L;

            private Context appContext;
            private final String prefKey;
            private final Handler handler;
            private long persistedId = -1;

            SerialIdStore(Context context, String tag) {
                appContext = context.getApplicationContext();
                prefKey = tag + "_current_id";

                // Getting the connector may create it, which starts its HandlerThread and may bind
                // StatsService; saves then run on that thread's looper.
                StatsServiceConnector connector = StatsServiceConnector.getInstance(context);
                handler = new Handler(connector.getHandlerThread().getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case MSG_PERSIST_ID:
                                saveId((Long) msg.obj);
                                break;
                        }
                    }
                };
            }

            public long loadPersistedId() {
                if (persistedId == -1) {
                    SharedPreferences sp = appContext.getSharedPreferences("serial_id", Context.MODE_PRIVATE);
                    persistedId = sp.getLong(prefKey, 0);
                }
                return persistedId;
            }

            /**
             * Each call cancels the pending save, so only the newest id is written. Example with
             * persistedId 20: ids 21 to 29 each wait 30 s, each replacing the last. Id 30 reaches
             * 20 + 10 and is sent at once.
             */
            public synchronized void scheduleSave(long id) {
                Message msg = Message.obtain(handler, MSG_PERSIST_ID, id);
                handler.removeMessages(MSG_PERSIST_ID);
                if (id >= persistedId + SAVE_INTERVAL_SIZE) {
                    handler.sendMessage(msg);
                } else {
                    handler.sendMessageDelayed(msg, SAVE_DELAY_MILLIS);
                }
            }

            private void saveId(long id) {
                // Ids of 0 or less and the value already stored are skipped, avoiding redundant
                // writes.
                if (id > 0 && id != persistedId) {
                    SharedPreferences sp = appContext.getSharedPreferences("serial_id", Context.MODE_PRIVATE);
                    sp.edit().putLong(prefKey, id).apply();
                    persistedId = id;
                }
            }
        }
    }
}
