/*
 * The overridden a() returns the ban state read from NetworkBlacklistConfig.
 */
package com.miui.hybrid;

import org.hapjs.common.net.d;

public class BanNetworkProvider extends d {
    @Override
    public boolean a() {
        return NetworkBlacklistConfig.isNetworkBanned();
    }
}
