/*
 * Starts the app's background work each time the process is created. onCreate starts MainService
 * with its on-create action and then sets up both ping families. It also creates a shared
 * sans-serif typeface, which inflate and applyStyle set on every TextView of a layout.
 */
package com.lanretro.android.spot;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanretro.android.spot.ping.PingLauncher;
import com.lanretro.android.spot.ping.PingMgr;
import com.lanretro.android.spot.ping.PingUtil;
import com.lanretro.android.spot.service.MainService;

/**
 * The application: starts what the app starts with the process, and gives every screen the app's
 * text style.
 */
public class App extends Application {

    private Typeface typeface;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per process and reused for every text.
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

        Intent intent = new Intent(this, MainService.class);
        intent.setAction("intent_action_on_app_create");
        startService(intent);

        // PingUtil's family: install ping now, the weekly ping from the daily alarm, the ad counts
        PingUtil.resetWeeklyPingTime(this);
        PingUtil.scheduleDailyAlarm(this);
        PingUtil.sendPingNow(this, false, false);
        PingLauncher.startAdNumPing(this);
        // PingMgr's family: the daily usage pings (and the install ping)
        PingMgr.scheduleDailyPing(this);
    }

    /**
     * Inflates a layout and gives its texts the app's style.
     */
    public View inflate(int layoutId, ViewGroup root) {
        // With a non-null root, the layout is attached to root and inflate returns root itself, so
        // the whole root gets restyled.
        View view = LayoutInflater.from(this).inflate(layoutId, root);
        applyStyle(view);
        return view;
    }

    /**
     * Sets the app's typeface on every text in the view and its children.
     */
    public void applyStyle(View view) {
        // TextView subclasses such as Button and EditText match here too. A TextView is not a
        // ViewGroup, so the two branches never overlap.
        if (view instanceof TextView) {
            // keeps a layout's bold or italic
            TextView text = (TextView) view;
            Typeface current = text.getTypeface();
            // A null typeface means the view still has the default, so NORMAL is used as its
            // style.
            text.setTypeface(typeface, current == null ? Typeface.NORMAL : current.getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks all descendants. Views added after this call are not styled.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(group.getChildAt(i));
            }
        }
    }
}
