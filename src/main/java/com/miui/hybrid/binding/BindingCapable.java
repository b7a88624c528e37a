/*
 * Marks a type as a BindingProvider without adding any members.
 */
package com.miui.hybrid.binding;

public interface BindingCapable extends BindingProvider {
}
