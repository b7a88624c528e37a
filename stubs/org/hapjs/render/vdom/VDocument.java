// Stand-in for the quick-app framework's virtual document (absent from this repo): attaches and detaches its root component's view.
package org.hapjs.render.vdom;

public class VDocument {
    private final DocComponent component;

    public VDocument(DocComponent component) {
        this.component = component;
    }

    public DocComponent getComponent() {
        return component;
    }

    /** Puts the page view into its root view and reports start and end of the attach. */
    public void attachChildren(boolean open, int animation, DocComponent.c listener) {
        if (listener != null) {
            listener.a();
        }
        component.attach();
        if (listener != null) {
            listener.b();
        }
    }

    public void detachChildren(int animation, Object listener, boolean close) {
        component.detach();
    }
}
