/*
 * Hands out one BindingManager per helper, created on the first getBindingManager call and reused
 * after that.
 */
package com.miui.hybrid.binding;

public class BindingHelper implements BindingCapable {
    private BindingManager bindingManager;

    @Override
    public BindingManager getBindingManager() {
        if (bindingManager == null) {
            bindingManager = new BindingManager();
        }
        return bindingManager;
    }
}
