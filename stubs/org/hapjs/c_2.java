// Stand-in for the quick-app framework's launcher activity (absent from this repo; its renderer is not rebuilt): opens the app named by the intent from the app cache, or installs it first, and calls the hooks that launcher subclasses override.
package org.hapjs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.hapjs.bridge.x;
import org.hapjs.distribution.h;
import org.hapjs.render.RootView;
import org.hapjs.runtime.Runtime;
import org.hapjs.runtime.RuntimeActivity;

public class c_2 extends RuntimeActivity {
    private static final String DIALOG_TAG = "shortcut_dialog";
    /** b_4 values: the app was installed before the launch, or is fetched for it. */
    public static final int LAUNCH_REMOTE = 1;
    public static final int LAUNCH_LOCAL = 2;
    /** The failure view's error code of a requested page that the app's router does not hold. */
    public static final int ERROR_PAGE_NOT_FOUND = 404;

    /** When the current launch started, in currentTimeMillis. */
    protected long d_4;
    /** LAUNCH_LOCAL or LAUNCH_REMOTE for the current launch. */
    protected int b_4;

    private x mRequest;
    /** The requested path with its query, which the page request of a launch keeps. */
    private String mPath;
    private String mRunningPackage;
    private org.hapjs.k.c mSource;
    private View mFailureView;
    private final org.hapjs.distribution.b.b_2 mInstallListener = new org.hapjs.distribution.b.b_2() {
        @Override
        public void a(String pkg, h previewInfo) {
            if (pkg.equals(mPackage) && !isFinishing()) {
                c_2.this.a(previewInfo);
            }
        }

        @Override
        public void a(String pkg, int status, int errorCode) {
            if (!pkg.equals(mPackage) || isFinishing()
                    || status == org.hapjs.distribution.b.STATUS_INSTALLING) {
                return;
            }
            org.hapjs.distribution.b.a().b(this);
            if (status == org.hapjs.distribution.b.STATUS_SUCCESS) {
                c_2.this.a(pkg, status, errorCode);
                launch();
            } else {
                c_2.this.a(pkg, status, errorCode);
                c_2.this.a(errorCode, null);
            }
        }
    };

    /** Launches an app through the registered launcher resolver. */
    public static void a(Context context, String pkg, String path, org.hapjs.k.c source) {
        Intent intent = new Intent(org.hapjs.common.utils.o.a(Runtime.m().o()));
        intent.putExtra("EXTRA_APP", pkg);
        intent.putExtra("EXTRA_PATH", path);
        if (source != null) {
            intent.putExtra("EXTRA_SOURCE", source.j().toString());
        }
        org.hapjs.f.c.a(context, intent);
    }

    /** The default launcher resolver. */
    public static org.hapjs.f.c.a r() {
        return DefaultResolver.INSTANCE;
    }

    private static class DefaultResolver {
        static final a INSTANCE = new a(Runtime.m().o());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        load(intent);
    }

    private void load(Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_APP");
        if (TextUtils.isEmpty(pkg)) {
            finish();
            return;
        }
        d_4 = System.currentTimeMillis();
        mPackage = pkg;
        mPath = intent.getStringExtra("EXTRA_PATH");
        mRequest = new x(pkg, mPath);
        mSource = org.hapjs.k.c.d(intent.getStringExtra("EXTRA_SOURCE"));
        org.hapjs.k.d.a(pkg, mSource);
        org.hapjs.f.b.a(pkg, true);
        org.hapjs.event.b.a().a(new org.hapjs.event.ApplicationLaunchEvent(pkg));
        removeFailureView();
        if (org.hapjs.cache.f.a(this).b(pkg)) {
            b_4 = LAUNCH_LOCAL;
            a(pkg);
            launch();
        } else {
            b_4 = LAUNCH_REMOTE;
            e();
        }
    }

    private void launch() {
        x.b pageInfo = new x.b(mPackage, mPath);
        b(pageInfo);
        a(pageInfo);
    }

