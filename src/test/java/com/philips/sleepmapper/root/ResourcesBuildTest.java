package com.philips.sleepmapper.root;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build hands aapt's resources apk to Robolectric: the app's and the libraries' resources resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesBuildTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("SleepMapper", context.getString(R.string.app_name));
        assertEquals(androidx.appcompat.R.attr.colorPrimary,
                context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName()));
    }
}
