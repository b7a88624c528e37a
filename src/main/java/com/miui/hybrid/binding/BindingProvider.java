/*
 * Declares the one getter through which callers reach a BindingManager.
 */
package com.miui.hybrid.binding;

public interface BindingProvider {
    BindingManager getBindingManager();
}
