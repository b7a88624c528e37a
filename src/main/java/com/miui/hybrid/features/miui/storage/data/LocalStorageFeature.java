/*
 * Subclass of the base local storage feature that adds no members of its own.
 */
package com.miui.hybrid.features.miui.storage.data;

public class LocalStorageFeature extends org.hapjs.features.storage.data.LocalStorageFeature {
}
