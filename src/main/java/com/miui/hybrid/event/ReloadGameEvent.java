package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the game asks to be reloaded.
 */
public class ReloadGameEvent {
}
