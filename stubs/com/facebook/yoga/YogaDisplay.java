// Stand-in for the Yoga layout engine's display mode (not served by a registry): whether a node takes part in layout.
package com.facebook.yoga;

public enum YogaDisplay {
    FLEX,
    NONE
}
