// Stand-in for the quick-app framework's parameter exception (absent from this repo): a required request parameter is missing or malformed.
package org.hapjs.render.jsruntime.params;

public class ParamException extends Exception {
    public ParamException(String message) {
        super(message);
    }
}
