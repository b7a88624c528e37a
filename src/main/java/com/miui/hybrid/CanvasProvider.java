/*
 * Empty class that VendorRuntime registers under the "canvas" key.
 */
package com.miui.hybrid;

public class CanvasProvider {
}
