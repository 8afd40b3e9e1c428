/*
 * Covers what a user meets first. A package-replaced broadcast plus a MainService run posts one
 * upgrade notification, whose content intent opens WelcomeActivity and then TutorialActivity. The
 * Play Store watch service, started by MainService after the EULA, posts its own notification once
 * Play Store is the top task. The tutorial's Play Store button shows a toast when the store cannot
 * be opened. A PingServer runs for the whole class for the pings from App and the tutorial, and
 * notifications are read from the shadow NotificationManager.
 */
package com.lanretro.android.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.lanretro.android.spot.notification.GooglePlayStoreAppInForegroundWatchService;
import com.lanretro.android.spot.origin.Source;
import com.lanretro.android.spot.receivers.AppUpdatedReceiver;
import com.lanretro.android.spot.ping.PingTestSupport;
import com.lanretro.android.spot.service.ServiceTestSupport;
import com.lanretro.android.spot.ui.TutorialActivity;
import com.lanretro.android.spot.ui.WelcomeActivity;
import com.lanretro.android.spot.util.LicenseCheck;
import com.lanretro.android.spot.util.PrefsHelper;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import stubs.ping.PingServer;

/** The upgrade and Play Store notifications, the welcome page, the tutorial and MainService. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static PingServer pings;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @BeforeClass
    public static void startPingServer() throws Exception {
        pings = PingTestSupport.startServer(); // for the pings that App and the tutorial send
    }

    @AfterClass
    public static void stopPingServer() throws Exception {
        PingTestSupport.stopServer(pings);
    }

    /**
     * Delivers the broadcast straight to AppUpdatedReceiver, then runs MainService so whatever the
     * receiver started is handled before notifications are checked.
     */
    private void packageReplaced() {
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        new AppUpdatedReceiver().onReceive(app, replaced);
        ServiceTestSupport.runMainService(app);
    }

    @Test
    public void upgradeNotificationOpensWelcomeThenTutorial() throws Exception {
        packageReplaced();
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.push_notification_title), shadowOf(shown.get(0)).getContentTitle());
        // After cancelling, a second replacement must post nothing, so the upgrade notification is
        // shown only once.
        notifications.cancelAll();
        packageReplaced();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Sends the saved PendingIntent as a tap would. The welcome intent must carry
        // Source.UPGRADE_NOTIFICATION under feature_discovered.
        shown.get(0).contentIntent.send();
        Intent welcomeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Source.UPGRADE_NOTIFICATION, welcomeIntent.getSerializableExtra("feature_discovered"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().get();
        // Arriving from the upgrade notification selects the upgrade wording of the title.
        assertEquals(app.getString(R.string.get_started_title_upgrade),
                ((TextView) welcome.findViewById(R.id.get_started_title)).getText().toString());

        welcome.findViewById(R.id.continue_next).performClick();
        // Read from the welcome activity's shadow, because the click starts the tutorial from that
        // activity.
        Intent tutorialIntent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());
        Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup();
        // MainService runs again so its work after the tutorial is done before the tutorial-seen
        // flag and the discovered features are read.
        ServiceTestSupport.runMainService(app);

        assertTrue(LicenseCheck.isTutorialSeen(app));
        // The discovered source is stored by its lowercase name.
        assertEquals("upgrade_notification", PrefsHelper.getDiscoveredFeatures(app));

        // Once the tutorial has been seen, clearing app_updated_r2_0 and replacing the package
        // again still posts no notification.
        LicenseCheck.setFlag(app, "app_updated_r2_0", false);
        packageReplaced();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** Idles the main looper while the watch service polls, for up to millis or until a notification shows. */
    private void idleFor(long millis) throws InterruptedException {
        // The loop ends at the deadline or as soon as a notification exists. A wait that expects
        // none therefore always takes the full time, for example three seconds for idleFor(3000).
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && shadowOf(notifications).getAllNotifications().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Real time passes between idles, because the watch service polls on the wall clock.
            Thread.sleep(50);
        }
    }

    @Test
    public void watchServiceShowsThePlayStoreNotificationOnce() throws Exception {
        ServiceTestSupport.acceptEula(app);
        List<Intent> started = ServiceTestSupport.runMainService(app); // and App's intent_action_on_app_create
        Intent watch = null;
        // Keeps the last started intent aimed at the watch service; assertNotNull fails if
        // MainService started none.
        for (Intent i : started) {
            if (GooglePlayStoreAppInForegroundWatchService.class.getName().equals(i.getComponent().getClassName())) {
                watch = i;
            }
        }
        assertNotNull(watch);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Puts Play Store's activity on top of the task list, the condition the watch service is
        // meant to notice.
        task.topActivity = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        // A start with the stop action must make the service stop itself. The full three-second
        // wait then shows that no notification comes late.
        Intent stop = new Intent(app, GooglePlayStoreAppInForegroundWatchService.class)
                .setAction("intent_action_stop_google_play_polling");
        ServiceController<GooglePlayStoreAppInForegroundWatchService> stopped =
                Robolectric.buildService(GooglePlayStoreAppInForegroundWatchService.class, stop).create().startCommand(0, 1);
        assertTrue(shadowOf(stopped.get()).isStoppedBySelf());
        idleFor(3000);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Started with MainService's own intent, the service must post exactly one notification
        // within ten seconds and then stop itself.
        Service service = Robolectric.buildService(GooglePlayStoreAppInForegroundWatchService.class, watch)
                .create().startCommand(0, 1).get();
        idleFor(10000);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(2131230790), shadowOf(shown.get(0)).getContentTitle());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void playStoreButtonWithoutPlayStoreSaysSo() {
        // Built with no intent. The test application has no Play Store installed, so the button
        // has nothing to open.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.github).performClick();
        // ResourceIdsTest pins the text behind this numeric id.
        assertEquals(app.getString(2131230787), ShadowToast.getTextOfLatestToast());
    }
}
