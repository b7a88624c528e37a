/*
 * Returns the dark alert dialog theme style when e.a() is true, and the light one otherwise.
 */
package com.miui.hybrid;

import miui.R$style;

import org.hapjs.runtime.e;
import org.hapjs.runtime.g;

public class AlertThemeRuntime extends g {

    @Override
    public int a() {
        return e.a() ? R$style.Theme_Dark_Dialog_Alert : R$style.Theme_Light_Dialog_Alert;
    }
}