    public x s() {
        return mRequest;
    }

    public String getRunningPackage() {
        return mRunningPackage;
    }

    // ---- hooks ----

    /** The shortcut dialog. */
    protected c a() {
        return new c();
    }

    /** The app is not installed and is being fetched. */
    protected void a(x request) {
    }

    /** The preview of an app being fetched arrived. */
    protected void a(h previewInfo) {
    }

    /** The app's first page drew. */
    protected void b() {
    }

    /** True when a splash is shown for this launch. */
    protected boolean c() {
        return true;
    }

    /** Shows the splash of an installed app. */
    protected void a(String pkg) {
    }

    /** Dismisses the splash. */
    protected void a(boolean isDestroyActivity) {
    }

    /** An install of pkg ended, with a distribution status and error code. */
    protected void a(String pkg, int status, int errorCode) {
    }

    /** The app is loaded and running. */
    protected void b(String pkg) {
    }

    /** An upgrade of a running pkg ended, with a distribution status and error code. */
    protected void b(String pkg, int status, int errorCode) {
    }

    /** True when the shortcut may be offered after this many launches. */
    protected boolean a(int launchTimes) {
        return launchTimes >= 3;
    }

    /** How long the splash stays after the first page drew, in ms. */
    protected int d() {
        return 0;
    }

    /** Offers the shortcut on leaving; true when a dialog was shown. */
    protected boolean a(String pkg, int recordValid) {
        return false;
    }

    /** Shows a failure view; true when it was shown. */
    protected boolean a(int errorCode, h pageMeta) {
        removeFailureView();
        mFailureView = LayoutInflater.from(this).inflate(org.hapjs.i.a.g.loading_nonretriable_fail, getContentView(), false);
        getContentView().addView(mFailureView);
        mFailureView.findViewById(org.hapjs.i.a.e.loading_err_back).setOnClickListener(v -> onBackPressed());
        return true;
    }

    private void removeFailureView() {
        if (mFailureView != null) {
            getContentView().removeView(mFailureView);
            mFailureView = null;
        }
    }

    /** Lays the window out under the display cutout, or not. */
    protected void b(boolean enable) {
    }

