/*
 * Checks PingUtil's weekly ping schedule, which it keeps in shared preferences, and its mapping
 * from the default locale to a language code. The tests run under a plain Application, so no
 * start-up pings write to the same preferences. Each test starts from PingTestSupport.reset(), and
 * the schedule test repeats that reset before each later resetWeeklyPingTime.
 */
package com.lanretro.android.spot.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class PingUtilTest {

    private static final String KEY = "NortonWeeklyPingSuccess";
    /**
     * DAY is long, so products such as 7 * DAY and 20 * DAY stay in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() throws Exception {
        PingTestSupport.reset();
    }

    @Test
    public void weeklyScheduleKeepsItsWeekday() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("NortonPingInstallOrWeekly", 0);

        // nothing stored: due one week from now
        long before = System.currentTimeMillis();
        PingUtil.resetWeeklyPingTime(context);
        long next = prefs.getLong(KEY, 0);
        // The bounds bracket the call: the stored time must be seven days after a moment between
        // the before reading and the assertion's own clock reading.
        assertTrue(next >= before + 7 * DAY && next <= System.currentTimeMillis() + 7 * DAY);
        assertFalse(PingUtil.isPingDue(prefs, KEY));

        // missed three days ago: due, and the next one is a week after the missed one
        long missed = System.currentTimeMillis() - 3 * DAY;
        prefs.edit().putLong(KEY, missed).commit();
        PingTestSupport.reset();
        PingUtil.resetWeeklyPingTime(context);
        assertTrue(PingUtil.isPingDue(prefs, KEY));
        PingUtil.saveNextPingTime(prefs, KEY);
        // The next time is counted from the missed slot and not from now. Missed plus 7 days lies
        // four days ahead, so the weekday is kept and the ping is no longer due.
        assertEquals(missed + 7 * DAY, prefs.getLong(KEY, 0));
        assertFalse(PingUtil.isPingDue(prefs, KEY));

        // a clock set back leaves a time 20 days ahead: pulled back by whole weeks to 6 days ahead
        long ahead = System.currentTimeMillis() + 20 * DAY;
        prefs.edit().putLong(KEY, ahead).commit();
        PingTestSupport.reset();
        PingUtil.resetWeeklyPingTime(context);
        // After both calls, a time 20 days ahead ends at ahead - 14 * DAY. Whole weeks are removed
        // until it lies within a week of now, here 6 days out.
        PingUtil.resetWeeklyPingTime(context);
        assertEquals(ahead - 14 * DAY, prefs.getLong(KEY, 0));
    }

    @Test
    public void languageFallsBackToTheLanguageThenTheDefaultCode() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("de", "AT"));
            // Each locale takes a different branch: a code for the country, a code for the
            // language alone when that country is not listed, and for an unlisted language a
            // default code with the language appended twice.
            assertEquals("07.03", PingUtil.getLanguage());
            Locale.setDefault(new Locale("de", "BE"));
            assertEquals("07.01", PingUtil.getLanguage());
            Locale.setDefault(new Locale("eo"));
            assertEquals("00.03_eo_eo", PingUtil.getLanguage());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored for the tests that
            // run after this one.
            Locale.setDefault(saved);
        }
    }
}
