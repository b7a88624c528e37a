package com.miui.hybrid;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Receives launch and deep-link intents and hands them to the registered dispatchers, then
 * closes.
 */
public class VendorDispatcherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!org.hapjs.f.c.a(this, getIntent())) {
            Log.w("VendorDispatcherActivity", "no handler for " + getIntent());
        }
        finish();
    }
}
