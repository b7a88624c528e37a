package com.miui.hybrid.game.thrift;

import org.apache.thrift.TEnum;

/**
 * State of a JS SDK item on the server. OK is the state of a fresh item.
 */
public enum JssdkState implements TEnum {
    OK(0);

    private final int value;

    JssdkState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Null for a value no constant has.
     */
    public static JssdkState findByValue(int value) {
        for (JssdkState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
