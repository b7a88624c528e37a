// Stand-in for the quick-app framework's extension base, readable form (absent from this repo): the same base as a_2.
package org.hapjs.bridge;

public abstract class AbstractExtension extends a_2 {
    public static HybridResponse getExceptionResponse(HybridRequest request, Exception ex) {
        ag response = a(request, ex);
        return new HybridResponse(response.c(), response.getContent());
    }
}
