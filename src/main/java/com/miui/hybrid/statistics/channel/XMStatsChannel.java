/*
 * Reports events to MiStatReporter as general events carrying a generated serialId. Events in
 * category httpEvent are first also reported as HTTP timing or result and as network availability,
 * with the URL mapped to a request type name. refreshEnabled also initializes MiStatReporter with
 * "miui" and logs any StatsException.
 */
package com.miui.hybrid.statistics.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.stats.MiStatReporter;
import com.miui.hybrid.stats.StatsException;
import com.miui.hybrid.statistics.RecordEvent;

import java.util.HashMap;
import java.util.Map;

public class XMStatsChannel extends StatsChannel {

    public XMStatsChannel(Context context) {
        super(context);
    }

    @Override
    public void refreshEnabled() {
        super.refreshEnabled();
        try {
            MiStatReporter.initialize(appContext, "miui");
        } catch (StatsException e) {
            Log.e("XMStatsChannel", "initialize", e);
        }
    }

    @Override
    public void sendEvent(RecordEvent event) {
        try {
            // HTTP events are additionally reported as timing and availability stats
            if(TextUtils.equals(event.getCategory(),"httpEvent")){
                Map<String,String> data = event.getData();
                String url = data.get("url");
                // recordValue and requestTime must hold numeric strings, because the
                // NumberFormatException from Long.parseLong is not caught by the StatsException
                // handler.
                long responseTime = Long.parseLong(data.get("recordValue"));
                long requestTime = Long.parseLong(data.get("requestTime"));

                if(TextUtils.equals(event.getKey(),"success")){
                    long receivedBytes = Long.parseLong(data.get("netFlow"));
                    // responseCode is passed both to the timing report and as the availability
                    // code.
                    int code = Integer.parseInt(data.get("responseCode"));

                    MiStatReporter.trackHttpTiming(url,requestTime,responseTime,code);
                    MiStatReporter.trackNetAvailable(mapRequestType(url),code,null,requestTime);

                }else if(TextUtils.equals(event.getKey(),"fail")){

                    String exception = data.get("exceptionName");

                    MiStatReporter.trackHttpResult(url,requestTime,exception);
                    // Failures report availability with code 0 and the exception name as the
                    // error.
                    MiStatReporter.trackNetAvailable(mapRequestType(url),0,exception,requestTime);
                }
            }

            // This follows the HTTP reports in the same try, so a StatsException from them skips
            // the general event.
            event.put("serialId", getSerialId());
            Map<String, Object> data = new HashMap<>();
            data.putAll(event.getData());
            MiStatReporter.trackEvent(event.getCategory(), event.getKey(), data);
        } catch (StatsException e) {
            Log.e("XMStatsChannel", "initialize", e);
        }
    }

    /**
     * Compares by exact string equality against the ApiUrls constants in order, so a URL with
     * extra query text matches none of them. After that, a URL containing "Mina" maps to
     * download_rpk, anything else to default_request, and null or empty to unknown.
     */
    private static String mapRequestType(String url){
        if(TextUtils.isEmpty(url)){
            return "unknown";
        }

        if(ApiUrls.queryAppUrl.equals(url)){
            return "app_info";
        }
        if(ApiUrls.topNUrl.equals(url)){
            return "top_app_info";
        }
        if(ApiUrls.batchQueryUrl.equals(url)){
            return "batch_app_info";
        }
        if(ApiUrls.redirectQueryUrl.equals(url)){
            return "url_redirect";
        }
        if(ApiUrls.powerSwitchUrl.equals(url)){
            return "online_config";
        }
        if(ApiUrls.urlHookUrl.equals(url)){
            return "url_hook";
        }
        if(ApiUrls.appKeyQueryUrl.equals(url)){
            return "app_name_icon";
        }
        if(ApiUrls.jssdkQueryUrl.equals(url)){
            return "js_sdk";
        }
        if(url.contains("Mina")){
            return "download_rpk";
        }

        return "default_request";
    }

    @Override
    public String getChannelName() {
        return "XMStats";
    }

}
