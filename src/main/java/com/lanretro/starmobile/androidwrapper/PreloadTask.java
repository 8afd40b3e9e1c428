/*
 * Runs on a background thread to build a class loader from the paths held by an
 * AndroidHangWorkaround and hand it to a ClassLoaderHandoff: reset, create, initialize the entry
 * point class, publish.
 */
package com.lanretro.starmobile.androidwrapper;

import android.util.Log;

class PreloadTask implements Runnable {
    final AndroidHangWorkaround workaround;
    private ClassLoaderFactory factory;
    private ClassLoaderHandoff handoff;

    public PreloadTask(AndroidHangWorkaround workaround,
            ClassLoaderFactory classLoaderFactory, ClassLoaderHandoff handoff) {
        this.workaround = workaround;
        this.factory = classLoaderFactory;
        this.handoff = handoff;
    }

    @Override
    public void run() {
        try {
            // Clearing killed first lets this run publish even if an earlier wait ended in
            // killHungProcesses.
            this.handoff.reset();

            // create a class loader
            ClassLoader tmpLoader = this.factory.createClassLoader(
                    workaround.dexPath, workaround.optimizedDirectory,
                    workaround.librarySearchPath, workaround.parentClassLoader);

            // create the target class so that the class loader is properly
            // initialized
            try {
                Class.forName(workaround.entryPointClassName, true, tmpLoader);
            } catch (ClassNotFoundException e) {
                String message = "Exception preloading class "
                        + workaround.entryPointClassName + ": " + e.toString();
                Log.e("DynamicEngineLoader", message);
            }
            // The loader is published even when the entry point class was not found, so the
            // waiting caller still receives it, and the failure shows up again when createFactory
            // looks up the class.
            this.handoff.publishClassLoader(tmpLoader);
        } catch (RuntimeException e) {
            Log.e("DynamicEngineLoader",
                    "Background thread terminating with unexpected exception", e);
        }

    }
}
