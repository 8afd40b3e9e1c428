/*
 * Acts as the launch step. It opens the entry screen if the stored agreement flag is set, and the
 * agreement screen otherwise. It then schedules a repeating weekly broadcast to
 * LiveUpdateAlarmReceiver and finishes itself.
 */
package com.lanretro.android.spot;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.lanretro.android.spot.receiver.LiveUpdateAlarmReceiver;
import com.lanretro.android.spot.ui.EntryActivity;
import com.lanretro.android.spot.ui.EulaActivity;

public class MainActivity extends Activity 
{
    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        
        SharedPreferences prefs = getSharedPreferences("NortonSpot", MODE_PRIVATE);
        
        Intent intent;
        // The flag defaults to false, so a fresh install with no stored value goes to the
        // agreement screen.
        if (prefs.getBoolean("eula_accepted", false))
        {
        	intent = new Intent(this, EntryActivity.class);
        }
        else
        {
        	intent = new Intent(this, EulaActivity.class);
        }
        startActivity(intent);
        
        // Register the alarm to schedule live update
        intent = new Intent(this, LiveUpdateAlarmReceiver.class);
		// Request code 0 with no flags yields a matching PendingIntent on every launch, so
		// setRepeating replaces the earlier alarm instead of adding another.
		PendingIntent operation = PendingIntent.getBroadcast(this, 0, intent, 0);
		
		final long WEEKLY_INTERVAL = DateUtils.WEEK_IN_MILLIS;
		
		// Because the alarm is registered again on each launch, the first firing moves to one week
		// after the latest launch.
		long triggerTime = System.currentTimeMillis() + WEEKLY_INTERVAL;
		final AlarmManager scheduler = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		scheduler.setRepeating(AlarmManager.RTC_WAKEUP, 
				triggerTime , WEEKLY_INTERVAL, operation);
        
		// we're done, get out
        finish();
    }
}
