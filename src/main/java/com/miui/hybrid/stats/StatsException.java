/*
 * A checked error for stats calls, carrying either a wrapped exception or a message.
 */
package com.miui.hybrid.stats;

public class StatsException extends Exception {
    public StatsException(Exception ex) {
        super(ex);
    }

    public StatsException(String message) {
        super(message);
    }
}
