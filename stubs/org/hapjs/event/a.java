// Stand-in for the quick-app framework's event contract (absent from this repo).
package org.hapjs.event;

public interface a {
    String a();
}
