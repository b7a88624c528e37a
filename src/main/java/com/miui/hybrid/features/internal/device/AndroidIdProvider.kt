/*
 * Reads the Settings.Secure "android_id" value through the given context's content resolver; the
 * result may be null.
 */
package com.miui.hybrid.features.internal.device

import android.content.Context
import android.provider.Settings

class AndroidIdProvider {
    companion object {
        fun getAndroidId(context: Context): String? {
            return Settings.Secure.getString(context.contentResolver, "android_id")
        }
    }
}
