/*
 * Routes bridge requests by action name to handlers that install or check a shortcut, delete a
 * package, and query or delete history. Shortcut install and package deletion go through
 * ContentResolver.call on one provider. Each call passes the package and
 * request.applicationContext.b() as "callingHapPackage". History uses query and delete on another
 * provider, with filters encoded as URI query parameters. Each handler sends its own Response
 * through request.d().a. queryHistory relies on queryHistoryRecords, which maps every cursor row
 * to a HistoryRecord and then to JSON.
 */
package com.miui.hybrid.features.internal

import android.net.Uri
import android.os.Bundle
import android.util.Log
import org.hapjs.bridge.FeatureExtension
import org.hapjs.bridge.Request
import org.hapjs.bridge.Response
import org.hapjs.bridge.a_2
import org.hapjs.common.utils.y
import org.json.JSONArray
import org.json.JSONObject

class Platform : FeatureExtension() {

    override fun a(): String = "system.internal.platform"

    override fun a(request: Request): Response {
        val action = request.a()
        when (action) {
            ACTION_INSTALL_SHORTCUT -> {
                installShortcut(request)
            }
            ACTION_DELETE_PACKAGE -> {
                deletePackage(request)
            }
            ACTION_HAS_SHORTCUT -> {
                hasShortcut(request)
            }
            ACTION_DELETE_HISTORY -> {
                deleteHistory(request)
            }
            ACTION_QUERY_HISTORY -> {
                queryHistory(request)
            }
        }
        // This value does not depend on what any handler sent. An unrecognised action also gets
        // it, without any handler running.
        return Response.SUCCESS
    }

    private fun queryHistory(request: Request) {
        val params = request.c()
        val start = params.optInt("start", 0)
        // When absent, start defaults to 0 and size to Int.MAX_VALUE, which reaches the provider
        // as the string "2147483647".
        val size = params.optInt("size", Int.MAX_VALUE)
        // optString returns "" for a missing key, so appType is then appended as an empty
        // parameter.
        val appType = params.optString("type")
        val sourcePackages = params.optJSONArray("sourcePackages")
        val records = queryHistoryRecords(request, start, size, appType, sourcePackages)
        // Null means the cursor was null or an exception occurred, and the reply is then
        // Response.c.
        if (records != null) {
            val result = JSONObject()
            result.put("records", records)
            request.d().a(Response(result))
        } else {
            request.d().a(Response.c)
        }
    }

    private fun deleteHistory(request: Request) {
        val params = request.c()
        val appPackageName = params.optString("package")
        // optString never returns null here, so this check in practice rejects a missing or empty
        // "package" with code 202.
        if (appPackageName.isNullOrEmpty()) {
            request.d().a(Response(202, "package is empty"))
            return
        }
        val sourcePackages = params.optJSONArray("sourcePackages")
        try {
            val uriStr = "content://com.miui.hybrid.appPackage/history/delete"
            val builder = Uri.parse(uriStr).buildUpon()
            builder.appendQueryParameter("appPackageName", appPackageName)
            // The sourcePackages filter is added only when the array was supplied.
            if (sourcePackages != null) {
                builder.appendQueryParameter("sourcePackages", joinSourcePackages(sourcePackages))
            }
            val uri = builder.build()
            val activity = request.nativeInterface.activity
            // The deleted-row count is ignored, and SUCCESS is sent whenever delete does not
            // throw.
            activity.contentResolver.delete(uri, null, null)
            request.d().a(Response.SUCCESS)
        } catch (e: Exception) {
            Log.e(TAG, "deleteHistory", e)
            // Exceptions are logged and the Response is built by a_2.a from the request and the
            // exception.
            request.d().a(a_2.a(request, e))
        }
    }

    private fun hasShortcut(request: Request) {
        val pkgName = request.c().optString("package")
        if (pkgName.isNullOrEmpty()) {
            request.d().a(Response(202, "package is empty"))
            return
        }
        val appContext = request.applicationContext
        val context = appContext.context
        // The value returned by y.a is sent directly as the Response payload.
        val result = y.a(context.applicationContext, pkgName)
        request.d().a(Response(result))
    }

    private fun installShortcut(request: Request) {
        val pkgName = request.c().optString("package")
        if (pkgName.isNullOrEmpty()) {
            request.d().a(Response(202, "package is empty"))
            return
        }
        val appContext = request.applicationContext
        val context = appContext.context
        val ctx = context.applicationContext
        // When y.a returns true, SUCCESS is sent at once and the provider call is skipped.
        if (y.a(ctx, pkgName)) {
            request.d().a(Response.SUCCESS)
            return
        }
        try {
            val uri = Uri.parse("content://com.miui.hybrid.app.manager/")
            val extras = Bundle()
            extras.putString("package", pkgName)
            val callerContext = request.applicationContext
            extras.putString("callingHapPackage", callerContext.b())
            // The Bundle returned by call is ignored, so SUCCESS only means the call did not
            // throw.
            ctx.contentResolver.call(uri, "installShortcut", null, extras)
            request.d().a(Response.SUCCESS)
        } catch (e: Exception) {
            Log.e(TAG, "installShortcut", e)
            request.d().a(a_2.a(request, e))
        }
    }

