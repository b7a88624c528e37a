/*
 * Shares the system audio focus among players grouped by a numeric key, with one set of listeners
 * per key. An exclusive request makes its key the owner and tells the other groups, and earlier
 * members of its own group, that focus is lost; an inclusive request joins its group and is
 * refused while another key owns focus. System focus is requested from AudioManager when needed,
 * given up when the last listener leaves, and its changes are relayed to the owning group or, with
 * no owner, to every group.
 */
package com.miui.webview.media;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.miui.com.android.webview.chromium.WebViewDelegateFactory;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;
import com.miui.webview.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "AudioFocusManager";
    /**
     * Marks that no key owns focus exclusively; a key of -1 is therefore treated the same as no
     * owner.
     */
    private static final long FOCUS_UNSET = -1;
    private static AudioFocusManager audioFocusManager;
    private long focusKey = FOCUS_UNSET;
    private FocusChangedListener exclusiveListener = null;
    private AudioFocusRequest audioFocusRequest;
    private Map<Long, Set<FocusChangedListener>> keyToListeners;
    private Context context = null;
    private boolean globalFocus = false;

    public interface FocusChangedListener {
        void onFocusChanged(boolean focused);
    }

    private AudioFocusManager() {
        this.context = WebViewDelegateFactory.getWebViewDelegate().getApplication();
        this.context = ResourcesContextWrapperFactory.get(this.context);
        this.keyToListeners = new HashMap();
    }

    public static AudioFocusManager getInstance() {
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager();
        }
        return audioFocusManager;
    }

    /**
     * System focus is asked for only when the request may proceed (exclusive, or no other key owns
     * focus), the caller has not opted out with ignoreGlobal, and focus is not already held.
     */
    private void requestAudioFocusIfNeed(long focusKey, FocusChangedListener listener, boolean exclusive, boolean ignoreGlobal) {
        if (exclusive || canStartInclusiveRequest(focusKey)) {
            if (!ignoreGlobal && !this.globalFocus) {
                startListener();
            }
        }
    }

    private boolean canStartInclusiveRequest(long key) {
        return this.focusKey == FOCUS_UNSET || this.focusKey == key;
    }

    public synchronized boolean requestAudioFocus(long key, FocusChangedListener listener, boolean exclusive, boolean ignoreGlobal) {
        LogUtil.d(TAG, "request focus " + listener + " " + key + " " + exclusive);
        requestAudioFocusIfNeed(key, listener, exclusive, ignoreGlobal);
        Set<FocusChangedListener> listeners = (Set) this.keyToListeners.get(Long.valueOf(key));
        if (listeners == null) {
            listeners = new HashSet();
            this.keyToListeners.put(Long.valueOf(key), listeners);
        }
        if (exclusive) {
            // Example: with A and B under key 5 and C under key 7, an exclusive request for key 5
            // by D makes 5 the owner, sends false to C, then to A and B, and only then adds D, so
            // D itself is not notified.
            this.focusKey = key;
            this.exclusiveListener = listener;
            notifyExclusiveKey(key, false);
            notifyListeners(listeners, false);
            listeners.add(listener);
        } else {
            listeners.add(listener);
            // The listener stays registered even when refused, so it hears true when the owner
            // abandons focus while system focus is held.
            if (!canStartInclusiveRequest(key)) {
                return false;
            }
        }
        // The result says whether the caller may play now: true when system focus is held or the
        // caller ignores it.
        if (this.globalFocus || ignoreGlobal) {
            return true;
        }
        return false;
    }

    public synchronized void abandonAudioFocus(long key, FocusChangedListener listener) {
        LogUtil.d(TAG, "abandon focus " + listener + " " + key + " ");
        Set<FocusChangedListener> listeners = (Set) this.keyToListeners.get(Long.valueOf(key));
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // An emptied group is dropped; once no groups remain, system focus is released and the
        // owner state reset.
        if (listeners.size() == 0) {
            this.keyToListeners.remove(Long.valueOf(key));
        }
        if (this.keyToListeners.size() == 0) {
            stopListener();
            this.focusKey = FOCUS_UNSET;
            this.exclusiveListener = null;
            return;
        } else if (listener == this.exclusiveListener) {
            if (this.globalFocus) {
                notifyExclusiveKey(this.focusKey, true);
            }
            this.focusKey = FOCUS_UNSET;
            this.exclusiveListener = null;
        }
    }

    private void notifyExclusiveKey(long exclusiveKey, boolean focused) {
        for (Map.Entry<Long, Set<FocusChangedListener>> entry : this.keyToListeners.entrySet()) {
            if (entry.getKey().longValue() != exclusiveKey) {
                LogUtil.d(TAG, "notify key group [" + entry.getKey() + "] " + focused);
                notifyListeners((Set) entry.getValue(), focused);
            }
        }
    }

    private void notifyKey(long key, boolean focused) {
        Set<FocusChangedListener> listeners = (Set) this.keyToListeners.get(Long.valueOf(key));
        if (listeners != null) {
            notifyListeners(listeners, focused);
        }
    }

    private void notifyAll(boolean focused) {
        for (Set<FocusChangedListener> listeners : this.keyToListeners.values()) {
            notifyListeners(listeners, focused);
        }
    }

    private void notifyListeners(Set<FocusChangedListener> listeners, boolean focused) {
        // Iterates over a copy so a callback may request or abandon focus, changing the set,
        // without breaking the loop.
        for (FocusChangedListener listener : new HashSet<FocusChangedListener>(listeners)) {
            LogUtil.d(TAG, "notify focus changed " + listener + " " + focused);
            listener.onFocusChanged(focused);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtil.d(TAG, "onAudioFocusChange " + focusChange + " exclusiveListener = " + this.exclusiveListener);
        switch (focusChange) {
            // Codes -1 and -2 clear globalFocus and send false to the owning group, or to every
            // group when there is no owner; the fall-through into default does nothing more
            // because the inner switch acts only on 1 and 2, which set globalFocus and send true
            // the same way.
            case -2:
            case -1:
                this.globalFocus = false;
                if (this.exclusiveListener != null) {
                    notifyKey(this.focusKey, false);
                } else {
                    notifyAll(false);
                }
            default:
                switch (focusChange) {
                    case 1:
                    case 2:
                        this.globalFocus = true;
                        if (this.exclusiveListener != null) {
                            notifyKey(this.focusKey, true);
                            return;
                        } else {
                            notifyAll(true);
                            return;
                        }
                    default:
                        return;
                }
        }
    }

    private void startListener() {
        LogUtil.d(TAG, "start listener");
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        int res;
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.audioFocusRequest == null) {
                // On API 26 and later one AudioFocusRequest is built once and reused, so
                // stopListener abandons with the same object it requested with.
                this.audioFocusRequest = new AudioFocusRequest.Builder(1).setOnAudioFocusChangeListener(this).build();
            }
            res = audioManager.requestAudioFocus(this.audioFocusRequest);
        } else {
            res = audioManager.requestAudioFocus(this, 3, 1);
        }
        // globalFocus is true only when the request returns 1; any other result leaves it false.
        this.globalFocus = res == 1;
    }

    private void stopListener() {
        LogUtil.d(TAG, "stop listener");
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(this.audioFocusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
        this.globalFocus = false;
    }
}
