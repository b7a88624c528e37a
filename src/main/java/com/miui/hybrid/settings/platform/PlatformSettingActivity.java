/*
 * Builds a vertical column of two check boxes, each tied to one settings key string.
 */
package com.miui.hybrid.settings.platform;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.miui.hybrid.R;

import org.hapjs.bridge.provider.c;

/**
 * The platform's settings page (the menu's settings row): a switch for each optimization that
 * FeatureSwitches reads.
 */
public class PlatformSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each key string must stay the same as the one its readers use, or the switch and the
        // stored value part ways.
        layout.addView(settingSwitch("Settings.Optimization.AutoUpdate", R.string.platform_setting_auto_update));
        layout.addView(settingSwitch("Settings.Optimization.PreloadPage", R.string.platform_setting_preload_page));
        setContentView(layout);
    }

    /**
     * Each box starts from c.a().a(key, true) and passes every toggle, with the same key and the
     * new checked state, to c.a().b.
     */
    private CheckBox settingSwitch(final String key, int label) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setChecked(c.a().a(key, true));
        box.setOnCheckedChangeListener((view, checked) -> c.a().b(key, checked));
        return box;
    }
}
