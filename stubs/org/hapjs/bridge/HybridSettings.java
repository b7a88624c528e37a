// Stand-in for the quick-app framework's hybrid view settings (absent from this repo): nothing is configurable here.
package org.hapjs.bridge;

public abstract class HybridSettings {
}
