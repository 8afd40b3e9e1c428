/*
 * Bundles a class loader with a three-entry telemetry map: key 1 holds hangs and key 2 attempts,
 * both as Integer, and key 3 holds waitMillis as Long. The map is built once and returned
 * directly, so every caller shares it.
 */
package com.lanretro.starmobile.androidwrapper;

import java.util.HashMap;
import java.util.Map;

class LoaderResult {
    private ClassLoader classLoader;

    // maybe should use a telemetry holder class here
    private Map telemetry;

    public LoaderResult(ClassLoader classLoader, int hangs, int attempts, long waitMillis) {
        this.classLoader = classLoader;
        this.telemetry = new HashMap(3);
        this.telemetry.put(Integer.valueOf(1), Integer.valueOf(hangs));
        this.telemetry.put(Integer.valueOf(2), Integer.valueOf(attempts));
        this.telemetry.put(Integer.valueOf(3), Long.valueOf(waitMillis));
    }

    public final ClassLoader getClassLoader() {
        return classLoader;
    }

    public final Map getTelemetryData() {
        return this.telemetry;
    }
}
