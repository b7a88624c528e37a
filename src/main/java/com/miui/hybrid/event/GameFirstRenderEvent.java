package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the game shows its first frame.
 */
public class GameFirstRenderEvent {
}
