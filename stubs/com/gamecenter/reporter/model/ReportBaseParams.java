// Stand-in for the game center event reporter's common parameters (absent from this repo).
package com.gamecenter.reporter.model;

public class ReportBaseParams {
    static int versionCode;
    static String versionName;

    public static void updateVersionInfo(int code, String name) {
        versionCode = code;
        versionName = name;
    }
}
