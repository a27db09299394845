/*
 * Asks the package manager for this app's MAIN/LAUNCHER activities and starts each one through
 * Robolectric with a copy of that launcher intent. Each screen must stay open and have its main
 * view set. The sorted class names must then be exactly Honda, Mazda and Toyta.
 */
package com.telvavo.goocamera.puma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start: each launcher entry of the manifest starts its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachLauncherStartsItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
            // The copy keeps the MAIN action, the LAUNCHER category and the package, and only adds
            // the concrete class to start.
            Intent start = new Intent(launcher).setClassName(app, info.activityInfo.name);
            Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), start).setup().get();
            assertFalse(screen.isFinishing());
            // Each check matches one of the three expected screens; any other class passes this
            // loop and fails on the name list below.
            if (screen instanceof Mazda) assertNotNull(((Mazda) screen).recyclerView);
            if (screen instanceof Toyta) assertNotNull(((Toyta) screen).frame_rate_value.getText());
            if (screen instanceof Honda) assertNotNull(((Honda) screen).viewPager);
        }
        // Sorting by natural String order makes the comparison independent of the order the
        // manifest lists its entries.
        names.sort(null);
        assertEquals(Arrays.asList(Honda.class.getName(), Mazda.class.getName(), Toyta.class.getName()), names);
    }
}
