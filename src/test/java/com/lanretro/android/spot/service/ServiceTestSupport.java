/*
 * Helpers that start MainService the way the system would, because Robolectric only records
 * startService calls and does not run them. One helper delivers the EULA-accepted action directly.
 * The other drains the recorded starts and runs each one meant for MainService.
 */
package com.lanretro.android.spot.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Shared by the tests that go through MainService: runs its starts as the system would. */
public final class ServiceTestSupport {

    /** Accepts the EULA as EulaAcceptListener does: through MainService. */
    public static void acceptEula(Application app) {
        Robolectric.buildService(MainService.class,
                new Intent(app, MainService.class).setAction("intent_action_eula_accepted")).create().startCommand(0, 1);
    }

    /** Runs the MainService starts waiting so far, and those they make; returns every service start taken. */
    public static List<Intent> runMainService(Application app) {
        List<Intent> started = new ArrayList<>();
        // The loop also picks up starts made by the MainService runs inside it, until the queue is
        // empty. Starts of other services are returned but not run.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i);
            if (MainService.class.getName().equals(i.getComponent().getClassName())) {
                // Flags 0 and start id 1, as for a first delivery.
                Robolectric.buildService(MainService.class, i).create().startCommand(0, 1);
            }
        }
        return started;
    }
}
