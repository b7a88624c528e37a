/*
 * Compares the calling thread's Looper with the main Looper.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.os.Looper;

public class ThreadUtil {

    /**
     * 判读当前线程， 是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }  // 判读当前线程， 是否为主线程


}
