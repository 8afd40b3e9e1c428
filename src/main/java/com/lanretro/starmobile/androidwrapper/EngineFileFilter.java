/*
 * Accepts readable non-directory files whose lowercased name ends in .jar, .apk or .zip, so
 * ENGINE.JAR passes, while a folder named lib.jar or an unreadable engine.zip does not.
 */
package com.lanretro.starmobile.androidwrapper;

import java.io.File;
import java.io.FileFilter;

final class EngineFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        boolean addme = false;
        if (!pathname.isDirectory() && pathname.canRead()) {
            String filename = pathname.getName().toLowerCase();
            if (filename.endsWith(".jar") || filename.endsWith(".apk")
                    || filename.endsWith(".zip")) {
                addme = true;
            }
        }

        return addme;
    }
}
