// Stand-in for the quick-app framework's color parser (absent from this repo): #rgb, #rrggbb and #aarrggbb texts.
package org.hapjs.common.utils;

import android.graphics.Color;

public class c {
    public static int a(String color) {
        String text = color.trim();
        if (text.length() == 4 && text.charAt(0) == '#') {
            text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2)
                    + text.charAt(3) + text.charAt(3);
        }
        return Color.parseColor(text);
    }
}
