// Stand-in for the Yoga layout engine's node (not served by a registry; the layout engine is the renderer's part): keeps the display mode it is given.
package com.facebook.yoga;

public class YogaNode {
    private YogaDisplay display = YogaDisplay.FLEX;

    public void setDisplay(YogaDisplay display) {
        this.display = display;
    }

    public YogaDisplay getDisplay() {
        return display;
    }
}
