// Stand-in for the vendor analytics SDK's action factory (absent from this repo).
package com.xiaomi.analytics;

public class Actions {

    public static AdAction newAdAction(String event) {
        return new AdAction(event);
    }
}
