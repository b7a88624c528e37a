/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.miui.hybrid.markers;

public class MarkerThree {}
