// Stand-in for the quick-app framework's page message callback (absent from this repo): receives messages a page sends to native code.
package org.hapjs.bridge;

public interface u {
    void onCallback(int callbackId, String message);
}
