// Stand-in for the quick-app framework's web http-error rule (absent from this repo): a url rule and the error codes it lets pass.
package org.hapjs.bridge.provider.a;

import java.util.List;

public class a {
    private final d mRule;
    private final List<Integer> mErrorCodes;

    public a(d rule, List<Integer> errorCodes) {
        mRule = rule;
        mErrorCodes = errorCodes;
    }

    public d a() {
        return mRule;
    }

    public List<Integer> b() {
        return mErrorCodes;
    }
}
