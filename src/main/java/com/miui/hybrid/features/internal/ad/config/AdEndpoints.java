package com.miui.hybrid.features.internal.ad.config;

/**
 * Ad server endpoints. The host is read once from the system property "hybrid.ad.host", so a run
 * or a test can point the ads at its own server; without it the production host is used.
 */
public class AdEndpoints {
    private static final String HOST = System.getProperty("hybrid.ad.host", "https://service.adportal.example");

    public static final String MULTIPLE_SOURCES_URL = HOST + "/stat/ad/getAdInfo";

    public static final String EXTERNAL_TRACK_URL = HOST + "/stat/ad/reportAdInfo";
}
