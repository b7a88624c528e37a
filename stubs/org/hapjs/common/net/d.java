// Stand-in for the quick-app framework's network ban contract (absent from this repo): the "banNetwork" provider tells whether network access is banned.
package org.hapjs.common.net;

public class d {
    public boolean a() {
        return false;
    }
}
