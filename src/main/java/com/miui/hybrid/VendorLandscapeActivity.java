package com.miui.hybrid;

/**
 * Holds the landscape launcher activities, used for landscape game apps.
 */
public class VendorLandscapeActivity {
    public static class Launcher0 extends LauncherActivity {
    }

    public static class Launcher1 extends LauncherActivity {
    }

    public static class Launcher2 extends LauncherActivity {
    }

    public static class Launcher3 extends LauncherActivity {
    }

    public static class Launcher4 extends LauncherActivity {
    }
}
