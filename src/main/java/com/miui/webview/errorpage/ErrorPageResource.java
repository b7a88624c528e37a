/*
 * Serves localized error-page text to native code through JNI, using Android string and raw
 * resources that outside code names by integer id. setResources must run first, because it
 * supplies the Resources object and creates the cache. setErrorPageResources and
 * setConfigKeySystemUuidMapping then register the template and string-array ids. The public id
 * fields must also be assigned before their getters run. getLoadErrorPageContent reads the raw
 * HTML template once, keeps it in a soft-reference cache keyed by resource id, and fills its
 * placeholders with fresh strings on every call. The other getters read one string or string array
 * straight from Resources, bypassing the cache.
 */
package com.miui.webview.errorpage;

import android.content.res.Resources;
import android.util.SparseArray;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.NoSuchElementException;
import java.util.Scanner;

@JNINamespace("miui::ErrorPageResource")
public class ErrorPageResource {
    /**
     * These public fields hold Android resource ids and start at 0, and nothing in this class
     * assigns them. Each must be set before the method that reads it runs, because
     * Resources.getString with an unknown id such as 0 throws Resources.NotFoundException. The ids
     * from here down to the network-hijack one feed placeholders in the load-error template.
     */
    public static int miuichromium_error_page_airplane_mode_on;
    public static int miuichromium_error_page_no_network;
    public static int miuichromium_error_page_network_off;
    public static int miuichromium_error_page_network_hijack;
    public static int miuichromium_error_page_server_error;
    public static int miuichromium_error_page_unknown_error;
    /**
     * This id and the problem ids after it are each returned whole by a single native-called
     * getter. None of them is substituted into the template.
     */
    public static int miuichromium_error_page_description_no_connection;
    public static int miuichromium_error_page_problem_network_access_denied;
    public static int miuichromium_error_page_problem_cache_miss;
    public static int miuichromium_error_page_problem_access_denied;
    public static int miuichromium_error_page_problem_page_not_found;
    public static int miuichromium_error_page_problem_page_moved;
    public static int miuichromium_error_page_problem_server_fault;
    public static int miuichromium_error_page_problem_gateway_timed_out;
    public static int miuichromium_error_page_problem_cannot_open_page;
    public static int miuichromium_error_page_problem_cannot_reach_site_reason_timed_out;
    public static int miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved;
    public static int miuichromium_error_page_problem_cannot_reach_site_reason_name_collision;
    public static int miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address;
    public static int miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_closed;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_reset;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_refused;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_invalid_url;
    public static int miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect;
    public static int miuichromium_error_page_problem_no_internet_connection_reason_proxy_error;
    public static int miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted;
    public static int miuichromium_error_page_problem_file_not_readable_reason_access_denied;
    public static int miuichromium_error_page_problem_connection_interrupted_reason_device_slept;
    public static int miuichromium_error_page_problem_connection_interrupted_reason_network_changed;
    public static int miuichromium_error_page_problem_page_not_working_reason_too_many_redirects;
    public static int miuichromium_error_page_problem_page_not_working_reason_empty_response;
    public static int miuichromium_error_page_problem_page_not_working_reason_invalid_response;
    public static int miuichromium_error_page_problem_page_not_working_reason_connection_closed;
    public static int miuichromium_error_page_problem_security_error_reason_invalid_response;
    public static int miuichromium_error_page_problem_security_error_reason_bad_client_cert;
    public static int miuichromium_error_page_problem_security_error_reason_bad_server_cert;
    public static int miuichromium_error_page_problem_security_error_reason_unsupported_protocol;
    /**
     * Suggestion ids, each returned by its own getter. The odd spelling in check_connetion is the
     * field's real name and must stay as written.
     */
    public static int miuichromium_error_page_suggestion_title;
    public static int miuichromium_error_page_suggestion_check_connetion;
    public static int miuichromium_error_page_suggestion_check_url;
    public static int miuichromium_error_page_suggestion_clear_cache;
    public static int miuichromium_error_page_suggestion_contact_admin;
    public static int miuichromium_error_page_suggestion_grant_permission;
    public static int miuichromium_error_page_suggestion_check_wifi_proxy;
    public static int miuichromium_error_page_suggestion_check_mobile_proxy;
    public static int miuichromium_error_page_suggestion_check_app_proxy;
    public static int miuichromium_error_page_suggestion_clear_cache_and_cookies;
    public static int miuichromium_error_page_suggestion_correct_url;
    public static int miuichromium_error_page_suggestion_connect_and_retry;
    /**
     * From here to the end of the block, the ids mostly fill template placeholders. The
     * diagnose_success through diagnose_proxy_server ids are the exception: they are served by
     * separate getters.
     */
    public static int miuichromium_error_page_airplane_mode;
    public static int miuichromium_error_page_reload;
    public static int miuichromium_error_page_homepage;
    public static int miuichromium_error_page_safe_network;
    public static int miuichromium_error_page_btn_close;
    public static int miuichromium_error_page_btn_refresh;
    public static int miuichromium_error_page_btn_report_issue;
    public static int miuichromium_error_page_diagnose;
    public static int miuichromium_error_page_diagnose_banner;
    public static int miuichromium_error_page_diagnosing;
    public static int miuichromium_error_page_diagnose_success;
    public static int miuichromium_error_page_diagnose_timeout;
    public static int miuichromium_error_page_diagnose_dns;
    public static int miuichromium_error_page_diagnose_website;
    public static int miuichromium_error_page_diagnose_protocol;
    public static int miuichromium_error_page_diagnose_connection;
    public static int miuichromium_error_page_diagnose_certificate;
    public static int miuichromium_error_page_diagnose_proxy_server;
    public static int miuichromium_error_page_title;
    public static int miuichromium_error_page_mobile;
    public static int miuichromium_error_page_wlan;
    /**
     * Raw resource id of the HTML template. It also serves as the key under which the template
     * text is cached.
     */
    private static int sRawLoadError;
    /**
     * String-array resource id returned by getConfigKeySystemUuidMapping.
     */
    private static int sStringArrayConfigKeySystemUUIDMapping;
    /**
     * Selects the branch taken in getResource. Only TYPE_RAW is passed by the code here;
     * TYPE_STRING reads through the cache but has no caller.
     */
    private static final int TYPE_STRING = 0;
    private static final int TYPE_RAW =  1;
    /**
     * Soft references let the garbage collector drop a large template under memory pressure, after
     * which getResource reloads it. The cache stays null until setResources runs.
     */
    private static SparseArray<SoftReference<String>> sResourceCache;
    private static Resources sResources;

