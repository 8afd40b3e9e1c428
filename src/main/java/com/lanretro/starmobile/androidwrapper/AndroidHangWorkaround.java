/*
 * Runs the factory on a new daemon thread for each attempt, and every attempt reports to one
 * shared ClassLoaderHandoff. After each timed-out wait it collects this process's children from
 * /proc and hands them to the handoff to kill, which may still yield the loader. The counts and
 * the elapsed time come back in a LoaderResult.
 */
package com.lanretro.starmobile.androidwrapper;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Creating a DexClassLoader can hang while the platform optimizes the engine jars in a child
 * process (dexopt). The class loader is therefore created on a background thread; when it does not
 * arrive in time, this process's child processes are killed, which ends the hung wait, and the
 * load is tried again.
 */
class AndroidHangWorkaround {

    /**
     * With the default hangTimeoutMillis, waiting alone can take up to 3 x 10000 ms = 30 s.
     */
    private static final int MAX_ATTEMPTS = 3;

    final String dexPath;
    final String optimizedDirectory;
    final String librarySearchPath;
    final ClassLoader parentClassLoader;
    final String entryPointClassName;

    // how long one attempt may take before it counts as hung
    long hangTimeoutMillis = 10000L;

    AndroidHangWorkaround(Context context, String dexPath, String optimizedDirectory,
            String librarySearchPath, ClassLoader parentClassLoader, String entryPointClassName) {
        this.dexPath = dexPath;
        this.optimizedDirectory = optimizedDirectory;
        this.librarySearchPath = librarySearchPath;
        this.parentClassLoader = parentClassLoader;
        this.entryPointClassName = entryPointClassName;
    }

    /**
     * Returns the class loader (null when every attempt hung) with the number of hangs, the
     * number of attempts and the time taken.
     */
    final LoaderResult loadClassLoader(ClassLoaderFactory factory) {
        ElapsedTimer timer = new ElapsedTimer();
        ClassLoaderHandoff handoff = new ClassLoaderHandoff();
        ClassLoader classLoader = null;
        int hangs = 0;
        int attempts = 0;
        try {
            // hangs counts timed-out waits, so it can equal attempts while a loader still comes
            // back: the first wait times out, killing yields a loader, and the result holds hangs
            // 1 and attempts 1.
            while (classLoader == null && attempts < MAX_ATTEMPTS) {
                attempts++;
                Thread preload = new Thread(new PreloadTask(this, factory, handoff),
                        "EnginePreload" + attempts);
                // a hung thread is abandoned
                preload.setDaemon(true);
                preload.start();
                classLoader = handoff.awaitClassLoader(hangTimeoutMillis);
                if (classLoader == null) {
                    hangs++;
                    List hungPids = findChildProcesses();
                    // When no children are found nothing is killed, and the next attempt starts
                    // another thread beside the abandoned one.
                    if (!hungPids.isEmpty()) {
                        classLoader = handoff.killHungProcesses(hungPids);
                    }
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then leaves the loop and returns whatever loader and
            // counts exist so far.
            Thread.currentThread().interrupt();
        }
        return new LoaderResult(classLoader, hangs, attempts, timer.getElapsedMillis());
    }

    // the processes whose parent is this process, from /proc/<pid>/stat
    private static List findChildProcesses() {
        List pids = new ArrayList();
        String myPid = String.valueOf(Process.myPid());
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return pids;
        }
        for (File entry : entries) {
            // Only numeric entries of /proc are process directories, so names such as self are
            // skipped.
            if (!entry.getName().matches("\\d+")) {
                continue;
            }
            try {
                BufferedReader reader = new BufferedReader(new FileReader(new File(entry, "stat")));
                try {
                    // pid (name) state ppid ...; the name may hold spaces and parentheses
                    String stat = reader.readLine();
                    // For "1234 (a b) S 567 ...", cutting two characters past the last ')' leaves
                    // "S 567 ...", so fields[1] is the parent pid 567, compared as text.
                    String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
                    if (fields[1].equals(myPid)) {
                        pids.add(Integer.valueOf(entry.getName()));
                    }
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                // the process ended meanwhile
            }
        }
        return pids;
    }
}
