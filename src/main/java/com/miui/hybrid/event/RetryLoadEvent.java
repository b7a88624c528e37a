package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the user asks to retry loading the game.
 */
public class RetryLoadEvent {
}
