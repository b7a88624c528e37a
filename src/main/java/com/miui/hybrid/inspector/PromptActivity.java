/*
 * Shows one confirmation dialog chosen by the launching intent, then finishes itself once the user
 * answers. dispatchIntent reads EXTRA_TYPE and the package, name, path and source extras, then
 * builds either a shortcut-creation or an app-launch dialog fragment, fills it through setters and
 * shows it under a fixed tag. Both fragments extend PromptDialogFragment, which builds a
 * non-cancelable dialog and routes every button click to the subclass's onDialogResult before
 * finishing the activity. The shortcut path records refusal times in PreferenceHelper to detect
 * repeated denials. The launch path stores accept or forbidden times and starts the app through
 * AppRunningManager.
 */
package com.miui.hybrid.inspector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.miui.hybrid.manager.AppRunningManager;
import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.statistics.AppStatsReporter;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.d_2;
import org.hapjs.k.c;

public class PromptActivity extends AppCompatActivity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PromptActivity", "onCreate");
        this.dispatchIntent(this.getIntent());
    }

    private void dispatchIntent(Intent intent) {
        // A missing EXTRA_TYPE reads as 0, which, like any value other than 1 or 2, closes the
        // activity at once without showing a dialog.
        int promptType = intent.getIntExtra("EXTRA_TYPE", 0);
        if (promptType == 1) {
            String pkg = intent.getStringExtra("EXTRA_APP");
            String name = intent.getStringExtra("EXTRA_NAME");
            c source = c.d(intent.getStringExtra("EXTRA_SOURCE"));
            String sourceType = intent.getStringExtra("EXTRA_SOURCE_TYPE");
            this.showCreateShortcutDialog(pkg, name, source, sourceType);
        } else if (promptType == 2) {
            String pkg = intent.getStringExtra("EXTRA_APP");
            String path = intent.getStringExtra("EXTRA_PATH");
            String name = intent.getStringExtra("EXTRA_NAME");
            c source = c.d(intent.getStringExtra("EXTRA_SOURCE"));
            String sourceType = intent.getStringExtra("EXTRA_SOURCE_TYPE");
            this.showLaunchDialog(pkg, path, name, source, sourceType);
        } else {
            this.finish();
        }

    }

    private void showCreateShortcutDialog(String pkg, String name, c source, String sourceType) {
        Log.d("PromptActivity", "showCreateShortcutDialog");
        // Once the activity is finishing or destroyed, no fragment is shown and the call only
        // logs.
        if (!this.isFinishing() && !this.isDestroyed()) {
            FragmentManager fm = this.getSupportFragmentManager();
            PromptActivity.ShortcutDialogFragment dlg = (PromptActivity.ShortcutDialogFragment)fm.findFragmentByTag("shortcut");
            // A dialog still present under the same tag is dismissed first, so the new one
            // replaces it rather than stacking. dismissAllowingStateLoss does not throw if the
            // state was already saved.
            if (dlg != null) {
                Log.d("PromptActivity", "dismiss previous dialog");
                dlg.dismissAllowingStateLoss();
            }

            Log.d("PromptActivity", "new ShortcutDialogFragment");
            dlg = new PromptActivity.ShortcutDialogFragment();
            dlg.setTitle(this.getString(ResourceIds.StringRes.activity_shortcut_title_from_web));
            // The app name fills the message's format argument here, whereas the launch dialog
            // puts it in the title.
            dlg.setMessage(this.getString(ResourceIds.StringRes.activity_shortcut_message_from_web, new Object[]{name}));
            dlg.setPackageName(pkg);
            dlg.setSource(source);
            dlg.setSourceType(sourceType);
            Log.d("PromptActivity", "ShortcutDialogFragment.show");
            dlg.show(fm, "shortcut");
            d_2.a().a(pkg, sourceType, source);
        } else {
            Log.d("PromptActivity", "isFinishing or isDestroyed");
        }

    }

    private void showLaunchDialog(String pkg, String path, String name, c source, String sourceType) {
        Log.d("PromptActivity", "showLaunchDialog");
        if (!this.isFinishing() && !this.isDestroyed()) {
            FragmentManager fm = this.getSupportFragmentManager();
            PromptActivity.LaunchDialogFragment dlg = (PromptActivity.LaunchDialogFragment)fm.findFragmentByTag("launch");
            if (dlg != null) {
                Log.d("PromptActivity", "dismiss previous dialog");
                dlg.dismissAllowingStateLoss();
            }

            Log.d("PromptActivity", "new LaunchDialogFragment");
            dlg = new PromptActivity.LaunchDialogFragment();
            dlg.setTitle(this.getString(ResourceIds.StringRes.activity_launch_title_from_web, new Object[]{name}));
            dlg.setMessage(this.getString(ResourceIds.StringRes.activity_launch_message_from_web));
            dlg.setCheckboxText(this.getString(ResourceIds.StringRes.activity_launch_checkbox_from_web));
            dlg.setPackageName(pkg);
            dlg.setPath(path);
            dlg.setSource(source);
            dlg.setSourceType(sourceType);
            Log.d("PromptActivity", "LaunchDialogFragment.show");
            dlg.show(fm, "launch");
            AppStatsReporter.reportLaunchPromptShow(pkg, sourceType, source);
        } else {
            Log.d("PromptActivity", "isFinishing or isDestroyed");
        }

    }

    /**
     * Package, source and source type are held in plain fields set before show and read when a
     * button is clicked.
     */
    public static class ShortcutDialogFragment extends PromptActivity.PromptDialogFragment {
        private String packageName;
        private c source;
        private String sourceType;

        public ShortcutDialogFragment() {
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setSource(c source) {
            this.source = source;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            org.hapjs.runtime.c dlg = (org.hapjs.runtime.c)super.onCreateDialog(savedInstanceState);
            // Calls dlg.a again for which -1 and -2, now with the shortcut string resources in
            // place of the base's ok and no strings, keeping this fragment as the listener.
            dlg.a(-1, org.hapjs.i.a.h.dlg_shortcut_ok, this);
            dlg.a(-2, org.hapjs.i.a.h.dlg_shortcut_cancel, this);
            return dlg;
        }

        protected void onDialogResult(DialogInterface dialog, int which, boolean checked) {
            FragmentActivity act = this.getActivity();
            // -1 is DialogInterface.BUTTON_POSITIVE; any other which, including -2, counts as a
            // refusal.
            if (which == -1) {
                d_2.a().b(this.packageName, this.sourceType, this.source);
                // The application context outlives the activity, which onClick finishes right
                // after this method returns.
                ShortcutHelper.installShortcut(act.getApplicationContext(), this.packageName, this.source, this.sourceType);
            } else {
                // The refusal is recorded before counting, so it is itself one of the three
                // needed. Two earlier refusals in the last 24 hours plus this one mark the package
                // as frequently denied, and its forbidden time is set to now.
                this.recordRefusedTime(act, this.packageName, System.currentTimeMillis());
                boolean frequently = this.isFrequentlyDenied(act, this.packageName);
                d_2.a().a(this.packageName, frequently, this.sourceType, this.source);
                if (frequently) {
                    PreferenceHelper.setShortcutForbiddenTime(act, this.packageName, System.currentTimeMillis());
                }
            }

        }

        // denied frequently: at least 3 refusals within the last 24 hours
        public boolean isFrequentlyDenied(Context context, String pkg) {
            boolean frequently = false;
            long now = System.currentTimeMillis();
            // 86400000 ms is 24 hours, so the window is (now - 24 h, now]. A refusal exactly 24
            // hours old, or one stamped in the future, is not counted, and a null history counts
            // as zero. For history [now-30h, now-2h, now-1h, now] the count is 3, so the result is
            // true.
            long prev = now - 86400000L;
            List<Long> history = PreferenceHelper.getRefusedRecords(context, pkg);
            int count = 0;
            if (history != null) {
                for (Long time : history) {
                    if (time > prev && time <= now) {
                        ++count;
                    }
                }
            }

            if (count >= 3) {
                frequently = true;
            }

            return frequently;
        }

        // keeps only the latest 3 refusal times, dropping any recorded after the given time
        public void recordRefusedTime(Context context, String pkg, long time) {
            List<Long> history = PreferenceHelper.getRefusedRecords(context, pkg);
            if (history == null) {
                // A package with no stored records starts from an empty list.
                history = new ArrayList<>();
            }

            // Walking from the end keeps the indices of entries not yet visited stable while
            // removals shift the list.
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i).longValue() > time) {
                    history.remove(i);
                }
            }

            history.add(Long.valueOf(time));
            // Since at most three entries are stored, isFrequentlyDenied reaches its threshold
            // only when all kept times fall inside its window. Example: [t1,t2,t3] plus t4 saves
            // [t2,t3,t4].
            PreferenceHelper.setRefusedRecords(context, pkg,
                    history.size() > 3 ? history.subList(history.size() - 3, history.size()) : history);
        }
    }

    public static class LaunchDialogFragment extends PromptActivity.PromptDialogFragment {
        private String packageName;
        private String path;
        private c source;
        private String sourceType;

        public LaunchDialogFragment() {
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSource(c source) {
            this.source = source;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        protected void onDialogResult(DialogInterface dialog, int which, boolean checked) {
            Activity activity = this.getActivity();
            // The checkbox applies to either button, so accepting with it ticked also records a
            // forbidden time for the package.
            if (checked) {
                Log.d("PromptActivity", "forbidden: " + this.packageName);
                PreferenceHelper.setLaunchForbiddenTime(activity, this.packageName, System.currentTimeMillis());
            }

            if (which == -1) {
                // Only acceptance starts the app at the stored path and stores an accept time; the
                // reject report includes the checkbox state.
                AppRunningManager.getInstance(activity).startApp(this.packageName, this.path, this.source);
                AppStatsReporter.reportLaunchPromptAccept(this.packageName, this.sourceType, this.source);
                PreferenceHelper.setLaunchAcceptTime(activity, this.packageName, System.currentTimeMillis());
            } else {
                AppStatsReporter.reportLaunchPromptReject(this.packageName, checked, this.sourceType, this.source);
            }

        }
    }

    /**
     * Keeps the dialog it builds so onClick can read the checkbox state. Title, message and
     * optional checkbox text must be set before onCreateDialog runs.
     */
    public abstract static class PromptDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
        private org.hapjs.runtime.c dialog;
        private String title;
        private String message;
        private String checkboxText;

        public PromptDialogFragment() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCheckboxText(String checkboxText) {
            this.checkboxText = checkboxText;
        }

        @SuppressLint({"StringFormatMatches"})
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            this.dialog = new org.hapjs.runtime.c(this.getActivity());
            this.dialog.setTitle(this.title);
            this.dialog.a(this.message);
            this.dialog.a(-1, android.R.string.ok, this);
            this.dialog.a(-2, android.R.string.no, this);
            // The checkbox is added only for non-empty text, and the shortcut dialog never sets
            // any.
            if (!TextUtils.isEmpty(this.checkboxText)) {
                this.dialog.a(false, this.checkboxText);
            }

            // Together with the key listener, which consumes keyCode 4 (KeyEvent.KEYCODE_BACK),
            // this keeps the dialog open until a button is pressed. Every close therefore goes
            // through onClick.
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == 4;
                }
            });
            return this.dialog;
        }

        public void onClick(DialogInterface dialog, int which) {
            // The activity is fetched before onDialogResult and finished afterwards.
            // overridePendingTransition(0, 0) turns off the exit animation, so each answer ends
            // the prompt without a transition.
            Activity activity = this.getActivity();
            this.onDialogResult(dialog, which, this.dialog.isChecked());
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }

        protected abstract void onDialogResult(DialogInterface dialog, int which, boolean checked);
    }
}