    /**
     * Must be called before any getter, since every getter dereferences sResources. A second call
     * replaces the cache, so text read through an earlier Resources object is never served
     * afterwards.
     */
    public static void setResources(Resources resources) {
        sResources = resources;
        sResourceCache = new SparseArray<SoftReference<String>>();
    }

    /**
     * Only stores the id. The cache is keyed by id, so a new template id misses the cache and is
     * loaded on its next use.
     */
    public static void setErrorPageResources(int load_error) {
        sRawLoadError = load_error;

    }

    /**
     * Stores the array id for later. It is not resolved until getConfigKeySystemUuidMapping is
     * called.
     */
    public static void setConfigKeySystemUuidMapping(int config_key_system_uuid_mapping) {
        sStringArrayConfigKeySystemUUIDMapping = config_key_system_uuid_mapping;
    }

    @CalledByNative
    public static String getLoadErrorPageContent() {
        // Only the raw template goes through the cache, and the strings are fetched again on every
        // call, so the result reflects the current Resources. Each String.replace swaps every
        // literal occurrence of its placeholder. For example, a template of "<h1>{{title}}</h1>"
        // yields "<h1>" plus the title string plus "</h1>". Placeholder names do not always match
        // id names: {{btnReload}} takes the refresh id, {{openNetwork}} takes the mobile id and
        // {{openWifi}} takes the wlan id. If the template read failed, the template is "" and the
        // result is "", yet every getString still runs and can still throw.
        return getResource(sRawLoadError, TYPE_RAW)
                   .replace("{{title}}", sResources.getString(miuichromium_error_page_title))
                   .replace("{{airPlaneModeOn}}", sResources.getString(miuichromium_error_page_airplane_mode_on))
                   .replace("{{noNetwork}}", sResources.getString(miuichromium_error_page_no_network))
                   .replace("{{networkOff}}", sResources.getString(miuichromium_error_page_network_off))
                   .replace("{{serverError}}", sResources.getString(miuichromium_error_page_server_error))
                   .replace("{{unknownError}}", sResources.getString(miuichromium_error_page_unknown_error))
                   .replace("{{networkHijack}}", sResources.getString(miuichromium_error_page_network_hijack))
                   .replace("{{openNetwork}}", sResources.getString(miuichromium_error_page_mobile))
                   .replace("{{openWifi}}", sResources.getString(miuichromium_error_page_wlan))
                   .replace("{{closeAirPlaneMode}}", sResources.getString(miuichromium_error_page_airplane_mode))
                   .replace("{{reload}}", sResources.getString(miuichromium_error_page_reload))
                   .replace("{{homePage}}", sResources.getString(miuichromium_error_page_homepage))
                   .replace("{{safeNetwork}}", sResources.getString(miuichromium_error_page_safe_network))
                   .replace("{{diagnose}}", sResources.getString(miuichromium_error_page_diagnose))
                   .replace("{{diagnoseBanner}}", sResources.getString(miuichromium_error_page_diagnose_banner))
                   .replace("{{diagnoseIng}}", sResources.getString(miuichromium_error_page_diagnosing))
                   .replace("{{btnClose}}", sResources.getString(miuichromium_error_page_btn_close))
                   .replace("{{btnReload}}", sResources.getString(miuichromium_error_page_btn_refresh))
                   .replace("{{reportIssue}}",sResources.getString(miuichromium_error_page_btn_report_issue));
    }

