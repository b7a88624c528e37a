// Stand-in for the quick-app framework's checkable dialog contract (absent from this repo).
package org.hapjs.runtime;

public interface b {
    boolean isChecked();
}
