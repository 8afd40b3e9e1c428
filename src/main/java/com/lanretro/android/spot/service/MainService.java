/*
 * Command hub for the app's background work, dispatching on the action of each start intent.
 * Broadcasts forwarded by AppUpdatedReceiver either start the watch service or show a one-time
 * upgrade notification. Onboarding steps (EULA, welcome, tutorial) sent by the activities are
 * persisted as LicenseCheck flags, and resume actions cancel the notification. The watch service
 * is started only through startWatchServiceIfEnabled, and the tutorial action tells it to stop
 * polling. After any non-null intent the service stops itself.
 */
package com.lanretro.android.spot.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.lanretro.android.spot.R;
import com.lanretro.android.spot.notification.GooglePlayStoreAppInForegroundWatchService;
import com.lanretro.android.spot.notification.NotificationHelper;
import com.lanretro.android.spot.origin.Source;
import com.lanretro.android.spot.ping.FeatureDiscoveryPing;
import com.lanretro.android.spot.util.LicenseCheck;
import com.lanretro.android.spot.util.PrefsHelper;

public class MainService extends Service {
    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        // Because START_STICKY is returned, the system may restart the service with a null intent;
        // in that case nothing is handled and stopSelf is not called.
        if (i != null) {
            if ("intent_action_forward_system_intent".equals(i.getAction())) {
                // This is the broadcast wrapped by AppUpdatedReceiver.
                Intent origIntent = (Intent) i.getParcelableExtra("extra_parcelable_value_original_intent");
                if (Intent.ACTION_BOOT_COMPLETED.equals(origIntent.getAction())) {
                    startWatchServiceIfEnabled();
                } else if (Intent.ACTION_PACKAGE_REPLACED.equals(origIntent.getAction())) {
                    // The flag is set before the notification is shown, so the upgrade
                    // notification is meant to appear once per update, and never after the
                    // tutorial has been seen.
                    if (!LicenseCheck.isAppUpdated(this) && !LicenseCheck.isTutorialSeen(this)) {
                        LicenseCheck.setFlag(this, "app_updated_r2_0", true);
                        NotificationHelper.showNotification(this, getString(R.string.push_notification_title),
                                getString(R.string.push_notification_text),
                                getString(R.string.push_notification_ticker_text),
                                0, 0, true, true, Source.UPGRADE_NOTIFICATION);
                    }
                }
            } else if ("intent_action_eula_accepted".equals(i.getAction())) {
                LicenseCheck.setFlag(this, "eula_accepted_r2_0", true);
                startWatchServiceIfEnabled();
            } else if ("intent_action_eula_accepted_from_share".equals(i.getAction())) {
                // Accepting from a share marks all three onboarding steps at once and, unlike
                // plain acceptance, does not start the watch service.
                LicenseCheck.setFlag(this, "eula_accepted_r2_0", true);
                LicenseCheck.setFlag(this, "welcome_visited_r2_0", true);
                LicenseCheck.setFlag(this, "tutorial_seen_r2_0", true);
            } else if ("intent_action_welcome_visited".equals(i.getAction())) {
                LicenseCheck.setFlag(this, "welcome_visited_r2_0", true);
            } else if ("intent_action_try_it_in_google_play".equals(i.getAction())) {
                // Nothing to do for this action
            } else if ("intent_action_tutorial_visited".equals(i.getAction())) {
                LicenseCheck.setFlag(this, "tutorial_seen_r2_0", true);

                // The tutorial has now been seen, so the watch service's polling is stopped.
                Intent intent = new Intent(this, GooglePlayStoreAppInForegroundWatchService.class);
                intent.setAction("intent_action_stop_google_play_polling");
                startService(intent);

                Source source = Source.TUTORIAL_PAGE;

                // TutorialActivity copies its launch extras here. The source falls back to
                // TUTORIAL_PAGE when there are no extras or no "feature_discovered" value.
                Bundle extras = i.getExtras();
                if (extras != null) {
                    source = (Source) extras.getSerializable("feature_discovered");
                    if (source == null) {
                        source = Source.TUTORIAL_PAGE;
                    }
                }

                PrefsHelper.addDiscoveredFeature(getApplicationContext(), source.getKey());

                FeatureDiscoveryPing.getInstance().Send(this, "FeatureDiscoveryPing");
            } else if ("intent_action_on_app_create".equals(i.getAction())) {
                startWatchServiceIfEnabled();

                // The analysis is requested on every app create; DefectiveTesterService skips it
                // once it has been done.
                Intent intent = new Intent(this, DefectiveTesterService.class);
                intent.putExtra("imsg", "intent_action_start_accessibility_analysis");
                startService(intent);
            } else if ("intent_action_resume_eula".equals(i.getAction())) {
                NotificationHelper.cancelNotification(this);
            } else if ("intent_action_resume_welcome".equals(i.getAction())) {
                NotificationHelper.cancelNotification(this);
            } else if ("intent_action_resume_tutorial".equals(i.getAction())) {
                NotificationHelper.cancelNotification(this);
            }

            // This also runs for unrecognised actions and for the no-op Google Play action.
            stopSelf();
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Starts the watch service only when the EULA has been accepted and the tutorial has not yet
     * been seen.
     */
    private void startWatchServiceIfEnabled() {
        if (LicenseCheck.isEulaAccepted(this) && !LicenseCheck.isTutorialSeen(this)) {
            Intent intent = new Intent(this, GooglePlayStoreAppInForegroundWatchService.class);
            startService(intent);
        }
    }
}
