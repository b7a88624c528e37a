// Stand-in for the quick-app framework's dialog theme provider (absent from this repo): the "ThemeProvider" provider names the alert dialog theme.
package org.hapjs.runtime;

public class g {
    public int a() {
        return e.a() ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }
}
