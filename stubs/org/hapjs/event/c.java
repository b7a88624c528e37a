// Stand-in for the quick-app framework's event target contract (absent from this repo).
package org.hapjs.event;

public interface c {
    void a(a event);
}
