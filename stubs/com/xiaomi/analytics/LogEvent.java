// Stand-in for the vendor analytics SDK's log event (absent from this repo): only its id types are used.
package com.xiaomi.analytics;

public class LogEvent {

    public enum IdType {
        TYPE_DEFAULT, TYPE_GUID, TYPE_AAID
    }
}