    /** Loads the page of the running app. */
    protected void a(x.b pageInfo) {
        mRunningPackage = pageInfo.c();
        org.hapjs.model.b appInfo = org.hapjs.cache.f.a(this).a(mRunningPackage).g();
        org.hapjs.model.e display = appInfo == null ? null : appInfo.q();
        b(display != null && display.a() != null && display.a().optBoolean("fullScreen"));
        RootView rootView = g();
        setRootView(rootView, mRunningPackage);
        if (!rootView.load(appInfo, pageInfo)) {
            // The app's router holds no such page: the launch cannot complete.
            a(false);
            a(ERROR_PAGE_NOT_FOUND, null);
            return;
        }
        final String pkg = mRunningPackage;
        // The app counts as loaded once its root view is attached and its first message runs.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    b(pkg);
                    onFirstRenderActionEvent(new org.hapjs.event.e(pkg));
                }
            }
        });
    }

    /** Before the page of the running app loads. */
    protected void b(x.b pageInfo) {
    }

    /** Fetches the app, which is not installed. */
    protected void e() {
        a(mRequest);
        org.hapjs.distribution.b.a().a(mInstallListener);
        org.hapjs.distribution.b.a().a(mPackage, mRequest.e(), mSource);
    }

    protected RootView g() {
        return new RootView(this);
    }

    public void onFirstRenderActionEvent(org.hapjs.event.e event) {
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                a(false);
            }
        }, d());
    }

    /** Shows the shortcut dialog of pkg; type tells what asked for it, from where it was asked. */
    public void a(String pkg, String type, int from, boolean remind) {
        if (isFinishing() || getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        c dialog = a();
        Bundle args = new Bundle();
        args.putString("pkg", pkg);
        args.putString("type", type);
        args.putInt("from", from);
        args.putBoolean("remind", remind);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRunningPackage != null) {
            org.hapjs.m.c.a().a(mRunningPackage, getComponentName());
        }
    }

    @Override
    protected void onDestroy() {
        org.hapjs.distribution.b.a().b(mInstallListener);
        if (mPackage != null) {
            org.hapjs.f.b.a(mPackage, false);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        String pkg = mRunningPackage;
        if (pkg != null && !org.hapjs.m.f.d(this, pkg) && a(org.hapjs.m.f.f(this, pkg)) && a(pkg, 1)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPackage != null) {
            org.hapjs.m.f.e(this, mPackage);
        }
    }

    /** The launcher resolver: gives each app a launcher activity index and starts it there. */
    public static class a implements org.hapjs.f.c.a {
        private final Context mContext;

        public a(Context context) {
            mContext = context;
        }

        /** The launcher activity class of an index. */
        public String a(int index) {
            return mContext.getPackageName() + ".LauncherActivity$Launcher" + index;
        }

        /** The app a launch intent names. */
        public String b(Intent intent) {
            return intent.getStringExtra("EXTRA_APP");
        }

        /** Starts the launcher activity the intent names. */
        public void a(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public boolean b(Context context, Intent intent) {
            String pkg = b(intent);
            if (!org.hapjs.common.utils.o.a(context).equals(intent.getAction()) || TextUtils.isEmpty(pkg)) {
                return false;
            }
            String path = intent.getStringExtra("EXTRA_PATH");
            if (path != null && new x(pkg, path).i().contains("clearTask")) {
                // A clearTask launch flag takes the "permission_check" provider's consent; refused, it is dropped.
                org.hapjs.runtime.f check = org.hapjs.runtime.ProviderManager.getDefault().getProvider("permission_check");
                if (check != null && check.a(context, Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent.putExtra("EXTRA_PATH", path.replaceAll("___PARAM_LAUNCH_FLAG___=[^&]*&?", "").replaceAll("[?&]$", ""));
                }
            }
            intent.setClassName(context, a(org.hapjs.f.b.a(context, pkg).a));
            a(context, intent);
            return true;
        }
    }

    /** The shortcut dialog: accepting pins the app's shortcut; refusing with its check box ticked stops the prompts. */
    public static class c extends DialogFragment implements DialogInterface.OnClickListener {
        protected Dialog a_4;
        /** Where the dialog was asked from. */
        protected int b;
        /** What asked for the dialog, for example "url". */
        protected String c;
        private String mPackage;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            mPackage = args.getString("pkg");
            c = args.getString("type");
            b = args.getInt("from");
            a_4 = b(mPackage, org.hapjs.cache.f.a(getActivity()).a(mPackage));
            return a_4;
        }

        /** Builds the dialog. */
        protected Dialog b(String pkg, org.hapjs.cache.a_2 cache) {
            org.hapjs.model.b appInfo = cache.g();
            return new AlertDialog.Builder(getActivity())
                    .setTitle(appInfo == null ? pkg : appInfo.c())
                    .setPositiveButton(android.R.string.ok, this)
                    .setNegativeButton(android.R.string.cancel, this)
                    .create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE && getActivity() != null) {
                org.hapjs.k.c source = new org.hapjs.k.c().a(mPackage).c("dialog").a("scene", c);
                org.hapjs.m.f.a(getActivity(), mPackage, source);
            } else if (which == DialogInterface.BUTTON_NEGATIVE && a_4 instanceof org.hapjs.runtime.b
                    && ((org.hapjs.runtime.b) a_4).isChecked()) {
                // A refusal with "do not ask again" checked.
                org.hapjs.m.d.b(mPackage, System.currentTimeMillis());
            }
            Fragment self = this;
            if (self.isAdded()) {
                dismissAllowingStateLoss();
            }
        }
    }
}
