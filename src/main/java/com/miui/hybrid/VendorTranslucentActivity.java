package com.miui.hybrid;

/**
 * Holds the translucent launcher activities, used for intents with the "wit" parameter.
 */
public class VendorTranslucentActivity {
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
