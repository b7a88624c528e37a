/*
 * Chooses the audio service component a page binds to and builds the page's audio player. The
 * service class depends on the current process: launcher processes 0 to 4 map to a matching nested
 * AudioService class, and every other process maps to AudioService itself. Building a player also
 * registers a MediaNotification provider if none exists yet.
 */
package com.miui.hybrid.features.miui.audio;

import android.content.ComponentName;
import android.content.Context;

import org.hapjs.common.utils.u;
import org.hapjs.features.audio.a_2;
import org.hapjs.runtime.ProviderManager;

public class Audio extends org.hapjs.features.adapter.audio.Audio
    implements a_2.k {

    // Launcher processes 0 to 4 each bind to their own nested AudioService subclass.
    @Override
    public ComponentName a(Context context) {
        // Example: package "pkg" in process "pkg:Launcher2" gives index 2 and the class
        // AudioService$AudioService2, while "pkg:Launcher7" or plain "pkg" keeps the base name.
        String baseName = AudioService.class.getName();
        int processIndex = getProcessIndex(context);
        String className =
                processIndex < 0 || processIndex > 4
                        ? baseName
                        : baseName + "$" + AudioService.class.getSimpleName() + processIndex;
        return new ComponentName(context, className);
    }

    @Override
    protected a_2 a(
            Context context,
            String mPageName,
            org.hapjs.common.d.a mForegroundCallback) {
        // Registering only when absent keeps the first provider in place across later calls.
        if (null == ProviderManager.getDefault().getProvider("media_notification")) {
            ProviderManager.getDefault().addProvider(
                    "media_notification", new MediaNotification());
        }
        return new org.hapjs.features.audio.b(context, mPageName, this, this, mForegroundCallback);
    }

    private int getProcessIndex(Context context) {
        return parseLauncherIndex(context, u.a());
    }

    private int parseLauncherIndex(Context context, String processName) {
        int processIndex = -1;
        String launcherProcessNamePrefix = context.getPackageName() + ":Launcher";
        // Any process outside the launcher prefix gives -1, and a suffix that is not an integer
        // makes parseInt throw NumberFormatException.
        if (processName.startsWith(launcherProcessNamePrefix)) {
            processIndex =
                    Integer.parseInt(processName.substring(launcherProcessNamePrefix.length()));
        }
        return processIndex;
    }
}
