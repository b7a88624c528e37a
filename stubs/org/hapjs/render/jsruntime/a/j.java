// Stand-in for the quick-app framework's JS-parameter exception (absent from this repo): thrown when a required parameter is missing or has the wrong type.
package org.hapjs.render.jsruntime.a;

public class j extends Exception {
    public j(String message) {
        super(message);
    }
}
