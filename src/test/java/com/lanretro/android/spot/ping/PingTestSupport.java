/*
 * Helpers that share process-wide state between ping tests. Ping senders run on threads with fixed
 * names, which join waits for by name. The server URL travels in the "ping" system property. reset
 * clears static fields of PingDatabase and PingUtil through setStatic. A test class calls join and
 * reset, then startServer, before its tests, and stopServer after them.
 */
package com.lanretro.android.spot.ping;

import static com.lanretro.android.spot.scan.ScanTestSupport.setStatic;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stubs.ping.PingServer;

/** Shared by the ping tests: waits for the ping threads and clears the process-wide ping state. */
public final class PingTestSupport {

    // the names of the threads that post pings
    private static final String[] PING_THREADS = {"InstallOrWeeklyPing", "AdNumPing", "InstallPing",
            "FeatureDiscoveryPing", "FeatureUsagePing", "WeeklyPing", "AccessibilityDetectionPing"};

    /** Waits until no live thread has one of the given names; fails after two minutes. */
    public static void join(String... names) throws InterruptedException {
        List<String> wanted = Arrays.asList(names);
        long end = System.currentTimeMillis() + 120000;
        // Joins one matching thread, then searches again, because another thread with a wanted
        // name may have started meanwhile. All rounds share one deadline, so left shrinks each
        // time.
        for (Thread t; (t = live(wanted)) != null; ) {
            long left = end - System.currentTimeMillis();
            // Thread.join(0) waits forever, so a zero or negative remainder must fail instead of
            // joining.
            if (left <= 0) {
                throw new AssertionError("thread " + t.getName() + " still runs");
            }
            t.join(left);
        }
    }

    private static Thread live(List<String> names) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // A thread taken from the snapshot may already have ended, hence the isAlive check.
            if (names.contains(t.getName()) && t.isAlive()) {
                return t;
            }
        }
        return null;
    }

    /** Starts a ping server stand-in and points the "ping" setting at it. */
    public static PingServer startServer() throws IOException {
        PingServer server = new PingServer();
        System.setProperty("ping", server.url());
        return server;
    }

    /** Waits for the pings on their way, then clears the "ping" setting and stops the server. */
    public static void stopServer(PingServer server) throws InterruptedException {
        // Waits for every ping thread first, so no late post hits a stopped server or reads the
        // property after it is cleared.
        join(PING_THREADS);
        System.clearProperty("ping");
        server.stop();
    }

    /** Forgets the database of an earlier test's application and the in-memory weekly times. */
    public static void reset() throws Exception {
        setStatic(PingDatabase.class, "instance", null);
        setStatic(PingDatabase.class, "openCount", 0);
        setStatic(PingUtil.class, "nextSuccessPingTime", 0L);
        setStatic(PingUtil.class, "nextPingTime", 0L);
        PingMgr.pendingUsagePing = false;
    }
}
