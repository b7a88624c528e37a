/*
 * Turns push SDK callbacks into actions for hybrid apps. Pass-through messages become PushMessage
 * objects handed to the app's callback through PushServiceManager. Notification messages are
 * checked against the router's status and shown with PushNotifier. Clicks are either routed to an
 * in-app path or launched from a web or intent URI. Register and unregister command results become
 * PushResult objects dispatched back the same way. Notification and click outcomes, success or
 * failure, are reported to PushStatistics. All methods are static and the class holds no state.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.shortcut.ShortcutItem;
import com.miui.hybrid.shortcut.ShortcutReader;
import com.miui.hybrid.features.service.push.PushResources;
import com.miui.hybrid.features.service.push.impl.PushMessage;
import com.miui.hybrid.features.service.push.impl.PushResult;
import com.xiaomi.mipush.sdk.MiPushClient4Hybrid;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;
import java.util.Map;

import org.hapjs.cache.a_2;
import org.hapjs.common.utils.m;

class PushMessageHandler {

    private static final String TAG = "PushMessageHandler";

    /**
     * Copies id, content and extras into a PushMessage and dispatches it; PushServiceManager only
     * logs when no callback is found for app. The SDK is told of arrival only while the app is
     * active, and then the message counts as accepted only when the router status for app is 0;
     * for an inactive app removeDuplicateCache is called instead of reporting arrival.
     */
    static void onPassThroughMessage(Context context, String app, MiPushMessage message) {
        Log.d(TAG, "onReceivePassThroughMessage: app=" + app + ", message=" + message);

        final PushMessage pushMessage = new PushMessage();
        pushMessage.setMessageId(message.getMessageId());
        pushMessage.setData(message.getContent());
        pushMessage.setExtra(message.getExtra());

        PushServiceManager.getInstance().dispatchPushMessage(app, pushMessage);

        if (PushServiceManager.getInstance().isActive(app)) {
            MiPushClient4Hybrid.reportMessageArrived(context, message,
                    PushManager.getNotifier().getStatus(app) == 0);
        } else {
            MiPushClient4Hybrid.removeDuplicateCache(context, message);
        }
    }

    /**
     * The target path is "/" when the message has no extras; otherwise it is hybrid_path, falling
     * back to hybrid_pn when hybrid_path is empty. With extras present but neither key set, path
     * ends up null and is passed to the router as is. Any Throwable from routing or from the
     * statistics call is caught and reported as a click failure of type "app", wrapped with the
     * app and message.
     */
    static void onNotificationClicked(String app, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked: app=" + app + ", message=" + message);
        try {
            Map<String, String> extra = message.getExtra();
            String path = "/";
            if (extra != null) {
                path = extra.get("hybrid_path");
                if (TextUtils.isEmpty(path)) {
                    path = extra.get("hybrid_pn");
                }
            }
            PushManager.getNotifier().route(app, path);
            PushStatistics.getInstance().onPushClickedWithPath(app, path);
        } catch (Throwable e) {
            String msg = "Fail to start app: " + app + ", message: " + message;
            Log.e(TAG, msg, e);
            PushStatistics.getInstance().onPushClickFailed(app, "app",
                    new RuntimeException(msg, e));
        }
    }

    /**
     * The SDK is told whether the client accepted the message before anything is shown, so the
     * arrival report happens even when the notification later fails.
     */
    static void onNotificationArrived(final Context context, final String app, final MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageArrived: app=" + app + ", message=" + message);
        int status = PushManager.getNotifier().getStatus(app);
        // Status 0 is the only value that allows showing; any other code ends in a notify-failed
        // report that includes the code.
        boolean clientAccepted = status == 0;
        MiPushClient4Hybrid.reportMessageArrived(context, message, clientAccepted);
        if (clientAccepted) {
            Bitmap icon;
            String name;
            // The shortcut's title and icon are tried first. When they yield no icon, the fallback
            // below replaces both name and icon, so a shortcut title is only kept together with a
            // shortcut icon.
            ShortcutItem shortcut = ShortcutReader.findShortcut(context, app);
            if (shortcut != null) {
                name = shortcut.title;
                icon = m.a(shortcut.icon);
            } else {
                name = "";
                icon = null;
            }
            if (icon == null) {
                a_2 appInfo = org.hapjs.cache.f.a(context).a(app);
                name = appInfo.g().c();
                icon = m.c(context, appInfo.i());
            }
            // With no icon from either source nothing is shown and a failure is reported.
            // Exceptions thrown while showing are caught here so they end up in statistics instead
            // of reaching the SDK callback.
            if (icon != null) {
                try {
                    PushNotifier.show(context, message, icon, app, name);
                    PushStatistics.getInstance().onPushNotified(app, "app");
                } catch (Exception e) {
                    String msg = "Fail to show notification for app: " + app + ", message: " + message;
                    Log.e(TAG, msg, e);
                    PushStatistics.getInstance().onPushNotifyFailed(app, "app",
                            new PushNotificationException(msg, e));
                }
            } else {
                String msg = "No icon to show notification for app: " + app + ", message: " + message;
                Log.e(TAG, msg);
                PushStatistics.getInstance().onPushNotifyFailed(app, "app",
                        new PushNotificationException(msg));
            }
        } else {
            String msg = "Forbidden to show notification for app: " + app + ", code: " + status + ", message: " + message;
            Log.d(TAG, msg);
            PushStatistics.getInstance().onPushNotifyFailed(app, "app",
                    new PushNotificationException(msg));
        }
    }

    /**
     * Any command other than "register" is ignored. The registration id is taken from argument 0
     * and the alias from argument 1, each only when the list is long enough; for example arguments
     * ["id1"] give registerId "id1" and a null alias. Both are copied into the result only when
     * the result code is 0, so a failed registration carries just code and reason.
     */
    static void onRegisterResult(String app, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult: app=" + app + ", message=" + message);
        String command = message.getCommand();
        if (!"register".equals(command)) {
            return;
        }
        List<String> arguments = message.getCommandArguments();
        String registerId = null;
        String alias = null;
        if (arguments != null && arguments.size() > 0) {
            registerId = arguments.get(0);
        }
        if (arguments != null && arguments.size() > 1) {
            alias = arguments.get(1);
        }
        PushResult result = new PushResult();
        // The SDK's long result code is narrowed to int for PushResult.
        result.setCode((int) message.getResultCode());
        result.setReason(message.getReason());
        if (message.getResultCode() == 0L) {
            result.setRegId(registerId);
            result.setEndPoint(alias);
        }
        // The SDK reports under the alias the app registered with; PushServiceManager maps that
        // alias back to the quick app's callback, and only logs when there is none.
        PushServiceManager.getInstance().dispatchSubscribeResult(app, result);
    }

    /**
     * Same filter as registration but for "unregister"; the result carries only code and reason.
     * Delivering it also removes the alias mapping in PushServiceManager, whatever the result
     * code.
     */
    static void onUnregisterResult(String app, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveUnregisterResult: app=" + app + ", message=" + message);
        String command = message.getCommand();
        if (!"unregister".equals(command)) {
            return;
        }
        PushResult result = new PushResult();
        result.setCode((int) message.getResultCode());
        result.setReason(message.getReason());

        PushServiceManager.getInstance().dispatchUnsubscribeResult(app, result);
    }

    /**
     * Handles a click on a platform or marketing notification. A non-empty web_uri wins over
     * intent_uri, and the message type is "marketing" when hybrid_icon is present, otherwise
     * "platform". Any Throwable inside the try, including neither URI being set, is reported as a
     * click failure of that type.
     */
    static void launchQuickApp(Context context, MiPushMessage message) {
        String app = message.getExtra().get("hybrid_pkg");
        String webUri = message.getExtra().get("web_uri");
        String intentUri = message.getExtra().get("intent_uri");
        boolean hasIcon = message.getExtra().get("hybrid_icon") != null;
        Intent intent = null;
        String messageType = hasIcon ? "marketing" : "platform";
        try {
            if (!TextUtils.isEmpty(webUri)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webUri));
            } else if (!TextUtils.isEmpty(intentUri)) {
                // Clearing component and selector and adding CATEGORY_BROWSABLE means the parsed
                // intent is resolved by ordinary intent matching against activities that accept
                // browsable intents, not sent to a component named in the URI.
                intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }

            if (intent != null) {
                // FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a
                // Context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                PushStatistics.getInstance().onPushClickedWithUri(app, messageType, webUri, intentUri);
            } else {
                Log.w(TAG, "web uri and intent uri all are empty");
                // Throwing sends the empty-URI case into the catch below, so it is reported the
                // same way as any other launch failure.
                throw new PushNotificationException("web uri and intent uri all are empty");
            }
        } catch (Throwable e) {
            String msg = "Fail to launch quick app: " + app + ", message: " + message;
            Log.e(TAG, msg, e);
            PushStatistics.getInstance().onPushClickFailed(app, messageType,
                    new PushNotificationException(msg, e));
        }
    }

    /**
     * Arrival is reported to the SDK and to statistics before the acceptance check, so a rejected
     * message still counts as arrived. An empty hybrid_icon makes it a "platform" message counted
     * under this host package; otherwise it is "marketing" and counted under hybrid_pkg, for
     * example extras with hybrid_icon set and hybrid_pkg "p" give statsName "p" and type
     * "marketing".
     */
    static void showPlatformNotification(final Context context, final MiPushMessage message) {
        boolean clientAccepted = PushManager.getNotifier().isReady();
        MiPushClient4Hybrid.reportMessageArrived(context, message, clientAccepted);
        final Map<String, String> extras = message.getExtra();
        final String url = extras == null ? null : extras.get("hybrid_icon");
        final String app = extras == null ? null : extras.get("hybrid_pkg");
        final String pkg = context.getPackageName();
        final boolean isDefaultIcon = TextUtils.isEmpty(url);
        final String statsName = isDefaultIcon ? pkg : app;
        final String messageType = isDefaultIcon ? "platform" : "marketing";
        PushStatistics.getInstance().onPushArrived(statsName, messageType);

        if (!clientAccepted) {
            String msg = "platform notification message is not allowed by user, message: " + message;
            Log.d(TAG, msg);
            PushStatistics.getInstance().onPushNotifyFailed(statsName, messageType,
                    new PushNotificationException(msg));
            return;
        }
        final String notificationName = context.getString(PushResources.Ids.platform_notification_name);

        // The default-icon path shows synchronously with a null bitmap. The other path passes the
        // icon URL to a helper and shows the notification from the callback below, so its
        // statistics report happens only when that callback runs.
        if (isDefaultIcon) {
            try {
                PushNotifier.show(context, message, null, statsName, notificationName);
                PushStatistics.getInstance().onPushNotified(statsName, messageType);
            } catch (Exception e) {
                String msg = "Fail to show platform notification message, message: " + message;
                Log.e(TAG, msg, e);
                PushStatistics.getInstance().onPushNotifyFailed(statsName, messageType,
                        new PushNotificationException(msg, e));
            }
        } else {
            m.a(context, Uri.parse(url), new m.a() {
                @Override
                public void a(Bitmap bitmap) {
                    try {
                        if (bitmap != null) {
                            bitmap = m.a(bitmap);
                            PushNotifier.show(context, message, bitmap, statsName, notificationName);
                            PushStatistics.getInstance().onPushNotified(statsName, messageType);
                        } else {
                            String msg = "Fail to download icon, url: " + url + ", message: " + message;
                            Log.e(TAG, msg);
                            PushStatistics.getInstance().onPushNotifyFailed(statsName, messageType,
                                    new PushNotificationException(msg));
                        }
                    } catch (Exception e) {
                        String msg = "Fail to show marketing notification, url: " + url + ", message: " + message;
                        Log.e(TAG, msg, e);
                        PushStatistics.getInstance().onPushNotifyFailed(statsName, messageType,
                                new PushNotificationException(msg, e));
                    }
                }

                @Override
                public void a(Throwable e) {
                    String msg = "Fail to show marketing notification, url: " + url + ", message: " + message;
                    Log.e(TAG, msg, e);
                    PushStatistics.getInstance().onPushNotifyFailed(statsName, messageType,
                            new PushNotificationException(msg, e));
                }
            });
        }
    }
}
