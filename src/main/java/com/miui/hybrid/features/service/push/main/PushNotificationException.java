/*
 * Checked exception that PushNotifier.show throws when it cannot post a notification, with a
 * message and an optional cause.
 */
package com.miui.hybrid.features.service.push.main;

class PushNotificationException extends Exception {
        PushNotificationException(String detailMessage) {
            super(detailMessage);
        }

        PushNotificationException(String message, Throwable cause) {
            super(message, cause);
        }
    }
