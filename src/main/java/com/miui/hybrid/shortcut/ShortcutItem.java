/*
 * Mutable record for one launcher shortcut, filled in by ShortcutReader.
 */
package com.miui.hybrid.shortcut;

import android.content.Intent;
import android.graphics.Bitmap;

public class ShortcutItem {
    public Intent intent;
    public Bitmap icon;
    public String title;
    public String appId;
    public String pagePath;
}
