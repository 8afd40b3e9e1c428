/*
 * Exercises the ping senders against a PingServer. setUp waits for stray ping threads, resets the
 * shared ping state and starts a server named in the "ping" property; tearDown stops it after all
 * ping threads end. Each sender posts from a thread with a fixed name, so every send is followed
 * by PingTestSupport.join on that name before received() is read. The tests cover an install ping
 * sent only once, an ad-count ping that keeps its stored rows until a post succeeds, and usage
 * pings held back while there is no network.
 */
package com.lanretro.android.spot.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.ping.PingServer;

/** Both ping families against the ping server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class PingJobTest {

    private PingServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        PingTestSupport.join("InstallOrWeeklyPing"); // an earlier test's App start may still be about to post
        PingTestSupport.reset();
        server = PingTestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        PingTestSupport.stopServer(server);
    }

    @Test
    public void installPingArrivesOnceWithItsFields() throws Exception {
        // Sends on the thread named InstallOrWeeklyPing; join waits for it, so received() is
        // complete when read.
        PingUtil.sendPingNow(context, false, false);
        PingTestSupport.join("InstallOrWeeklyPing");

        List<Map<String, String>> pings = server.received();
        assertEquals(1, pings.size());
        Map<String, String> ping = pings.get(0);
        // Each ping arrives as a map of its fields. T separates the kinds, and the install ping
        // has T=0 and module 12100.
        assertEquals("0", ping.get("T"));
        assertEquals("12100", ping.get("module"));
        assertEquals(PingUtil.getLanguage(), ping.get("language"));
        assertEquals("1.0.0.0", ping.get("version"));
        assertTrue(ping.get("MID").startsWith("IMEI+MAC-"));
        assertEquals(17, ping.get("zzz").length());

        // A second send after a successful one posts nothing, so the count stays at one.
        PingUtil.sendPingNow(context, false, false);
        PingTestSupport.join("InstallOrWeeklyPing");
        assertEquals(1, server.received().size());
    }

    @Test
    public void adCountPingPostsStoredCountsAndDeletesItsRowOnlyOnceItIsPosted() throws Exception {
        // Found counts of 2 and 1 and a deleted count of 1 are stored as "12001" rows. The posted
        // ping later carries P=3 and Q=1, which shows the found counts are summed: 2+1=3.
        PingLauncher.startAdFoundNumUpdate(context, 2);
        PingTestSupport.join("updateADDetectedNum");
        PingLauncher.startAdFoundNumUpdate(context, 1);
        PingTestSupport.join("updateADDetectedNum");
        PingLauncher.startAdDeletedNumUpdate(context, 1);
        PingTestSupport.join("updateADDeletedNum");
        // a usage row with the same values, which the ad-count ping must leave alone
        ContentValues same = new ContentValues();
        same.put("P", "3");
        same.put("Q", "1");
        PingDatabase db = PingDatabase.getInstance(context);
        db.insertPing(FeatureUsagePing.PING_TYPE_ID, same);
        db.close();

        // With status 500 the ping still reaches the server and is counted in received(), but the
        // failed post leaves its "12001" row in place.
        server.setStatus(500);
        PingLauncher.startAdNumPing(context);
        PingTestSupport.join("AdNumPing");
        assertEquals(1, server.received().size());
        assertEquals(1, PingUtil.readPingEntries(context, "12001").size());

        // After a 200 reply, the second received ping holds the summed counts with T=2 and no type
        // field. Only the "12001" rows are removed; the usage row written above stays.
        server.setStatus(200);
        PingLauncher.startAdNumPing(context);
        PingTestSupport.join("AdNumPing");
        Map<String, String> ping = server.received().get(1);
        assertEquals("3", ping.get("P"));
        assertEquals("1", ping.get("Q"));
        assertEquals("2", ping.get("T"));
        assertFalse(ping.containsKey("type"));
        assertTrue(PingUtil.readPingEntries(context, "12001").isEmpty());
        assertEquals(1, PingUtil.readPingEntries(context, FeatureUsagePing.PING_TYPE_ID).size());
    }

    /** PingMgr's receivers hold the usage pings while there is no network. */
    @Test
    public void usagePingsWaitForTheNetwork() throws Exception {
        // Records an uninstall of com.example.ads so there is usage data; it shows up later as
        // field B of the T=2 ping.
        UninstallRecorder.record(context, "com.example.ads", "Ads", "1.2");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network is active until the connectivity receiver runs below.
        shadowOf(cm).setActiveNetworkInfo(null);

        PingMgr.scheduleDailyPing(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Unwraps the Intent saved in the alarm's PendingIntent to find the receiver the alarm
        // would wake.
        Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(PingMgr.PingAlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        // Delivered by hand while there is no network, the alarm sets pendingUsagePing instead of
        // posting.
        new PingMgr.PingAlarmReceiver().onReceive(context, alarm);
        assertTrue(PingMgr.pendingUsagePing);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With a connected Wi-Fi network active, the connectivity broadcast sends the held pings
        // on the named threads and clears the flag.
        new PingMgr.ConnectivityReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        PingTestSupport.join("InstallPing", "FeatureDiscoveryPing", "AccessibilityDetectionPing",
                "FeatureUsagePing", "WeeklyPing");

        assertFalse(PingMgr.pendingUsagePing);
        // Keying by T lets a later ping of the same kind replace an earlier one, so the check is
        // on which kinds arrived: 0, 2 and 3.
        Map<String, Map<String, String>> byKind = new HashMap<>();
        for (Map<String, String> ping : server.received()) {
            byKind.put(ping.get("T"), ping);
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "2", "3")), byKind.keySet());
        assertEquals("com.example.ads", byKind.get("2").get("B"));
        // Usage rows are deleted once they have been sent.
        assertTrue(PingUtil.readPingEntries(context, FeatureUsagePing.PING_TYPE_ID).isEmpty());
    }
}
