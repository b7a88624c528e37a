/*
 * Builds and records analytics events for app lifecycle, launch prompts, float bar, shortcut
 * dialog, snackbar, memory and migration. Each static method packs its arguments into a fresh
 * HashMap of string values, using String.valueOf for numbers and booleans. It hands the map to
 * EventRecorder under a fixed category ("app", or "ABTest" for the shortcut dialog title event)
 * and event key. Crash, launch-prompt, fallback-URL and job-scheduler-end events go through
 * EventRecorder.getAltInstance(), and all others use getInstance(). The only shared state is
 * startTime, which setStartTime stores and reportShortcutDialogShow reads to compute elapsed use
 * time.
 */
package com.miui.hybrid.statistics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.common.utils.ab;

import com.miui.hybrid.utils.ShortcutPrefs;

/**
 * 应用相关的埋点.
 */
public class AppStatsReporter {

    /**
     * Epoch milliseconds written by setStartTime and read only by reportShortcutDialogShow. It
     * stays 0 until setStartTime runs, and being static, one value is shared by every caller in
     * the process.
     */
    private static long startTime;

    /**
     * Must run before reportShortcutDialogShow; otherwise startTime is still 0 and the reported
     * useTime equals the whole current epoch time rather than an elapsed span.
     */
    public static void setStartTime(long reportStartTime) {
        startTime = reportStartTime;
    }

    /**
     * throwable must be non-null because its message and ab.a(throwable) are read unconditionally.
     * getMessage() may return null, which HashMap keeps as a null value under crashDesc.
     */
    public static void reportCrash(String packageName, Throwable throwable) {
        Map<String, String> params = new HashMap<>();
        params.put("stackTrace", ab.a(throwable));
        params.put("crashDesc", throwable.getMessage());
        EventRecorder.getAltInstance().recordCountEvent(packageName, "app", "crash", params);
    }

    /**
     * Sends the same stackTrace and crashDesc params as reportCrash, plus tag, but records through
     * getInstance() and with no package name argument.
     */
    public static void reportError(Throwable throwable, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("stackTrace", ab.a(throwable));
        params.put("crashDesc", throwable.getMessage());
        params.put("tag", tag);
        EventRecorder.getInstance().recordCountEvent("app", "error", params);
    }

    /**
     * When sourceParams is null the sourceJson key is left out entirely rather than stored as
     * null; otherwise it holds the string form of sourceParams.j(). The accept, reject,
     * fallback-URL and custom-shortcut reports follow the same rule.
     */
    public static void reportLaunchPromptShow(String packageName, String sourceFrom, org.hapjs.k.c sourceParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        if(sourceParams != null ){
            params.put("sourceJson", sourceParams.j().toString());
        }

        EventRecorder.getAltInstance().recordCountEvent(packageName, "app", "launchPromptShow", params);
    }

    public static void reportLaunchPromptAccept(String packageName, String sourceFrom, org.hapjs.k.c sourceParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        if(sourceParams != null ){
            params.put("sourceJson", sourceParams.j().toString());
        }

        EventRecorder.getAltInstance().recordCountEvent(packageName, "app", "launchPromptAccept", params);
    }

    public static void reportLaunchPromptReject(String packageName, boolean dialog, String sourceFrom, org.hapjs.k.c sourceParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        if(sourceParams != null ){
            params.put("sourceJson", sourceParams.j().toString());
        }

        // The dialog flag becomes the text "true" or "false" under promptForbidden.
        params.put("promptForbidden", String.valueOf(dialog));

        EventRecorder.getAltInstance().recordCountEvent(packageName, "app", "launchPromptReject", params);
    }

    public static void reportLaunchFallbackUrl(String packageName, String url, org.hapjs.k.c sourceParams) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        if(sourceParams != null ){
            params.put("sourceJson", sourceParams.j().toString());
        }

