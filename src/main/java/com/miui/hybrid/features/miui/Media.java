/*
 * Extends the hapjs Media feature with device-specific pickers and ringtone saving. Image and
 * video picks send an ACTION_PICK intent that allows multiple selection. It is aimed at the
 * gallery package named in the code when the native package provider exists and its a check
 * passes. File picks open FilePickActivity instead. Ringtone saving calls platform classes through
 * reflection, and each reflective method catches Exception and logs it, so an absent class or
 * member only skips that save.
 */
package com.miui.hybrid.features.miui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.miui.hybrid.features.miui.picker.FilePickActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.hapjs.bridge.af;
import org.hapjs.runtime.ProviderManager;

public class Media extends org.hapjs.features.Media {
    @Override
    protected void b(af request) {
        org.hapjs.j.b nativePackageProvider =
                (org.hapjs.j.b)
                        ProviderManager.getDefault().getProvider("nativePackageProvider");
        Activity activity = request.g().a();
        Intent intent = new Intent(Intent.ACTION_PICK);
        if (nativePackageProvider != null && nativePackageProvider.a(activity, "com.miui.gallery")) {
            intent.setPackage("com.miui.gallery");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        a(request, intent, null, e, true);
    }

    @Override
    protected void c(af request) {
        org.hapjs.j.b nativePackageProvider =
                (org.hapjs.j.b)
                        ProviderManager.getDefault().getProvider("nativePackageProvider");
        Activity activity = request.g().a();
        Intent intent = new Intent(Intent.ACTION_PICK);
        if (nativePackageProvider != null && nativePackageProvider.a(activity, "com.miui.gallery")) {
            intent.setPackage("com.miui.gallery");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        a(request, intent, null, g, true);
    }

    /**
     * Single-file variant: unlike e below, no EXTRA_ALLOW_MULTIPLE is set and the trailing true is
     * not passed.
     */
    @Override
    protected void d(af request) {
        Activity activity = request.g().a();
        Intent intent = new Intent(activity, FilePickActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        a(request, intent, null, h_3);
    }

    @Override
    protected void e(af request) {
        Activity activity = request.g().a();
        Intent intent = new Intent(activity, FilePickActivity.class);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        a(request, intent, null, i_3, true);
    }

    /**
     * Every type is saved first. Type 4 then also writes uri.toString() to the system setting
     * default_alarm_alert, and type 1 also saves uri for both SIM slots on a multi-subscription
     * device. Other types get only the first save.
     */
    @Override
    protected void a(Context context, int type, Uri uri) {
        setDefaultRingtone(context, type, uri);
        if (type == 4) {
            Settings.System.putString(
                    context.getContentResolver(), "default_alarm_alert", uri.toString());
        } else if (type == 1) {
            setDefaultRingtoneForBothSlots(context, uri);
        }
    }

    @Override
    protected void a(Context context, Uri uri) {
        setDefaultRingtoneForBothSlots(context, uri);
    }

    /**
     * saveDefaultSound is static, hence the null receiver. A missing class or method, or an
     * exception thrown inside it, is logged and swallowed, so the caller still makes its next
     * write.
     */
    private void setDefaultRingtone(Context context, int type, Uri uri) {
        try {
            Class extraRingtoneManager = Class.forName("android.media.ExtraRingtoneManager");
            Method saveDefaultSound =
                    extraRingtoneManager.getDeclaredMethod("saveDefaultSound", Context.class, int.class, Uri.class);
            saveDefaultSound.setAccessible(true);
            saveDefaultSound.invoke(null, context, type, uri);
        } catch (Exception e) {
            Log.e("Media", "failed to setDefaultRingtone", e);
        }
    }

    /**
     * Does nothing unless isMultiSim is true. Slot type codes come from the fields
     * TYPE_RINGTONE_SLOT_1 and TYPE_RINGTONE_SLOT_2 at run time. Both saves share one try block,
     * so a failure on slot 1 skips slot 2.
     */
    private void setDefaultRingtoneForBothSlots(Context context, Uri uri) {
        try {
            if (isMultiSim()) {
                Class extraRingtoneManager = Class.forName("android.media.ExtraRingtoneManager");
                Method saveDefaultSound =
                        extraRingtoneManager.getDeclaredMethod("saveDefaultSound", Context.class, int.class, Uri.class);
                saveDefaultSound.setAccessible(true);

                Field typeRingtoneSlot1 = extraRingtoneManager.getDeclaredField("TYPE_RINGTONE_SLOT_1");
                typeRingtoneSlot1.setAccessible(true);
                saveDefaultSound.invoke(null, context, typeRingtoneSlot1.getInt(null), uri);

                Field typeRingtoneSlot2 = extraRingtoneManager.getDeclaredField("TYPE_RINGTONE_SLOT_2");
                typeRingtoneSlot2.setAccessible(true);
                saveDefaultSound.invoke(null, context, typeRingtoneSlot2.getInt(null), uri);
            }
        } catch (Exception e) {
            Log.e("Media", "failed to setSim2DefaultRingtone", e);
        }
    }

    /**
     * True only when getDefault returns an object and its getSubscriptionInfoCount yields an
     * Integer above 1: a count of 2 gives true, 1 gives false. A null manager, a non-Integer
     * result or any reflective failure gives false.
     */
    private boolean isMultiSim() {
        try {
            final Class subscriptionManager = Class.forName("miui.telephony.SubscriptionManager");
            Method getDefault = subscriptionManager.getDeclaredMethod("getDefault");
            getDefault.setAccessible(true);
            Object subscriptionSdkManager = getDefault.invoke(null);
            if (subscriptionSdkManager != null) {
                Method countMethod = subscriptionManager.getDeclaredMethod("getSubscriptionInfoCount");
                countMethod.setAccessible(true);
                Object result = countMethod.invoke(subscriptionSdkManager);
                return (result instanceof Integer) && ((Integer) result) > 1;
            }
        } catch (Exception e) {
            Log.e("Media", "failed to isMultiSim", e);
        }
        return false;
    }
}
