/*
 * A RootView that also acts as a BindingCapable by delegating to its own BindingHelper, built in
 * the constructor, so each view gets one lazily created BindingManager.
 */
package com.miui.hybrid.binding;

import android.content.Context;

import org.hapjs.render.RootView;

public class BindingRootView extends RootView implements BindingCapable {
    private BindingHelper bindingHelper;

    public BindingRootView(Context context) {
        super(context);
        bindingHelper = new BindingHelper();
    }

    @Override
    public BindingManager getBindingManager() {
        return bindingHelper.getBindingManager();
    }
}
