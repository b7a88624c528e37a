/*
 * Allows a launch flag if the parent check or a.a passes; a.a runs only when the parent returns
 * false.
 */
package com.miui.hybrid;

import android.content.Context;

import org.hapjs.b.a;
import org.hapjs.runtime.f;

public class ThirdPartyRuntime extends f {

    @Override
    public boolean a(Context context, int launchFlag) {
        return super.a(context, launchFlag) || a.a(context, launchFlag);
    }
}
