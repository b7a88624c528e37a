// Stand-in for the quick-app framework's permission descriptions (absent from this repo): the text resource that explains each permission (the framework's own: location).
package org.hapjs.bridge.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final Map<String, Integer> DESCRIPTIONS = new ConcurrentHashMap<>();

    static {
        a(android.Manifest.permission.ACCESS_FINE_LOCATION, com.miui.hybrid.resources2.ResourceIds.StringRes.permission_desc_location);
    }

    public static void a(String permission, int descriptionId) {
        DESCRIPTIONS.put(permission, descriptionId);
    }

    /** The description resource of the permission, or 0. */
    public static int a(String permission) {
        Integer id = DESCRIPTIONS.get(permission);
        return id == null ? 0 : id;
    }
}
