package com.miui.hybrid.floating;

import com.miui.hybrid.LauncherActivity;

/**
 * Shows a card app in the floating process. It launches EXTRA_APP at EXTRA_PATH like any
 * launcher.
 */
public class FloatingActivity extends LauncherActivity {
}
