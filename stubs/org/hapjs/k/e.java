// Stand-in for the quick-app framework's statistics provider contract (absent from this repo): the "statistics" provider records events through it.
package org.hapjs.k;

import java.util.Map;

public interface e {
    void a(String category, String subcategory, String param);

    void a(String category, String subcategory, String param, Map<String, String> properties);

    void a(String category, String subcategory, String param, long value);

    void a(String category, String subcategory, String param, long value, Map<String, String> properties);

    void a(String category, String subcategory, String param, String value);
}
