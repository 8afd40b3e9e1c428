/*
 * Checks that two numeric resource ids used directly in code still resolve to their expected
 * English strings. If the resource table changes and shifts those ids, this test fails instead of
 * the app showing the wrong text.
 */
package com.lanretro.android.spot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // without the pings that App sends at start
public class ResourceIdsTest {

    @Test
    public void numericIdsInTheCodeResolveToTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        // liveupdate/StringIds.downloadingTriMessage and TutorialActivity's Play Store toast
        assertEquals("Downloading update information\u2026", context.getString(2131099648));
        assertEquals("The Play Store is not installed on this device", context.getString(2131230787));
    }
}
