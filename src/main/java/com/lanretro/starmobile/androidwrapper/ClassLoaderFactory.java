/*
 * Creates a class loader from the engine jars, an output directory, the libraries and a parent.
 */
package com.lanretro.starmobile.androidwrapper;

interface ClassLoaderFactory {
    ClassLoader createClassLoader(String engineJars, String optimizedDir, String libraries,
            ClassLoader parent);
}
