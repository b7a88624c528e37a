/*
 * Holds one engine type built from 1000 and "GAME". isGameEngine matches other types to it by a()
 * and returns false for null.
 */
package com.miui.hybrid;

import org.hapjs.runtime.HapEngine;

public class EngineTypes {
    public static HapEngine.a gameEngineType =
            new HapEngine.a(1000, "GAME");

    public static boolean isGameEngine(HapEngine.a engineType) {
        return engineType != null && engineType.a() == gameEngineType.a();
    }
}