    private fun deletePackage(request: Request) {
        val pkgName = request.c().optString("package")
        if (pkgName.isNullOrEmpty()) {
            request.d().a(Response(202, "package is empty"))
            return
        }
        try {
            val uri = Uri.parse("content://com.miui.hybrid.app.manager/")
            val extras = Bundle()
            extras.putString("package", pkgName)
            val appContext = request.applicationContext
            extras.putString("callingHapPackage", appContext.b())
            val activity = request.nativeInterface.activity
            // Unlike installShortcut, this uses the activity's ContentResolver rather than the
            // application context's.
            activity.contentResolver.call(uri, "deletePackage", null, extras)
            request.d().a(Response.SUCCESS)
        } catch (e: Exception) {
            Log.e(TAG, "deletePackage", e)
            request.d().a(a_2.a(request, e))
        }
    }

    private fun queryHistoryRecords(
        request: Request,
        start: Int,
        size: Int,
        appType: String,
        sourcePackages: JSONArray?
    ): JSONArray? {
        val uri = Uri.parse("content://com.miui.hybrid.appPackage/history/query")
        val builder = uri.buildUpon()
        // All filters travel as string query parameters, for example start=0 and size=2147483647
        // for the defaults.
        builder.appendQueryParameter("start", start.toString())
        builder.appendQueryParameter("size", size.toString())
        builder.appendQueryParameter("appType", appType)
        if (sourcePackages != null) {
            builder.appendQueryParameter("sourcePackages", joinSourcePackages(sourcePackages))
        }
        val queryUri = builder.build()
        try {
            val activity = request.nativeInterface.activity
            val cursor = activity.contentResolver.query(queryUri, null, null, null, null)
            // use closes the cursor after the loop. Because use is inline, the return inside it
            // leaves queryHistoryRecords directly.
            cursor?.use { c ->
                val list = JSONArray()
                while (c.moveToNext()) {
                    // getColumnIndex returns -1 for an absent column and getString then throws.
                    // The catch below turns that into a null result.
                    val appPackageName = c.getString(c.getColumnIndex("appPackageName"))
                    val appName = c.getString(c.getColumnIndex("appName"))
                    val iconUri = c.getString(c.getColumnIndex("iconUri"))
                    val launchUri = c.getString(c.getColumnIndex("launchUri"))
                    val appTypeFromDb = c.getString(c.getColumnIndex("appType"))
                    val rawSource = c.getString(c.getColumnIndex("source"))
                    val source = org.hapjs.k.c.d(rawSource)
                    val record = HistoryRecord(
                        appPackageName,
                        appName,
                        request.applicationContext.a(Uri.parse(iconUri), false),
                        launchUri,
                        appTypeFromDb,
                        source
                    )
                    list.put(record.toJson())
                }
                return list
            }
            // cursor is null
            return null
        } catch (e: Exception) {
            Log.e(TAG, "queryHistoryInternal", e)
            // Any exception discards rows collected so far, and the caller then sends Response.c.
            return null
        }
    }

    private fun joinSourcePackages(sourcePackages: JSONArray): String {
        // JSONArray.join quotes string elements, so ["a","b"] becomes "\"a\",\"b\"" and the
        // replace reduces it to "a,b".
        return sourcePackages.join(",").replace("\"", "")
    }

    /**
     * Every field may be null. JSONObject.put with a null value removes the key, so null fields
     * are left out of the JSON rather than written as null.
     */
    private class HistoryRecord(
        private val packageName: String?,
        private val name: String?,
        private val iconUri: String?,
        private val launchUri: String?,
        private val type: String?,
        private val source: org.hapjs.k.c?
    ) {
        fun toJson(): JSONObject {
            val obj = JSONObject()
            obj.put("package", packageName)
            obj.put("name", name)
            obj.put("iconUri", iconUri)
            obj.put("launchUri", launchUri)
            obj.put("type", type)
            val src = source
            if (src != null) {
                // The "source" key is present only when a source object exists, and holds src.j().
                obj.put("source", src.j())
            }
            return obj
        }
    }
}

private const val TAG = "Platform"
/**
 * These strings are matched against request.a() in the dispatcher's when.
 */
private const val ACTION_INSTALL_SHORTCUT = "installShortcut"
private const val ACTION_DELETE_PACKAGE = "deletePackage"
private const val ACTION_DELETE_HISTORY = "deleteHistory"
private const val ACTION_QUERY_HISTORY = "queryHistory"
private const val ACTION_HAS_SHORTCUT = "hasShortcut"
