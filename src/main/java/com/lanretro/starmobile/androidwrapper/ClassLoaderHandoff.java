/*
 * Passes a class loader from a background preload thread to callers that wait with a timeout, and
 * lets a caller give up by killing hung processes. The background side calls reset and then
 * publishClassLoader; callers call awaitClassLoader and, if it returns null, killHungProcesses.
 * The lock makes publishing and killing exclusive of each other: once killed is set, a later
 * publish is dropped, so after killing a caller never sees a loader appear. The semaphore starts
 * with zero permits and gains one per publish.
 */
package com.lanretro.starmobile.androidwrapper;

import android.os.Process;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class ClassLoaderHandoff {

    // class loader published by the background thread
    private AtomicReference classLoaderRef;
    // released once a class loader has been published
    private Semaphore loadSemaphore;
    // sync lock between calling threads and background thread
    private Object lock;

    // set to true once the hung processes have been killed
    private boolean killed;

    @SuppressWarnings("unchecked")
    ClassLoaderHandoff() {
        classLoaderRef = new AtomicReference();
        loadSemaphore = new Semaphore(0);
        lock = new Object();
        killed = false;
    }

    final ClassLoader awaitClassLoader(long timeout) throws InterruptedException {
        ClassLoader result = (ClassLoader) classLoaderRef.get();
        if (result == null) {
            // wait up to timeout milliseconds for the background thread to publish
            if (loadSemaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS)) {
                // The permit is handed back so that later calls to awaitClassLoader also pass
                // without waiting.
                loadSemaphore.release();
                result = (ClassLoader) classLoaderRef.get();
            }
        }
        return result;
    }

    final ClassLoader killHungProcesses(List hungPids) {

        synchronized (lock) {

            // make sure we didn't just get in right under the wire
            ClassLoader result = (ClassLoader) classLoaderRef.get();

            // Null means nothing was published before the lock was taken; a non-null loader is
            // returned and no process is killed.
            if (result == null) {
                // let the background thread know it must not publish its result
                killed = true;

                for (Iterator it = hungPids.iterator(); it.hasNext();) {
                    Integer hungPid = (Integer) it.next();
                    Process.killProcess(hungPid.intValue());
                }
            }
            return result;
        }
    }

    final void reset() {
        // allows a new preload to publish its class loader
        synchronized (lock) {
            killed = false;
        }
    }

    @SuppressWarnings("unchecked")
    final void publishClassLoader(ClassLoader classLoader) {
        synchronized (lock) {
            if (!killed) {
                classLoaderRef.set(classLoader);
                loadSemaphore.release();
            }
        }
    }
}
