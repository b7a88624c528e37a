// Stand-in for the quick-app framework's feature response, readable form (absent from this repo): the same response as ag.
package org.hapjs.bridge;

public class HybridResponse extends ag {
    public static final HybridResponse SUCCESS = new HybridResponse(0, "success");
    public static final HybridResponse ERROR = new HybridResponse(200, "generic error");
    public static final HybridResponse CANCEL = new HybridResponse(100, "cancel");

    public HybridResponse(Object content) {
        super(content);
    }

    public HybridResponse(int code, Object content) {
        super(code, content);
    }
}
