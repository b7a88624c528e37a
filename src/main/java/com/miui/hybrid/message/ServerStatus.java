package com.miui.hybrid.message;

import org.apache.thrift.TEnum;

/**
 * State of an app on the server. AVAILABLE is 0, the state an app has when the reply carries
 * none.
 */
public enum ServerStatus implements TEnum {
    AVAILABLE(0),
    NO_ANY_PACKAGE(1),
    NO_AVAILABLE_PACKAGE(2),
    OFFLINE(3);

    private final int value;

    ServerStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Null for a value no constant has.
     */
    public static ServerStatus fromValue(int value) {
        for (ServerStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
