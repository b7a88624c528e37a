/*
 * Supplies the service that creates an AudioNotification for a package. It also declares five
 * nested subclasses whose distinct class names let Audio bind each launcher process 0 to 4 to its
 * own service. A RemoteException from the notification constructor is logged, and null is returned
 * in place of a notification.
 */
package com.miui.hybrid.features.miui.audio;

import android.os.RemoteException;
import android.util.Log;

public class AudioService extends org.hapjs.features.audio.a.a {

    @Override
    protected org.hapjs.features.audio.a.b b(
            String packageName, org.hapjs.features.audio.a.a service) {
        return createNotification(packageName, service);
    }

    protected AudioNotification createNotification(
            String packageName, org.hapjs.features.audio.a.a service) {
        try {
            return new AudioNotification(packageName, service);
        } catch (RemoteException e) {
            Log.e(AudioService.class.getSimpleName(), "create audio notification error!" + e);
            return null;
        }
    }

    public static class AudioService0 extends AudioService {
        /**
         * Routes to the same factory that the base class uses.
         */
        @Override
        protected org.hapjs.features.audio.a.b b(
                String packageName, org.hapjs.features.audio.a.a service) {
            return super.createNotification(packageName, service);
        }
    } ;

    /** The services of launcher processes 1 to 4, named the same way. */
    public static class AudioService1 extends AudioService {
    }

    public static class AudioService2 extends AudioService {
    }

    public static class AudioService3 extends AudioService {
    }

    public static class AudioService4 extends AudioService {
    }
}
