// Stand-in for the quick-app framework's dialog theme helper (absent from this repo): the theme of the "ThemeProvider" provider, else the device's alert theme.
package org.hapjs.common.utils;

import org.hapjs.runtime.ProviderManager;

public class af {
    public static int a() {
        org.hapjs.runtime.g provider = ProviderManager.getDefault().getProvider("ThemeProvider");
        return provider != null ? provider.a() : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }
}
