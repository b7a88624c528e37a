/*
 * Turns telephony call-state changes into interruption-begin and interruption-end events for
 * scripts that subscribe to them. Each subscribe or unsubscribe request goes through
 * updateSubscription, which registers or removes a callback object, and those callbacks set and
 * clear the two volatile flags. The phone-state listener is attached to TelephonyManager while a
 * flag is set, with the listening AtomicBoolean keeping attach and detach from running twice.
 * Events are raised only on a change between idle and non-idle.
 */
package com.miui.hybrid.game;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;

public class GameAudio extends CallbackHybridFeature {
    private static final String ON_INTERRUPTION_BEGIN = "__oninterruptionbegin";
    private static final String ON_INTERRUPTION_END = "__oninterruptionend";

    private volatile boolean hasInterruptionEndListener;
    private volatile boolean hasInterruptionBeginListener;
    /**
     * True while phoneStateListener is attached; it changes only through compareAndSet.
     */
    private AtomicBoolean listening = new AtomicBoolean(false);

    private boolean inCall;
    private PhoneStateListener phoneStateListener=new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String ignored) {
            boolean previousInCall = inCall;
            // Ringing and off-hook both count as in a call, so ringing followed by off-hook raises
            // a single begin event, because the second change finds previousInCall already true.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                inCall = false;
            } else {
                inCall = true;
            }
            if (hasInterruptionBeginListener && !previousInCall && inCall) {
                a(ON_INTERRUPTION_BEGIN, 0, ag.a);
            }
            if (hasInterruptionEndListener && previousInCall && !inCall) {
                a(ON_INTERRUPTION_END, 0, ag.a);
            }
            Log.v("GameAudio", "onCallStateChanged state:"+state);
        }
    };

    @Override
    protected ag a(af request) throws Exception {
        updateSubscription(request);
        return ag.a;
    }

    private void updateSubscription(af request) {
        Context context = request.g().a();
        String action = request.a();
        // request.d().a() picks between subscribing and unsubscribing for the action named by
        // request.a().
        boolean subscribe = request.d().a();
        if (subscribe) {
            if (ON_INTERRUPTION_BEGIN.equals(action)) {
               a(new InterruptionBeginCallback(this, request));
            } else if (ON_INTERRUPTION_END.equals(action)) {
                a(new InterruptionEndCallback(this, request));
            }

            // Only the first subscription that finds a flag set wins the compareAndSet and
            // attaches the listener; later ones skip the attach.
            if((hasInterruptionBeginListener||hasInterruptionEndListener)
                    && listening.compareAndSet(false, true)){
                TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.
                        TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
            }

        } else {
            // After the callback for this action is removed, the listener is detached only when
            // neither flag remains set.
            b(action);
            if(!hasInterruptionBeginListener&&!hasInterruptionEndListener
                    &&listening.compareAndSet(true, false)){
                TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.
                        TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    private class InterruptionEndCallback extends org.hapjs.bridge.f {
        InterruptionEndCallback(org.hapjs.bridge.g owner, af request) {
            super(owner, request.a(), request, false);
        }

        @Override
        public void a() {
            super.a();
            // Read by phoneStateListener to decide whether to raise an end event, and by
            // updateSubscription to decide whether to detach.
            hasInterruptionEndListener = true;
        }

        @Override
        public void a(int code, Object data) {
            // The data sent with an event is cast to ag and passed unchanged to d().d().a.
            ag response = (ag) data;
            d().d().a(response);
        }

        @Override
        public void b() {
            super.b();
            hasInterruptionEndListener = false;
        }
    }

    private class InterruptionBeginCallback extends org.hapjs.bridge.f {
        InterruptionBeginCallback(org.hapjs.bridge.g owner, af request) {
            super(owner, request.a(), request, false);
        }

        @Override
        public void a() {
            super.a();
            // Read by phoneStateListener to decide whether to raise a begin event, and by
            // updateSubscription when attaching or detaching.
            hasInterruptionBeginListener = true;
        }

        @Override
        public void a(int code, Object data) {
            ag response = (ag) data;
            d().d().a(response);
        }

        @Override
        public void b() {
            super.b();
            hasInterruptionBeginListener = false;
        }
    }

    @Override
    public String a() {
        return "system.game.audio";
    }
}
