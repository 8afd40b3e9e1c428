/*
 * Drives the share flow under Robolectric. A text/plain SEND intent goes to ScanRoutingActivity,
 * and the activity it starts next is built as AppDialogActivity. The dialog's lookup runs on a
 * paused background executor against a ReputationServer that reads a one-line file. setUp writes
 * that file, starts the server and puts its URL in the "reputation" system property; tearDown
 * clears the property and stops the server. A PingServer started once for the class receives the
 * app's own pings.
 */
package com.lanretro.android.appadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanretro.android.spot.ScanRoutingActivity;
import com.lanretro.android.spot.ping.PingDatabase;
import com.lanretro.android.spot.ping.PingTestSupport;
import com.lanretro.android.spot.service.ServiceTestSupport;
import com.lanretro.android.spot.ui.EulaActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ping.PingServer;
import stubs.reputation.ReputationServer;

/** Sharing a Play Store link to the app, against the reputation-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppAdvisorTest {

    /**
     * Tests append a package name after id=. com.example.adgame matches the record written in
     * setUp, and com.example.unknown matches none.
     */
    private static final String LINK = "Look at https://play.google.com/store/apps/details?id=";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static PingServer pings;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setUp routes AsyncTasks here, so each dialog's lookup runs only when open calls runAll, at a
     * known point in the test.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private ReputationServer server;
    private ActivityController<AppDialogActivity> dialog;

    @BeforeClass
    public static void startPingServer() throws Exception {
        pings = PingTestSupport.startServer(); // for the pings that App and ScanRoutingActivity send
    }

    @AfterClass
    public static void stopPingServer() throws Exception {
        PingTestSupport.stopServer(pings);
    }

    @Before
    public void setUp() throws Exception {
        PingTestSupport.join("AdNumPing"); // App's start ping that reads the ping database
        // Clears the cached ping database and ping timers, so this test's application opens its
        // own database.
        PingTestSupport.reset();
        ShadowPausedAsyncTask.overrideExecutor(background);
        File data = folder.newFile("reputations.txt");
        // The record is split by '|'. The first test's assertions on the ads, data-collection and
        // battery rows depend on these flag and battery values.
        Files.writeString(data.toPath(), "com.example.adgame|NEUTRAL|2020-01-31"
                + "|AdLib:NOTIFICATION_BAR_ADS,IN_CONTEXT_ADS,LOCATION_INFO|battery_foreground=HIGH\n");
        server = new ReputationServer(data.toPath());
        // Set only after the server exists, so url() carries the port it actually bound.
        System.setProperty("reputation", server.url());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so no later test sees the URL of a stopped server.
        System.clearProperty("reputation");
        server.stop();
    }

    /** Shares the text to the app; returns what ScanRoutingActivity starts. */
    private Intent share(String text) {
        // The subject is what the dialog shows as the app name, which the tests check as "Ad
        // Game".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, "Ad Game");
        Robolectric.buildActivity(ScanRoutingActivity.class, send).setup();
        // getNextStartedActivity removes the intent from the shadow's queue, so each share returns
        // only the activity its own routing started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the app dialog and lets its lookup finish. */
    private AppDialogActivity open(Intent intent) {
        // Fails at once when routing went elsewhere, for example to the EULA before it is
        // accepted.
        assertEquals(AppDialogActivity.class.getName(), intent.getComponent().getClassName());
        dialog = Robolectric.buildActivity(AppDialogActivity.class, intent).setup();
        // Runs the queued lookup on the test thread, then idles the main looper so the result
        // reaches the views before they are read.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.get();
    }

    private static String detail(AppDialogActivity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.row_detail)).getText().toString();
    }

    private static boolean shows(AppDialogActivity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void sharedLinkShowsTheReputationAndStoresTheFeedback() {
        ServiceTestSupport.acceptEula(app);
        AppDialogActivity a = open(share(LINK + "com.example.adgame"));

        assertEquals("Ad Game", ((TextView) a.findViewById(R.id.app_name_text)).getText().toString());
        assertEquals(a.getString(R.string.ads_outside) + "\n" + a.getString(R.string.ads_inside), detail(a, R.id.ads_row));
        assertTrue(detail(a, R.id.data_collect_row).contains("Phone location: yes"));
        assertEquals(a.getString(R.string.battery_high), detail(a, R.id.battery_row));

        // Ticking yes and pressing OK is the feedback that must end up as F=YES in the "12102" row
        // whose A is appadvisor.
        a.findViewById(R.id.question_yes_cbox).performClick();
        a.findViewById(R.id.dialog_ok_btn).performClick();
        // The dialog goes through pause, stop and destroy before the query, so anything it writes
        // on closing is already in the database.
        dialog.pause().stop().destroy();
        PingDatabase db = PingDatabase.getInstance(app);
        Cursor c = db.queryPing("12102", "A=?", new String[]{"appadvisor"});
        assertTrue(c.moveToFirst());
        assertEquals("YES", c.getString(c.getColumnIndex("F")));
        c.close();
        db.close();
    }

    @Test
    public void shareBeforeTheEulaShowsTheDialogOnceAccepted() {
        // There is no acceptEula call here, so routing must send the share to EulaActivity first.
        Intent eula = share(LINK + "com.example.adgame");
        assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());
        EulaActivity e = Robolectric.buildActivity(EulaActivity.class, eula).setup().get();
        e.findViewById(com.lanretro.android.spot.R.id.eula_accept).performClick();
        // Accepting must hand MainService an intent with this action, found among the intents
        // runMainService reports.
        assertTrue(ServiceTestSupport.runMainService(app).stream()
                .anyMatch(i -> "intent_action_eula_accepted_from_share".equals(i.getAction())));

        // After MainService runs, the next started activity is the dialog. The "Ad Game" title
        // shows the shared text survived the EULA detour.
        AppDialogActivity a = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Ad Game", ((TextView) a.findViewById(R.id.app_name_text)).getText().toString());
        assertTrue(shows(a, R.id.result_layout));
    }

    @Test
    public void noLinkUnknownAppAndStoppedServerShowTheirStates() {
        ServiceTestSupport.acceptEula(app);
        // Three dialogs in one test: text without a link shows the invalid-content layout, and an
        // unknown package shows the no-result layout.
        assertTrue(shows(open(share("Have a look at this game")), R.id.invalid_content_layout));
        assertTrue(shows(open(share(LINK + "com.example.unknown")), R.id.no_result_layout));
        // With the server stopped, even the known package fails, so the network-error layout comes
        // from the failed connection, not from missing data.
        server.stop();
        assertTrue(shows(open(share(LINK + "com.example.adgame")), R.id.network_error_layout));
    }
}
