/*
 * Builds the server base address once at class load and forms each endpoint by appending a fixed
 * path to it. The base is the preview host when DevConfig reports preview enabled; otherwise it is
 * the "hybrid.api.host" property, falling back to an international or domestic default chosen by
 * SystemInfo.isGlobalBuild.
 */
package com.miui.hybrid.config;

import com.miui.hybrid.system.DevConfig;
import com.miui.hybrid.system.SystemInfo;

public class ApiUrls {
    /**
     * The system property "hybrid.api.host" points the endpoints at another server (a local one
     * for runs and tests).
     */
    private static final String DEFAULT_HOST = System.getProperty("hybrid.api.host",
            SystemInfo.isGlobalBuild() ? "https://intl.api.example" : "https://api.example");
    /**
     * Preview mode wins even over the system property, and changing either setting after the class
     * loads has no effect on these constants.
     */
    public static final String host = DevConfig.isPreviewEnabled() ? "http://preview.api.example" : DEFAULT_HOST;

    public static final String queryAppUrl = host + "/api/app/query.v2";
    @Deprecated
    public static final String checkUpdateUrl = host + "/api/check/update";
    public static final String topNUrl = host + "/api/topn/fetch.v2";
    public static final String batchQueryUrl = host + "/api/app/query.batch";
    @Deprecated
    public static final String pkFetchUrl = host + "/api/pk/fetch";
    @Deprecated
    public static final String redirectQueryUrl = host + "/api/redirect/query";
    public static final String redirectQueryV4Url =
            host + "/api/redirect/query.v4";
    /**
     * OnlineConfig fetches its configuration from this endpoint.
     */
    public static final String powerSwitchUrl = host + "/api/power/switch";
    public static final String urlHookUrl = host + "/api/url/hook";
    public static final String appKeyQueryUrl = host + "/api/app.key/query";
    public static final String jssdkQueryUrl = host + "/api/jssdk/query";
}
