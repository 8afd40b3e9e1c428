/*
 * Creates a platform DexClassLoader from the given jar path list, optimized dex directory, native
 * library path and parent loader.
 */
package com.lanretro.starmobile.androidwrapper;

import dalvik.system.DexClassLoader;

class DexClassLoaderFactory implements ClassLoaderFactory {
    @Override
    public final ClassLoader createClassLoader(String engineJars, String optimizedDir,
            String libraries, ClassLoader parent) {
        return new DexClassLoader(engineJars, optimizedDir, libraries, parent);
    }
}
