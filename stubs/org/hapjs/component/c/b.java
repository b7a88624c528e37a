// Stand-in for the quick-app framework's render event callback (absent from this repo): components send their events through it.
package org.hapjs.component.c;

import java.util.Map;

import org.hapjs.component.Component;

public interface b {
    void a(int pageId, int ref, String event, Component component, Map<String, Object> params,
            Map<String, Object> attributes);
}
