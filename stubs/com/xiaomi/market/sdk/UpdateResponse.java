// Stand-in for the app market's self-update SDK result (absent from this repo): carries nothing, as no update is ever found.
package com.xiaomi.market.sdk;

public class UpdateResponse {
}
