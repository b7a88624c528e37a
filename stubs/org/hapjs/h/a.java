// Stand-in for the quick-app framework's permission store (absent from this repo): granted permissions per app, kept in shared preferences.
package org.hapjs.h;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class a {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hap_permissions", Context.MODE_PRIVATE);
    }

    /** Grants the permissions to pkg. */
    public static void b(Context context, String pkg, String[] permissions) {
        Set<String> granted = new HashSet<>(prefs(context).getStringSet(pkg, new HashSet<String>()));
        granted.addAll(Arrays.asList(permissions));
        prefs(context).edit().putStringSet(pkg, granted).apply();
    }

    /** Revokes every permission of pkg. */
    public static void b(Context context, String pkg) {
        prefs(context).edit().remove(pkg).apply();
    }

    public static boolean a(Context context, String pkg, String permission) {
        return prefs(context).getStringSet(pkg, new HashSet<String>()).contains(permission);
    }
}
