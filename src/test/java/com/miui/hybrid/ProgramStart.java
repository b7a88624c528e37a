package com.miui.hybrid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import org.hapjs.runtime.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command (see README): Robolectric starts the program from its manifest, as Android
 * would, and this prints what started. Given -Drpk=file.rpk (or -Dapp=an installed package, and
 * optionally -Dpath=/Page), it installs the package into the app cache, launches it through the
 * program's launch path, prints the screen's visible texts and writes the screen to
 * target/screen-&lt;package&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ProgramStart {
    private static final String[] PROVIDERS = {"statistics", "package", "sysop", "ApplicationProvider",
            "AppInfoProvider", "permission", "map", "canvas", "permission_check", "banNetwork", "cutout",
            "package_check", "ThemeProvider", "WebviewSettingProvider", "InstallInterceptProvider"};

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " with runtime "
                + org.hapjs.runtime.Runtime.m().getClass().getName());
        for (String name : PROVIDERS) {
            Object provider = ProviderManager.getDefault().getProvider(name);
            System.out.println("provider " + name + ": " + (provider == null ? "-" : provider.getClass().getName()));
        }
        // The device finishes its setup: the runtime's provision observer then schedules the jobs.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ShadowLooper.idleMainLooper();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            System.out.println("job " + job.getId() + ": " + job.getService().getClassName());
        }
        String rpk = System.getProperty("rpk");
        String pkg = System.getProperty("app");
        if (rpk != null || pkg != null) {
            open(app, rpk, pkg, System.getProperty("path"));
        }
    }

    private static void open(Context app, String rpk, String pkg, String path) throws Exception {
        com.facebook.soloader.SoLoader.setInTestMode();
        if (rpk != null) {
            File file = new File(rpk);
            org.hapjs.model.b manifest = org.hapjs.cache.a.b.b(file);
            if (pkg == null) {
                pkg = manifest != null ? manifest.b() : file.getName().replaceFirst("\\.rpk$", "");
            }
            try {
                org.hapjs.cache.f.a(app).a(pkg, file);
                System.out.println("installed " + pkg + " from " + file);
            } catch (org.hapjs.cache.b e) {
                System.out.println("install of " + file + " failed: code " + e.a() + ": " + e.getMessage());
            }
        }
        // The launch as the program makes it: the dispatcher hands it to the launcher resolver,
        // which starts the app's launcher activity.
        org.hapjs.c_2.a(app, pkg, path, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("launch " + pkg + (path == null ? "" : path) + ": " + intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        LauncherActivity activity = onMain(() -> (LauncherActivity) Robolectric.buildActivity(cls, intent).setup().get());
        // An app that is not installed is fetched on a background thread; wait for its outcome.
        for (int i = 0; i < 1000 && onMain(() -> activity.getRunningPackage() == null
                && activity.findViewById(R.id.loading_failed_view) == null); i++) {
            run(10);
        }
        run(3000);
        String name = pkg;
        onMain(() -> {
            View screen = activity.getWindow().getDecorView();
            printTexts(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target", "screen-" + name + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + screen.getWidth() + "x" + screen.getHeight() + " written to " + png.getAbsolutePath());
            return null;
        });
    }

    /**
     * Lets the device run for millis: its clock moves a frame at a time while the main thread, which
     * runs on its own as on a device, works through what is due (a loading screen's progress ticker
     * keeps it busy, so it never waits idle).
     */
    private static void run(long millis) throws Exception {
        for (long time = 0; time < millis; time += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            onMain(() -> null);
        }
    }

    /** Runs work on the main thread once what is queued before it has run, and answers its result. */
    private static <T> T onMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Handler(Looper.getMainLooper()).post(task);
        return task.get();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
