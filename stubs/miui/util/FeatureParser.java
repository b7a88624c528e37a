// Stand-in for the vendor SDK's device feature table (absent from this repo): this host declares no device features, so each lookup gives its default.
package miui.util;

public final class FeatureParser {
    private FeatureParser() {
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        return defaultValue;
    }
}
