/*
 * Serves device-related actions, chosen by the name from request.a(): the Android ID, the Google
 * advertising ID, a device ID value from DeviceInfo, and app version details. The Activity for
 * every lookup comes from request.g().a(). The three ID handlers never return a value. Each either
 * passes an ag wrapping a one-key JSON object to request.d().a or passes an ag built from an error
 * code and message. The dispatcher then returns null. Only the platform action returns its ag
 * directly.
 */
package com.miui.hybrid.features.internal.device

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.miui.hybrid.EngineTypes
import com.miui.hybrid.system.DeviceInfo

import java.io.IOException

import org.hapjs.bridge.FeatureExtension
import org.hapjs.bridge.af
import org.hapjs.bridge.ag
import org.json.JSONObject

/**
 * This class-wide suppression also covers the deprecated PackageInfo.versionCode read in
 * buildPlatformInfo.
 */
@Suppress("DEPRECATION")
class DeviceFeature : FeatureExtension() {

    companion object {
        private const val TAG = "DeviceFeature"
        private const val ACTION_GET_USER_ID = "getUserId"
        private const val ACTION_GOOGLE_ADVERTISING_ID = "getGoogleAdvertisingId"
        private const val ACTION_GET_DEVICE_ID_MD5 = "getDeviceIdMd5"
        private const val ACTION_GET_PLATFORM = "__getPlatform"
        private const val KEY_USER_ID = "userId"
        private const val KEY_GOOGLE_ADVERTISING_ID = "googleAdvertisingId"
        private const val KEY_DEVICE_ID_MD5 = "deviceIdMd5"
        private const val KEY_APP_VERSION_CODE = "appVersionCode"
        private const val KEY_APP_VERSION_NAME = "appVersionName"
        private const val ERROR_GET_USER_ID = "Fail to getUserId"
        private const val ERROR_GET_ADVERTISING_ID = "Fail to getAdvertisingId"
        private const val ERROR_GET_DEVICE_ID_MD5 = "Fail to getDeviceIdMd5"
        private const val ERROR_CODE_GET_USER_ID = 200
        private const val ERROR_CODE_ADVERTISING_ID = 203
    }

    override fun a(): String {
        return "system.internal.device"
    }

    /**
     * Unknown actions fall through to null, as do the three ID actions, whose outcome goes out
     * through request.d() instead.
     */
    override fun a(request: af): ag? {
        val action = request.a()
        when (action) {
            ACTION_GET_USER_ID -> {
                handleGetUserId(request)
            }
            ACTION_GOOGLE_ADVERTISING_ID -> {
                handleGoogleAdvertisingId(request)
            }
            ACTION_GET_DEVICE_ID_MD5 -> {
                // The device ID action is handled only when the engine mode counts as a game
                // engine; otherwise nothing is sent and null is returned.
                @Suppress("DEPRECATION")
                val engine = request.f()
                if (EngineTypes.isGameEngine(engine.mode)) {
                    handleDeviceIdMd5(request)
                }
            }
            ACTION_GET_PLATFORM -> return buildPlatformInfo(request)
        }
        return null
    }

    private fun handleGetUserId(request: af) {
        val activity: Activity = request.g().a()
        // A null Android ID becomes empty, so one emptiness check covers both the null and the
        // empty case.
        val userId = AndroidIdProvider.getAndroidId(activity) ?: ""
        if (TextUtils.isEmpty(userId)) {
            request.d().a(ag(ERROR_CODE_GET_USER_ID, ERROR_GET_USER_ID))
            return
        }
        val result = JSONObject()
        result.put(KEY_USER_ID, userId)
        request.d().a(ag(result))
    }

    private fun handleGoogleAdvertisingId(request: af) {
        var advertisingId: String? = null
        try {
            // This call blocks while it queries Google Play services for the ID.
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(request.g().a())
            if (idInfo != null) {
                advertisingId = idInfo.id
            }
        } catch (e: Exception) {
            // Only I/O errors and Play services failures turn into the error result; any other
            // exception is rethrown to the caller.
            if (e is IOException || e is GooglePlayServicesNotAvailableException || e is GooglePlayServicesRepairableException) {
                advertisingId = null
            } else {
                throw e
            }
        }
        // A null or empty ID, including every caught failure above, produces error 203 with its
        // message.
        if (TextUtils.isEmpty(advertisingId)) {
            request.d().a(ag(ERROR_CODE_ADVERTISING_ID, ERROR_GET_ADVERTISING_ID))
            return
        }
        val result = JSONObject()
        result.put(KEY_GOOGLE_ADVERTISING_ID, advertisingId)
        request.d().a(ag(result))
    }

    private fun handleDeviceIdMd5(request: af) {
        // The string from DeviceInfo.getDeviceIds goes out under deviceIdMd5 unchanged, and no
        // hashing happens here.
        val deviceIdMd5 = DeviceInfo.getDeviceIds(request.g().a())
        if (TextUtils.isEmpty(deviceIdMd5)) {
            request.d().a(ag(ERROR_CODE_ADVERTISING_ID, ERROR_GET_DEVICE_ID_MD5))
            return
        }
        val result = JSONObject()
        result.put(KEY_DEVICE_ID_MD5, deviceIdMd5)
        request.d().a(ag(result))
    }

    private fun buildPlatformInfo(request: af): ag {
        var packageInfo: PackageInfo? = null
        try {
            val activity: Activity = request.g().a()
            packageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: Exception) {
            Log.e(TAG, "get platform fail", e)
        }
        val info = packageInfo
        val result = JSONObject()
        // If the package info is missing, the result is {"appVersionCode":-1,"appVersionName":""},
        // and a null versionName also becomes an empty string.
        result.put(KEY_APP_VERSION_CODE, info?.versionCode ?: -1)
        result.put(KEY_APP_VERSION_NAME, info?.versionName ?: "")
        return ag(result)
    }
}
