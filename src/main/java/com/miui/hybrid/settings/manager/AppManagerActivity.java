/*
 * Shows one app's display title and package name above an uninstall button. The package comes from
 * the last path segment of the launching intent's URI, so a path of /com.example.app gives
 * com.example.app.
 */
package com.miui.hybrid.settings.manager;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.hybrid.R;
import com.miui.hybrid.manager.AppManagerUtils;

import org.hapjs.cache.f;

/**
 * The detail page of one quick app, opened with com.miui.hybrid://settings/&lt;pkg&gt; (the menu's
 * "about" row and the snack bar's settings button): it names the app and can uninstall it.
 */
public class AppManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // With no URI, or a URI with no path segment, the activity finishes at once, before any
        // view is built.
        final String pkg = data == null ? null : data.getLastPathSegment();
        if (pkg == null) {
            finish();
            return;
        }
        org.hapjs.model.b app = f.a(this).a(pkg).g();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // The title falls back to the raw package name when the lookup above gives null.
        title.setText(app == null ? pkg : app.c());
        layout.addView(title);
        TextView packageView = new TextView(this);
        packageView.setText(pkg);
        layout.addView(packageView);
        Button uninstall = new Button(this);
        uninstall.setText(R.string.app_manager_uninstall);
        // The button is enabled only while AppManagerUtils reports the package as installed.
        uninstall.setEnabled(AppManagerUtils.isInstalled(this, pkg));
        uninstall.setOnClickListener(v -> {
            AppManagerUtils.uninstallApp(this, pkg);
            // The page closes right after the uninstall call, whatever its outcome.
            finish();
        });
        layout.addView(uninstall);
        setContentView(layout);
    }
}
