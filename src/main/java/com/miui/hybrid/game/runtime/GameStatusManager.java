/*
 * Turns numeric (type, code) status reports into EventBus posts: GameFirstRenderEvent for frame
 * reports and IntHolder for status codes. A single shared instance holds ignoreSecondFrame, which
 * setIgnoreSecondFrame toggles to drop one kind of frame report.
 */
package com.miui.hybrid.game.runtime;

import android.util.Log;

import com.miui.hybrid.event.GameFirstRenderEvent;
import com.miui.hybrid.game.model.IntHolder;

import org.greenrobot.eventbus.EventBus;

public class GameStatusManager {
    private boolean ignoreSecondFrame;

    private GameStatusManager() {
        ignoreSecondFrame = false;
    }

    public static GameStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setIgnoreSecondFrame(boolean ignore) {
        ignoreSecondFrame = ignore;
    }

    public void dispatchStatus(int type, int code) {
        dispatchStatusWithFlag(type, code, true);
    }

    /**
     * Type 0 goes to dispatchSpecialStatus, types 1 and 8 go to postFrameEvent, and type 4 posts
     * IntHolder(code). Every other type is dropped.
     */
    public void dispatchStatusWithFlag(int type, int code, boolean supportWebGl) {
        if (type != 0) {
            if (type == 1 || type == 8) {
                postFrameEvent(type, supportWebGl);
            } else if (type != 4) {
            } else {
                postStatusEvent(code);
            }
        } else {
            dispatchSpecialStatus(code);
        }
    }

    private void postStatusEvent(int statusCode) {
        EventBus.getDefault().post(new IntHolder(statusCode));
    }

    private void postFrameEvent(int type, boolean supportWebGl) {
        // Only type 1 with supportWebGl is dropped, and type 8 always posts. dispatchStatus passes
        // supportWebGl as true, so while the flag is set, dispatchStatus(1, x) posts nothing.
        if (ignoreSecondFrame && supportWebGl && type == 1) {
            Log.i("GameStatusManager", "ignore second frame, use first webgl paint");
        } else {
            EventBus.getDefault().post(new GameFirstRenderEvent());
        }
    }

    private void dispatchSpecialStatus(int statusCode) {
        // Code 0 posts IntHolder(0), code 1 posts GameFirstRenderEvent, and other codes post
        // nothing.
        if (statusCode != 0) {
            if (statusCode == 1) {
                EventBus.getDefault().post(new GameFirstRenderEvent());
            }
        } else {
            EventBus.getDefault().post(new IntHolder(statusCode));
        }
    }

    private static class InstanceHolder {
        private static final GameStatusManager INSTANCE = new GameStatusManager();
    }
}
