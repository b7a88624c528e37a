package com.miui.hybrid.event;

/**
 * Posted on the EventBus when the user asks to retry loading the game; a retry reloads the game.
 */
public class RetryLoadEvent extends ReloadGameEvent {
}
