// Stand-in for the quick-app framework's web white-list rule (absent from this repo): a type, a pattern and case handling.
package org.hapjs.bridge.provider.a;

import java.util.Locale;

public class d {
    private final e mType;
    private final String mContent;
    private final boolean mIgnoreCase;

    public d(e type, String content, boolean ignoreCase) {
        mType = type;
        mContent = content;
        mIgnoreCase = ignoreCase;
    }

    /** True when the url matches this rule. */
    public boolean a(String url) {
        if (url == null || mContent == null) {
            return false;
        }
        String text = mIgnoreCase ? url.toLowerCase(Locale.ROOT) : url;
        String content = mIgnoreCase ? mContent.toLowerCase(Locale.ROOT) : mContent;
        switch (mType) {
            case PREFIX:
                return text.startsWith(content);
            case SUFFIX:
                return text.endsWith(content);
            case CONTAINS:
                return text.contains(content);
            case REGEX:
                return text.matches(content);
            default:
                return text.equals(content);
        }
    }
}