    /**
     * Like the other single-string getters, this reads Resources directly on each call with no
     * caching. It throws Resources.NotFoundException if its id field was never assigned.
     */
    @CalledByNative
    public static String getDescriptionNoConnection() {
        return sResources.getString(miuichromium_error_page_description_no_connection);
    }

    @CalledByNative
    public static String getProblemNetworkAccessDenied() {
        return sResources.getString(miuichromium_error_page_problem_network_access_denied);
    }

    @CalledByNative
    public static String getProblemCacheMiss() {
        return sResources.getString(miuichromium_error_page_problem_cache_miss);
    }

    @CalledByNative
    public static String getProblemAccessDenied() {
        return sResources.getString(miuichromium_error_page_problem_access_denied);
    }

    @CalledByNative
    public static String getProblemPageNotFound() {
        return sResources.getString(miuichromium_error_page_problem_page_not_found);
    }

    @CalledByNative
    public static String getProblemPageMoved() {
        return sResources.getString(miuichromium_error_page_problem_page_moved);
    }

    @CalledByNative
    public static String getProblemServerFault() {
        return sResources.getString(miuichromium_error_page_problem_server_fault);
    }

    @CalledByNative
    public static String getProblemGatewayTimedOut() {
        return sResources.getString(miuichromium_error_page_problem_gateway_timed_out);
    }

