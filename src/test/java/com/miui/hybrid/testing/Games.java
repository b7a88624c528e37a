package com.miui.hybrid.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.miui.hybrid.VendorLauncherActivity;

import java.io.File;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Launches game packages for tests, as the dispatcher hands a launch to the launcher activity. */
public final class Games {
    /** The game's only script. */
    public static final String MAIN_JS = "window.started = true;";

    private Games() {
    }

    /** Installs a game package of pkg and launches it at path; posted work has run. */
    public static VendorLauncherActivity.Launcher0 launch(String pkg, String path) throws Exception {
        com.facebook.soloader.SoLoader.setInTestMode();
        Application app = RuntimeEnvironment.getApplication();
        File rpk = Rpk.write(new File(app.getCacheDir(), pkg + ".rpk"),
                Rpk.manifest(pkg, "Game", "/").put("type", "game"), "cert",
                Collections.singletonMap("main.js", MAIN_JS));
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent().putExtra("EXTRA_APP", pkg).putExtra("EXTRA_PATH", path);
        VendorLauncherActivity.Launcher0 activity =
                Robolectric.buildActivity(VendorLauncherActivity.Launcher0.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