        EventRecorder.getAltInstance().recordCountEvent(packageName, "app", "launchFallbackUrl", params);
    }

    /**
     * Uses recordEvent with only the application name, category and key, so no parameter map is
     * attached.
     */
    public static void reportPreBack(String applicationName) {
        EventRecorder.getInstance().recordEvent(applicationName, "app", "preBack");
    }

    /**
     * This report and the launcher and job-scheduler start reports after it send a count event
     * with category and key only, with no package name and no parameters.
     */
    public static void reportApplicationStart() {
        EventRecorder.getInstance().recordCountEvent("app", "applicationStart");
    }

    public static void reportLauncherConstruct() {
        EventRecorder.getInstance().recordCountEvent("app", "launcherConstruct");
    }

    public static void reportLauncherCreate() {
        EventRecorder.getInstance().recordCountEvent("app", "launcherCreate");
    }

    public static void reportLauncherNewIntent() {
        EventRecorder.getInstance().recordCountEvent("app", "launcherNewIntent");
    }

    public static void reportJobSchedulerStart() {
        EventRecorder.getInstance().recordCountEvent("app", "jobSchedulerStart");
    }

    public static void reportJobSchedulerEnd() {
        // Recorded through getAltInstance(), whereas reportJobSchedulerStart and
        // reportJobSchedulerNotStart use getInstance().
        EventRecorder.getAltInstance().recordCountEvent("app", "jobSchedulerEnd");
    }

    public static void reportJobSchedulerNotStart(long expiredTime) {
        Map<String, String> params = new HashMap<>();
        // expiredTime is sent as decimal text under jobExecuteDuration; for example, 1500 becomes
        // "1500".
        params.put("jobExecuteDuration", String.valueOf(expiredTime));
        EventRecorder.getInstance().recordCountEvent("app", "jobSchedulerNotStart", params);
    }

    /**
     * The arguments are sent in parameter order under hit, msgType, backMode and dialogResult. For
     * example, inCache=true, testList=2 and showTimes=3 give hit "true", msgType "2" and backMode
     * "3".
     */
    public static void reportPlatformShortcutDialogTitle(String applicationName, boolean inCache, int testList, int showTimes, String areaId) {
        Map<String, String> params = new HashMap<>();
        params.put("hit", String.valueOf(inCache));
        params.put("msgType", String.valueOf(testList));
        params.put("backMode", String.valueOf(showTimes));
        params.put("dialogResult", areaId);
        EventRecorder.getInstance().recordCountEvent(applicationName, "ABTest", "platformShortcutDialogTitleMsg", params);
    }

    /**
     * The keys min, max and avg are filled from min, max and curr. The argument order (max, min,
     * curr) differs from the order in which the keys are inserted.
     */
    public static void reportMemory(String applicationName, long max, long min, long curr) {
        Map<String, String> params = new HashMap<>();
        params.put("min", String.valueOf(min));
        params.put("max", String.valueOf(max));
        params.put("avg", String.valueOf(curr));
        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "memory", params);
    }

    public static void reportDeleteIllegalApp(String applicationName) {
        EventRecorder.getInstance().recordEvent(applicationName, "app", "deleteIllegalApp");
    }

    /**
     * Every float bar report from here on sends testList under groupId. The variants that take a
     * number or flag add it as text under one extra key: showCloseBtn, showTime, NthTimes,
     * operateTimes or useTime.
     */
    public static void reportFloatBarImpression(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarImpression", params);
    }

    public static void reportFloatBarExpandImpression(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarExpandImpression", params);
    }

    public static void reportFloatBarClickInstall(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarClickInstall", params);
    }

    public static void reportFloatBarClickClose(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarClickClose", params);
    }

    public static void reportFloatBarClickEmpty(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarClickEmpty", params);
    }

    /**
     * Here inCache is a boolean, so showCloseBtn is "true" or "false".
     */
    public static void reportFloatBarShowClose(String applicationName, boolean inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("showCloseBtn", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarShowClose", params);
    }

    public static void reportFloatBarShowTime(String applicationName, int inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("showTime", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarShowTime", params);
    }

    public static void reportFloatBarNth(String applicationName, int inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("NthTimes", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarNth", params);
    }

    public static void reportFloatBarOperateTimesInstall(String applicationName, int inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("operateTimes", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarOperateTimesInstall", params);
    }

    public static void reportFloatBarOperateTimesClose(String applicationName, int inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("operateTimes", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarOperateTimesClose", params);
    }

    /**
     * Here inCache is a long duration and is sent unchanged as text, with no unit conversion.
     */
    public static void reportFloatBarUseTimeInstall(String applicationName, long inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("useTime", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarUseTimeInstall", params);
    }

    public static void reportFloatBarUseTimeClose(String applicationName, long inCache, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("useTime", String.valueOf(inCache));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarUseTimeClose", params);
    }

    public static void reportShortcutDialogShow(Context context, String applicationName, String testList) {
        // For example, startTime 1000 and a current time of 61000 give a useTime of "60000".
        long usedTime = System.currentTimeMillis() - startTime;
        // A per-application use count read from ShortcutPrefs at report time and sent as
        // operateTimes.
        int operateTimes = ShortcutPrefs.getUseTimes(context, applicationName);
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        params.put("useTime", String.valueOf(usedTime));
        params.put("operateTimes", String.valueOf(operateTimes));

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "shortcutDialogShow", params);
    }

    public static void reportInstallCustomShortcut(String applicationName, String shortcutLabel, String sourceFrom, org.hapjs.k.c sourceParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceFrom", sourceFrom);
        // The shortcut label is stored under the key path.
        params.put("path", shortcutLabel);
        if(sourceParams != null ){
            params.put("sourceJson", sourceParams.j().toString());
        }

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "installCustomShortcut", params);
    }

    public static void reportFloatBarAppShow(String applicationName, String testList) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", testList);
        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "floatBarAppShow", params);
    }

    /**
     * Like reportPreBack, the three snackbar reports use recordEvent with no parameters.
     */
    public static void reportSnackbarImpression(String applicationName) {
        EventRecorder.getInstance().recordEvent(applicationName, "app", "snackbarImpression");
    }

    public static void reportSnackbarCloseBtnClick(String applicationName) {
        EventRecorder.getInstance().recordEvent(applicationName, "app", "snackbarCloseBtnClick");
    }

    public static void reportSnackbarSettingBtnClick(String applicationName) {
        EventRecorder.getInstance().recordEvent(applicationName, "app", "snackbarSettingBtnClick");
    }

    /**
     * Both booleans become "true" or "false". migrationFailReason is stored as given, so a null
     * reason stays null in the map.
     */
    public static void reportMigration(String applicationName, boolean storageRootResult, boolean unZipApp, String migrationFailReason) {
        Map<String, String> params = new HashMap<>();
        params.put("migrateStorageResult", String.valueOf(storageRootResult));
        params.put("migrateFilesResult", String.valueOf(unZipApp));
        params.put("migrationFailReason", migrationFailReason);

        EventRecorder.getInstance().recordCountEvent(applicationName, "app", "migration", params);
    }

}
