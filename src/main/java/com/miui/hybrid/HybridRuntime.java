/*
 * Extends VendorRuntime; its a() only calls the superclass and adds no behavior.
 */
package com.miui.hybrid;

@org.hapjs.bridge.a.a
public class HybridRuntime extends VendorRuntime {

    @Override
    protected void a() {
        super.a();
    }

}
