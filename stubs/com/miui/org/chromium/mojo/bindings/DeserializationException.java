// Stand-in for the Chromium host's IPC bindings (absent from this repo): the error of a message that cannot be decoded.
package com.miui.org.chromium.mojo.bindings;

public class DeserializationException extends RuntimeException {
    public DeserializationException(String message) {
        super(message);
    }
}
