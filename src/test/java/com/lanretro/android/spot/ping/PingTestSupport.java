package com.lanretro.android.spot.ping;

import java.lang.reflect.Field;

/** Shared by the ping tests: waits for the ping threads and clears the process-wide ping state. */
public final class PingTestSupport {

    /** Joins every live thread with one of the given names. */
    public static void join(String... names) throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (String name : names) {
                if (t.getName().equals(name)) {
                    t.join(30000);
                }
            }
        }
    }

    /** Forgets the database of an earlier test's application and the in-memory weekly times. */
    public static void reset() throws Exception {
        set(PingDatabase.class, "instance", null);
        set(PingDatabase.class, "openCount", 0);
        set(PingUtil.class, "nextSuccessPingTime", 0L);
        set(PingUtil.class, "nextPingTime", 0L);
        PingMgr.pendingUsagePing = false;
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
