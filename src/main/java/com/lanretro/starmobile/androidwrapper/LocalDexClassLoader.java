/*
 * Adds no behavior to DexClassLoader; its constructor passes all four arguments on unchanged.
 */
package com.lanretro.starmobile.androidwrapper;

import dalvik.system.DexClassLoader;

/**
 * The app's own DexClassLoader over the engine jars: the loader used on API 11, and elsewhere the
 * second try when the engine cannot be created through the platform's loader.
 */
class LocalDexClassLoader extends DexClassLoader {
    LocalDexClassLoader(String engineJars, String optimizedDir, String libraries,
            ClassLoader parent) {
        // The dex path may list several jars joined by File.pathSeparator.
        super(engineJars, optimizedDir, libraries, parent);
    }
}
