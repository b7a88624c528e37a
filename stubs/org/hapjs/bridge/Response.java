// Stand-in for the quick-app framework's feature response, third form (absent from this repo): the same response as ag.
package org.hapjs.bridge;

public class Response extends HybridResponse {
    public static final Response SUCCESS = new Response(0, "success");
    public static final Response c = new Response(200, "generic error");

    public Response(Object content) {
        super(content);
    }

    public Response(int code, Object content) {
        super(code, content);
    }
}
