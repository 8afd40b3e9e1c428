/*
 * Creates a LocalDexClassLoader from the same four arguments; DynamicEngineLoader uses it first on
 * Honeycomb and as the fallback elsewhere.
 */
package com.lanretro.starmobile.androidwrapper;

class LocalClassLoaderFactory implements ClassLoaderFactory {
    @Override
    public final ClassLoader createClassLoader(String engineJars, String optimizedDir,
            String libraries, ClassLoader parent) {
        return new LocalDexClassLoader(engineJars, optimizedDir, libraries, parent);
    }
}
