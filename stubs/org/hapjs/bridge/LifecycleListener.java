// Stand-in for the quick-app framework's activity lifecycle listener, readable form (absent from this repo): the same listener as ac.
package org.hapjs.bridge;

public abstract class LifecycleListener extends ac {
}
