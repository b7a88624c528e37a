package com.miui.hybrid.game.ad.sdk.config;

/**
 * AdSdk配置类
 **/

public class AdConfig {
    //是否为测试版本
    //预发：打开,true
    //生产：关闭,false
    public static Boolean debug = false;

    //预发和本地调试用: "systemadsolution_commonadeventsstaging"
    //生产线: "systemadsolution_commonadevents"
    public static String eventTableName = "systemadsolution_commonadevents";

    /**
     * The URL fields below are built from host once, at class load. Changing host alone does not
     * update them. The system properties "hybrid.ad.host" and "hybrid.ad.staging.host" point the
     * ads at another server.
     */
    private static String host = System.getProperty("hybrid.ad.host", "https://service.adportal.example");

    /**
     * 配置请求链接地址
     */
    public static String configInfoUrl = host + "/stat/config/info";

    /**
     * 批量请求广告数据地址
     */
    public static String adInfoUrl = host + "/stat/ad/getAdInfo";

    public static String reportAdInfoUrl = host + "/stat/ad/reportAdInfo";

    public static String webGameDetailUrl = System.getProperty("hybrid.ad.host", "https://service.adportal.example") + "/stat/game/getWebGameDetail";

    /**
     * Rewrites host and the three URLs derived from it. Values read before this call keep the
     * production endpoints. webGameDetailUrl does not use host and stays unchanged.
     */
    public static void useStagingEnvironment(){
        //预发和本地调试用: "systemadsolution_commonadeventsstaging"
        //生产线: "systemadsolution_commonadevents"
        AdConfig.debug = true;
        AdConfig.eventTableName = "systemadsolution_commonadeventsstaging";

        host = System.getProperty("hybrid.ad.staging.host", "http://203.0.113.10:8340");
        /**
         * 配置请求链接地址
         */
        AdConfig.configInfoUrl = host + "/stat/config/info";
        /**
         * 批量请求广告数据地址
         */
        AdConfig.adInfoUrl = host + "/stat/ad/getAdInfo";

        AdConfig.reportAdInfoUrl = host + "/stat/ad/reportAdInfo";
    }

}
