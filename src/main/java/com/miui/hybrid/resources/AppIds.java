/*
 * Holds fixed integer ids for two app strings under AppStringIds; the private constructors keep
 * both classes from being instantiated.
 */
package com.miui.hybrid.resources;

public final class AppIds {
    private AppIds() {
    }

    public static final class AppStringIds {
        public static final int app_name = 0x70120034;
        public static final int app_notification_channel_push = 0x70120035;

        private AppStringIds() {
        }
    }
}
