/*
 * Shows and cancels a single notification under one fixed id, so each new call replaces the one on
 * screen instead of adding another. showNotification creates the channel on API 26 and later,
 * attaches a PendingIntent to WelcomeActivity carrying the source, and posts the notification.
 * cancelNotification removes it by the same id.
 */
package com.lanretro.android.spot.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanretro.android.spot.R;
import com.lanretro.android.spot.origin.Source;
import com.lanretro.android.spot.ui.WelcomeActivity;

/**
 * The app's one notification: tapping it opens the welcome page with the source in
 * "feature_discovered".
 */
public final class NotificationHelper {

    /**
     * Shared by show and cancel, which is how cancelNotification finds the notification that
     * showNotification posted.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Channel id used on API 26 and later; the channel is named after the app.
     */
    private static final String CHANNEL_ID = "spot";

    private NotificationHelper() {
    }

    /**
     * @param icon the small icon, or 0 for the app's
     * @param defaults Notification.DEFAULT_* flags for sound, vibration and lights
     */
    public static void showNotification(Context context, String title, String text, String ticker, int icon,
            int defaults, boolean autoCancel, boolean onlyAlertOnce, Source source) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every show. Creating a channel that already exists does not reset the user's
            // settings for it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("feature_discovered", source);
        // Needed because the context may be a service or the application, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap delivers the latest source. FLAG_IMMUTABLE is required when targeting
        // API 31 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 0 selects the built-in info icon.
        builder.setSmallIcon(icon != 0 ? icon : R.drawable.ic_info)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setDefaults(defaults)
                .setAutoCancel(autoCancel)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setContentIntent(contentIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
