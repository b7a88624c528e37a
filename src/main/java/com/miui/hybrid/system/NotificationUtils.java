/*
 * Attaches vendor-specific extras to a Notification before it is posted. applyMiuiExtras writes
 * category and substitute-name keys into the extras bundle, then calls reflective setters. Those
 * setters look up an extraNotification field on the notification and invoke a boolean or
 * CharSequence setter on the object it holds. Where that field or setter does not exist, the
 * exception is logged and the rest of the work continues, so the bundle keys still reach the
 * notification.
 */
package com.miui.hybrid.system;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.shortcut.ShortcutItem;
import com.miui.hybrid.shortcut.ShortcutReader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 工具类
 */
public class NotificationUtils {


    /**
     * 填充miui-extra bundle
     */
    public static void applyMiuiExtras(Notification notify, Context context, String category, String subName,
                                       boolean floatEnable, boolean keyguardEnable, boolean shortcutEnable) {

        // Nothing is changed when the notification is null or the category is empty; the category
        // is also the key for the shortcut lookup below.
        if (notify == null || TextUtils.isEmpty(category)) return;

        notify.extras.putString("miui.category", category);

        if (!TextUtils.isEmpty(subName)) {
            notify.extras.putString("miui.substName", subName);
        }

        // The custom icon flag is always turned on; only the float and keyguard flags follow the
        // arguments.
        enableCustomIcon(notify, true);

        enableFloat(notify, floatEnable); //悬浮通知

        enableKeyguard(notify, keyguardEnable); //锁屏显示

        // No shortcut is looked up for the host's own package. Otherwise the found shortcut's
        // intent, serialized with toUri(0), is passed to setMessageClassName.
        if (shortcutEnable && !category.equals(context.getPackageName())) { //桌面图标
            ShortcutItem item = ShortcutReader.findShortcut(context, category);
            if (item != null) {
                setShortcutUri(notify, item.intent.toUri(0));
            }
        }
    }

    /**
     * 启用自定义通知icon
     */
    public static void enableCustomIcon(Notification notification, boolean enable) {
        try {
            // getField and getMethod find only public members, including inherited ones. The
            // keyguard and float setters instead use getDeclared lookups, which see only members
            // declared on the exact class.
            Object object = notification.getClass().getField("extraNotification").get(notification);
            Method method = object.getClass().getMethod("setCustomizedIcon", new Class[]{boolean.class});
            method.invoke(object, new Object[]{Boolean.valueOf(enable)});
        } catch (Exception ex) {
            Log.e("MIUINotificationUtils", "enableCustomIconForMiui: ", ex);
        }
    }


    /**
     * 设置锁屏显示
     */
    public static void enableKeyguard(Notification notification, boolean enable) {
        try {
            Field mFiled = notification.getClass().getDeclaredField("extraNotification");
            Object object = mFiled.get(notification);
            Method method = object.getClass().getDeclaredMethod("setEnableKeyguard", new Class[]{boolean.class});
            method.invoke(object, new Object[]{Boolean.valueOf(enable)});

        } catch (Exception e) {
            Log.e("MIUINotificationUtils", "setEnableKeyguard: ", e);
        }
    }

    /**
     * 设置浮动通知
     */
    public static void enableFloat(Notification notification, boolean enable) {
        try {
            Field mFiled = notification.getClass().getDeclaredField("extraNotification");
            Object object = mFiled.get(notification);
            Method method = object.getClass().getDeclaredMethod("setEnableFloat", new Class[]{boolean.class});
            method.invoke(object, new Object[]{Boolean.valueOf(enable)});

        } catch (Exception e) {
            Log.e("MIUINotificationUtils", "setEnableKeyguard: ", e);
        }
    }


    /**
     * 通知设置快捷方式
     *
     * @param shortcutUri  APP Shortcut Uri类
     */
    private static void setShortcutUri(Notification notification, String shortcutUri) {
        try {
            Field mField = notification.getClass().getField("extraNotification");
            Object object = mField.get(notification);
            Method method = object.getClass().getMethod("setMessageClassName", new Class[]{CharSequence.class});
            method.invoke(object, new Object[]{shortcutUri});
        } catch (Exception ex) {
            Log.e("MIUINotificationUtils", "setShortcutIdForMiui: ", ex);
        }
    }

}