    @CalledByNative
    public static String getProblemCannotOpenPage() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page);
    }

    @CalledByNative
    public static String getProblemCannotReachSiteReasonTimedOut() {
        return sResources.getString(miuichromium_error_page_problem_cannot_reach_site_reason_timed_out);
    }

    @CalledByNative
    public static String getProblemCannotReachSiteReasonNameNotResolved() {
        return sResources.getString(miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved);
    }

    @CalledByNative
    public static String getProblemCannotReachSiteReasonNameCollision() {
        return sResources.getString(miuichromium_error_page_problem_cannot_reach_site_reason_name_collision);
    }

    @CalledByNative
    public static String getProblemCannotReachSiteReasonInvalidAddress() {
        // The field read here has a doubled "reason" in its name, which is how it is declared
        // above.
        return sResources.getString(miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address);
    }

    @CalledByNative
    public static String getProblemCannotReachSiteReasonUnsafePort() {
        return sResources.getString(miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonConnectionClosed() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_connection_closed);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonConnectionReset() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_connection_reset);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonConnectionRefused() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_connection_refused);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonSiteUnreachable() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonBlockedByResponse() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonInvalidUrl() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_invalid_url);
    }

    @CalledByNative
    public static String getProblemCannotOpenPageReasonUnsafeRedirect() {
        return sResources.getString(miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect);
    }

    @CalledByNative
    public static String getProblemNoInternetConnectionReasonProxyError() {
        return sResources.getString(miuichromium_error_page_problem_no_internet_connection_reason_proxy_error);
    }

    @CalledByNative
    public static String getProblemFileNotFoundReasonMovedOrDeleted() {
        return sResources.getString(miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted);
    }

    @CalledByNative
    public static String getProblemFileNotReadableReasonAccessDenied() {
        return sResources.getString(miuichromium_error_page_problem_file_not_readable_reason_access_denied);
    }

    @CalledByNative
    public static String getProblemConnectionInterruptedReasonDeviceSlept() {
        return sResources.getString(miuichromium_error_page_problem_connection_interrupted_reason_device_slept);
    }

    /**
     * The method name, including "Chaged", is what native code binds to, so it has to stay exactly
     * as written.
     */
    @CalledByNative
    public static String getProblemConnectionInterruptedReasonNetworkChaged() {
        return sResources.getString(miuichromium_error_page_problem_connection_interrupted_reason_network_changed);
    }

    @CalledByNative
    public static String getProblemPageNotWorkingReasonTooManyRedirects() {
        return sResources.getString(miuichromium_error_page_problem_page_not_working_reason_too_many_redirects);
    }

    @CalledByNative
    public static String getProblemPageNotWorkingReasonEmptyResponse() {
        return sResources.getString(miuichromium_error_page_problem_page_not_working_reason_empty_response);
    }

    @CalledByNative
    public static String getProblemPageNotWorkingReasonInvalidResponse() {
        return sResources.getString(miuichromium_error_page_problem_page_not_working_reason_invalid_response);
    }

    @CalledByNative
    public static String getProblemPageNotWorkingReasonConnectionClosed() {
        return sResources.getString(miuichromium_error_page_problem_page_not_working_reason_connection_closed);
    }

    @CalledByNative
    public static String getProblemSecurityErrorReasonInvalidResponse() {
        return sResources.getString(miuichromium_error_page_problem_security_error_reason_invalid_response);
    }

    @CalledByNative
    public static String getProblemSecurityErrorReasonBadClientCert() {
        return sResources.getString(miuichromium_error_page_problem_security_error_reason_bad_client_cert);
    }

    @CalledByNative
    public static String getProblemSecurityErrorReasonBadServerCert() {
        return sResources.getString(miuichromium_error_page_problem_security_error_reason_bad_server_cert);
    }

    @CalledByNative
    public static String getProblemSecurityErrorReasonUnsupportedProtocol() {
        return sResources.getString(miuichromium_error_page_problem_security_error_reason_unsupported_protocol);
    }

    @CalledByNative
    public static String getSuggestionTitle() {
        return sResources.getString(miuichromium_error_page_suggestion_title);
    }

    /**
     * The "Connetion" spelling in this name is part of the JNI binding and cannot be corrected on
     * the Java side alone.
     */
    @CalledByNative
    public static String getSuggestionCheckConnetion() {
        return sResources.getString(miuichromium_error_page_suggestion_check_connetion);
    }

    @CalledByNative
    public static String getSuggestionCheckUrl() {
        return sResources.getString(miuichromium_error_page_suggestion_check_url);
    }

    @CalledByNative
    public static String getSuggestionClearCache() {
        return sResources.getString(miuichromium_error_page_suggestion_clear_cache);
    }

    @CalledByNative
    public static String getSuggestionContactAdmin() {
        return sResources.getString(miuichromium_error_page_suggestion_contact_admin);
    }

    @CalledByNative
    public static String getSuggestionGrantPermission() {
        return sResources.getString(miuichromium_error_page_suggestion_grant_permission);
    }

    @CalledByNative
    public static String getSuggestionCheckWifiProxy() {
        return sResources.getString(miuichromium_error_page_suggestion_check_wifi_proxy);
    }

    @CalledByNative
    public static String getSuggestionCheckMobileProxy() {
        return sResources.getString(miuichromium_error_page_suggestion_check_mobile_proxy);
    }

    @CalledByNative
    public static String getSuggestionCheckAppProxy() {
        return sResources.getString(miuichromium_error_page_suggestion_check_app_proxy);
    }

    @CalledByNative
    public static String getSuggestionClearCacheAndCookies() {
        return sResources.getString(miuichromium_error_page_suggestion_clear_cache_and_cookies);
    }

    @CalledByNative
    public static String getSuggestionCorrectUrl() {
        return sResources.getString(miuichromium_error_page_suggestion_correct_url);
    }

    @CalledByNative
    public static String getSuggestionConnectAndRetry() {
        return sResources.getString(miuichromium_error_page_suggestion_connect_and_retry);
    }

    /**
     * Diagnose results are fetched one at a time by native code. The banner and in-progress
     * diagnose texts are instead substituted into the template.
     */
    @CalledByNative
    public static String getDiagnoseSuccess() {
        return sResources.getString(miuichromium_error_page_diagnose_success);
    }

    @CalledByNative
    public static String getDiagnoseTimeout() {
        return sResources.getString(miuichromium_error_page_diagnose_timeout);
    }

    @CalledByNative
    public static String getDiagnoseDNS() {
        return sResources.getString(miuichromium_error_page_diagnose_dns);
    }

    @CalledByNative
    public static String getDiagnoseWebsite() {
        return sResources.getString(miuichromium_error_page_diagnose_website);
    }

    @CalledByNative
    public static String getDiagnoseProtocol() {
        return sResources.getString(miuichromium_error_page_diagnose_protocol);
    }

    @CalledByNative
    public static String getDiagnoseConnection() {
        return sResources.getString(miuichromium_error_page_diagnose_connection);
    }

    @CalledByNative
    public static String getDiagnoseCertificate() {
        return sResources.getString(miuichromium_error_page_diagnose_certificate);
    }

    @CalledByNative
    public static String getDiagnoseProxyServer() {
        return sResources.getString(miuichromium_error_page_diagnose_proxy_server);
    }

    public static String[] getConfigKeySystemUuidMapping() {
        return sResources.getStringArray(sStringArrayConfigKeySystemUUIDMapping);
    }

    /**
     * Looks the id up in the cache first. Two cases both lead to a reload: an entry that was never
     * stored, and a soft reference the collector has cleared. The freshly read text then replaces
     * the entry. For example, the first call for the template id misses, reads the file and stores
     * it, while later calls return the same string until it is collected. This throws
     * NullPointerException if setResources has not run, because sResourceCache is null.
     */
    private static String getResource(int resId, int type) {
        SoftReference<String> softRef = sResourceCache.get(resId);
        String resourse = (softRef == null) ? null : softRef.get();
        if (resourse == null) {
            switch (type) {
                case TYPE_STRING:
                    resourse = sResources.getString(resId);
                    break;
                case TYPE_RAW:
                     resourse = getRawFileResourceContent(resId);
                    break;
                default:
                    // An unknown type throws before anything is cached, so the cache never holds
                    // an entry for an unsupported type.
                    throw new IllegalArgumentException("Unknown resource type");
            }
            // An empty string from a failed read is cached too. Later calls then return "" without
            // retrying, until the reference is cleared or setResources builds a new cache.
            sResourceCache.put(resId, new SoftReference<String>(resourse));
        }
        return resourse;
    }

    /**
     * Reads a raw resource fully into one String, using the platform default charset because
     * InputStreamReader is given none. A missing resource or an empty stream yields "" rather than
     * an exception.
     */
    private static String getRawFileResourceContent(int resId) {
        InputStreamReader inputStreamReader = null;
        try {
            // The "\\A" delimiter makes Scanner return the whole stream as one token.
            inputStreamReader = new InputStreamReader(sResources.openRawResource(resId));
            // An empty stream has no token, so next throws NoSuchElementException, which is mapped
            // to "" below. Scanner hides read IOExceptions, so a read failure also ends as that
            // exception or as truncated text.
            return new Scanner(inputStreamReader).useDelimiter("\\A").next();
        } catch (Resources.NotFoundException e) {
            return "";
        } catch (NoSuchElementException e) {
            return "";
        } finally {
            // Closing the reader also closes the raw stream beneath it. The Scanner itself is
            // never closed, so this is where the stream is released. A failure to close is ignored
            // because the content has already been produced.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException ignoreException) {
                }
            }
        }
    }
}
