// Stand-in for the sign-in SDK's social account binding record (absent from this repo).
package com.xiaomi.passport.snscorelib.internal.entity;

public class SNSBindParameter {
    public String snsSid;
    public String snsBindUrl;
}
