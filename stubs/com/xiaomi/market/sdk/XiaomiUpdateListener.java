// Stand-in for the app market's self-update SDK listener (absent from this repo).
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
