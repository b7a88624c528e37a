/*
 * Subclasses the base file storage feature and adds nothing to it.
 */
package com.miui.hybrid.features.miui;

public class FileStorageFeature extends org.hapjs.features.storage.file.FileStorageFeature {
}
