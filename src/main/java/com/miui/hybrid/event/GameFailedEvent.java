package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the game cannot be shown and its failed view appears.
 */
public class GameFailedEvent {
}
