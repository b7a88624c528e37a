// Stand-in for the quick-app framework's page id source (absent from this repo).
package org.hapjs.render;

import java.util.concurrent.atomic.AtomicInteger;

public class g {
    private static final AtomicInteger NEXT = new AtomicInteger();

    /** A new page id, unique in this process. */
    public static int a() {
        return NEXT.getAndIncrement();
    }
}
