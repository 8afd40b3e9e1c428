/*
 * Runs a polling task on a single scheduler thread every few seconds while the screen is on and
 * unlocked. In onCreate it starts polling if the display is on with no keyguard and registers
 * ScreenStateReceiver, built with this service, for screen-off and user-present broadcasts.
 * startPolling and stopPolling manage the one scheduled task. WatchHandler, also built with this
 * service, gets the message codes sent through sendHandlerMessage. showNotificationAndStop ends
 * the watch, posts a notification unless it is disabled, and stops the service, and the stop
 * action in onStartCommand does the same without a notification.
 */
package com.lanretro.android.spot.notification;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import com.lanretro.android.spot.origin.Source;
import com.lanretro.android.spot.util.LicenseCheck;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GooglePlayStoreAppInForegroundWatchService extends Service {
	/**
	 * Has one thread, so polls never overlap each other.
	 */
	private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    private ScheduledFuture<?> pollingTask = null;
    private ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);
    
	/**
	 * initialDelay is the number of seconds before the first poll, and pollPeriod is the gap in
	 * seconds between the end of one poll and the start of the next, because
	 * scheduleWithFixedDelay is used.
	 */
	private final int initialDelay = 2;
	private final long pollPeriod = 5;
	private PlayStorePollingTask pollingRunnable = new PlayStorePollingTask(this);

	Handler handler = new WatchHandler(this);
	
    /**
     * what values for sendHandlerMessage.
     */
    private final int MSG_POLL = 0;
    private final int MSG_STOP = 1;
    private final int MSG_START = 2;

	final void sendHandlerMessage(int what) {
		Message message = handler.obtainMessage();
		message.what = what;
		handler.sendMessage(message);
	}

	// stops watching and shows the Google Play notification unless it is disabled
	final void showNotificationAndStop() {
		// The receiver is dropped and polling cancelled before the notification, so no screen
		// event can restart polling once the service is stopping.
		unregisterScreenReceiver();
		stopPolling();
		if (!LicenseCheck.isPlayStoreNotificationDisabled(this)) {
			// The three getString calls load the notification texts from string resources by id.
			NotificationHelper.showNotification(this, getString(2131230790), getString(2131230791),
					getString(2131230792), 0, 0, true, true, Source.GOOGLE_PLAY_NOTIFICATION);
		}
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
                 
       // With notifications disabled the service stops at once without registering the receiver;
       // unregisterScreenReceiver in onDestroy tolerates that.
       if (LicenseCheck.isPlayStoreNotificationDisabled(this))
      		stopSelf();
       else{ 
      		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
      		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

      		// Counts as on only when the display is lit and the keyguard is not showing, so a lit
      		// lock screen does not start polling.
      		boolean isScreenOn = powerManager.isScreenOn() && !km.inKeyguardRestrictedInputMode();
          
    		if (isScreenOn) {
    		   startPolling();
    		}

      		IntentFilter intentFilter = new IntentFilter();
      		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
      		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
      		registerReceiver(screenReceiver, intentFilter);
       }
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			if ("intent_action_stop_google_play_polling".equals(action)) {
				unregisterScreenReceiver();
				stopPolling();
				stopSelf();
			}			
		}
		// START_STICKY has the system recreate the service after it is killed and pass a null
		// intent, which is why the intent is checked for null above.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopPolling();
		scheduler.shutdownNow();
		unregisterScreenReceiver();
	}
	
	final void startPolling() {
        // Cancels any earlier task first, so repeated starts never leave two schedules running.
        stopPolling();
        pollingTask = scheduler.scheduleWithFixedDelay(pollingRunnable, initialDelay, pollPeriod, TimeUnit.SECONDS);
    }

	final void stopPolling() {
        if (pollingTask != null) {
            // cancel(true) interrupts a poll in progress and purge removes the cancelled task from
            // the queue; pollingTask stays non-null, so a second stop only cancels it again, which
            // has no further effect.
            pollingTask.cancel(true);
            scheduler.purge();
        }
    }

	final void unregisterScreenReceiver() {
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, as after the stop action followed by onDestroy, or after the early stop
			// in onCreate, so that case is ignored.
			unregisterReceiver(screenReceiver);
		} catch (IllegalArgumentException e) {
		}
    }
}
