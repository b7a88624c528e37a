/*
 * Times the JS SDK load for each game package under the key jsSdk. clearJsSdkData marks the start
 * in GameEventRecorder. A later reportJsSdkUse for the same package reports the elapsed time as an
 * app event.
 */
package com.miui.hybrid.game.runtime;

import com.miui.hybrid.game.GameEventRecorder;

public class JsSdkDataManager {
    private static final String EVENT_TYPE_APP = "app";

    public static JsSdkDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void clearJsSdkData(String gamePackage) {
        GameEventRecorder.getInstance().recordLoadStart(gamePackage, "jsSdk");
    }

    public void reportJsSdkUse(String gamePackage) {
        long jsSdkLoadDuration = GameEventRecorder.getInstance().computeLoadDuration(gamePackage, "jsSdk");
        // A result of -1 is not reported.
        if (jsSdkLoadDuration == -1) {
            return;
        }

        GameEventRecorder.getInstance().reportEventWithDuration(gamePackage, EVENT_TYPE_APP, "jsSdk", jsSdkLoadDuration, null);
    }


    private static class InstanceHolder {
        private static final JsSdkDataManager INSTANCE = new JsSdkDataManager();
    }
}
