// Stand-in for the quick-app framework's executor contract (absent from this repo).
package org.hapjs.common.a;

public interface h {
    void a(Runnable task);
}
