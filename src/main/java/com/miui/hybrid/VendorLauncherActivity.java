package com.miui.hybrid;

/**
 * Holds the launcher activities, one per launcher index; each runs one app at a time.
 */
public class VendorLauncherActivity {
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
