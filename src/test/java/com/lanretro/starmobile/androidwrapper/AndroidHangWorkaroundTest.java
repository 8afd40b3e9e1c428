/*
 * Checks that AndroidHangWorkaround, when its class loader factory does not return within
 * hangTimeoutMillis, kills this process's child processes and calls the factory again. The loader
 * it finally returns comes from that second call. The telemetry entries read 1 and 2 after one
 * hang and one retry.
 */
package com.lanretro.starmobile.androidwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class AndroidHangWorkaroundTest {

    @Test
    public void aHungLoaderKillsTheChildProcessesAndIsTriedAgain() throws Exception {
        // a child process of this one stands for the hung dexopt; Robolectric's Process only
        // records the kill
        java.lang.Process child = new ProcessBuilder("sleep", "60").start();
        // android.os.Process is made to report this JVM's real pid, so the pid Android code sees
        // is the parent of the sleep process started above.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        CountDownLatch hang = new CountDownLatch(1);
        ClassLoader loader = new URLClassLoader(new URL[0]);
        AtomicInteger calls = new AtomicInteger();
        // Only the first call blocks on the latch, and the latch is released only in the finally
        // block. A returned loader can therefore only come from a retry made while that first call
        // still hangs.
        ClassLoaderFactory firstHangs = (jars, optimizedDir, libraries, parent) -> {
            if (calls.incrementAndGet() == 1) {
                try {
                    hang.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return loader;
        };
        AndroidHangWorkaround workaround = new AndroidHangWorkaround(
                RuntimeEnvironment.getApplication(), "engine.jar", "optimizedDex", null,
                getClass().getClassLoader(), "com.example.EntryPoint");
        // With 2000 ms, the first call counts as hung after two seconds, which keeps the test
        // short.
        workaround.hangTimeoutMillis = 2000;
        try {
            LoaderResult result = workaround.loadClassLoader(firstHangs);

            assertSame(loader, result.getClassLoader());
            assertTrue(ShadowProcess.wasKilled((int) child.pid()));
            assertEquals(1, result.getTelemetryData().get(1));
            assertEquals(2, result.getTelemetryData().get(2));
        } finally {
            // Releases the blocked first call and ends sleep even when an assertion fails, so
            // neither the thread nor the process outlives the test.
            hang.countDown();
            child.destroy();
        }
    }
}
