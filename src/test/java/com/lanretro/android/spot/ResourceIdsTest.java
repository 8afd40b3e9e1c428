package com.lanretro.android.spot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsInTheCodeResolveToTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        // liveupdate/StringIds.downloadingTriMessage and TutorialActivity's Play Store toast
        assertEquals(context.getString(R.string.update_downloading_tri), context.getString(2131099648));
        assertEquals("The Play Store is not installed on this device", context.getString(2131230787));
    }
}
