/*
 * Routes bridge requests by action name to three handlers: one checks whether an Android package
 * is installed, one launches that package's launcher activity, and one starts an install through
 * the reflected PreloadedAppPolicy.installPreloadedDataApp method. Each handler reads "package"
 * from request.c() and passes its Response to request.d().a instead of returning it, so the
 * dispatcher returns null every time. Install is asynchronous. The handler returns once the
 * reflective call is made. One of two binder observers, chosen by SDK level, later fills a
 * JSONObject and sends the Response.
 */
package com.miui.hybrid.features.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.miui.hybrid.features.internal.reflect.ReflectUtil
import org.hapjs.bridge.FeatureExtension
import org.hapjs.bridge.Request
import org.hapjs.bridge.Response
import org.json.JSONObject

class PackageFeature : FeatureExtension() {

    override fun a(): String = "system.internal.package"

    /**
     * An action other than the three listed runs no handler, so nothing is sent and null is still
     * returned.
     */
    override fun a(request: Request): Response? {
        val action = request.a()
        when (action) {
            "hasInstalled" -> {
                isPackageInstalled(request)
            }
            "open" -> {
                openApp(request)
            }
            "installPackage" -> {
                installPackage(request)
            }
        }
        return null
    }

    private fun isPackageInstalled(request: Request) {
        val pkgName = request.c().getString("package")
        val activity = request.nativeInterface.activity
        val pm: PackageManager = activity.packageManager
        var installed = false
        // getPackageInfo with flags 0 throws NameNotFoundException for a package that is not
        // installed, so that case yields false and a found package yields true.
        try {
            val packageInfo: PackageInfo? =
                pm.getPackageInfo(pkgName, 0)
            if (packageInfo != null) {
                installed = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        // The reply has the shape {"result": true} or {"result": false}.
        val result = JSONObject()
        result.put("result", installed)
        val response = Response(result)
        request.d().a(response)
    }

    private fun openApp(request: Request) {
        val pkgName = request.c().getString("package")
        // ACTION_MAIN plus CATEGORY_LAUNCHER, narrowed by setPackage, targets that package's
        // launcher entry.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(pkgName)
        val activity = request.nativeInterface.activity
        var result = true
        try {
            // If no activity matches, this throws ActivityNotFoundException and the reply carries
            // false.
            activity.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            result = false
        }

        val resultObj = JSONObject()
        resultObj.put("result", result)
        val response = Response(resultObj)
        request.d().a(response)
    }

    private fun installPackage(request: Request) {
        val packageName = request.c().getString("package")
        // A missing or empty name is answered with code 202 before any reflection is attempted.
        if (packageName.isNullOrEmpty()) {
            request.d().a(Response(202, "packageName is empty"))
            return
        }
        val activity = request.nativeInterface.activity
        val resultObj = JSONObject()
        try {
            // Below API 28 the reflected method is looked up with an IPackageInstallObserver
            // parameter, and from API 28 on with IPackageInstallObserver2. The type array must
            // name the same interface as the observer object passed.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                val observer = PackageInstallObserver(resultObj, request)
                ReflectUtil.ClassRef
                    .forClassName("miui.content.pm.PreloadedAppPolicy")
                    .callStaticMethod(
                        "installPreloadedDataApp",
                        arrayOf(Context::class.java, String::class.java, android.content.pm.IPackageInstallObserver::class.java, Int::class.java),
                        activity,
                        packageName,
                        observer,
                        1
                    )
            } else {
                val observer = PackageInstallObserver2(resultObj, request)
                ReflectUtil.ClassRef
                    .forClassName("miui.content.pm.PreloadedAppPolicy")
                    .callStaticMethod(
                        "installPreloadedDataApp",
                        arrayOf(Context::class.java, String::class.java, android.content.pm.IPackageInstallObserver2::class.java, Int::class.java),
                        activity,
                        packageName,
                        observer,
                        1
                    )
            }
        } catch (e: Exception) {
            // Any exception from the reflective call is answered with code 200. On success nothing
            // is sent here, because the observer sends the reply later.
            request.d().a(Response(200, "installPackage exception"))
            return
        }
    }

    /**
     * Writes packageName and returnCode into the JSONObject created by installPackage, then sends
     * it as the Response.
     */
    private class PackageInstallObserver(private val result: JSONObject, private val request: Request) : android.content.pm.IPackageInstallObserver.Stub() {
        override fun packageInstalled(packageName: String, returnCode: Int) {
            result.put("packageName", packageName)
            result.put("code", returnCode)
            request.d().a(Response(result))
        }
    }

    private class PackageInstallObserver2(private val result: JSONObject, private val request: Request) : android.content.pm.IPackageInstallObserver2.Stub() {
        /**
         * Does nothing, so no Response is sent from this callback.
         */
        override fun onUserActionRequired(intent: Intent?) {}

        override fun onPackageInstalled(basePackageName: String, returnCode: Int, msg: String?, extras: android.os.Bundle?) {
            result.put("packageName", basePackageName)
            result.put("code", returnCode)
            request.d().a(Response(result))
        }
    }

    companion object
}
