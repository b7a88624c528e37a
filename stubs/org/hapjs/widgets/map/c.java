// Stand-in for the quick-app framework's map proxy (absent from this repo): nothing in this project creates one.
package org.hapjs.widgets.map;

public interface c {
}
