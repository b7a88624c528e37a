package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the launched app's package is installed.
 */
public class InstallFinishedEvent {
}
