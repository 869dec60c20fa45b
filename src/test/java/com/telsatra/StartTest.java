/*
 * Resolves the launch intent from the package manager and checks that it names HomeScreen. It then
 * loads that class by name and starts it with the intent, checking that it runs inside GlobalClass
 * and does not finish at once.
 */
package com.telsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: the manifest's launcher activity, opened under Robolectric. */
public class StartTest extends ScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherIntentOpensHomeScreenInGlobalClass() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeScreen.class.getName(), launch.getComponent().getClassName());

        // The class is loaded from the intent's name rather than written as HomeScreen.class, so
        // the test starts the screen that the manifest declares.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();
        assertTrue(home.getApplication() instanceof GlobalClass);
        assertFalse(home.isFinishing());
    }
}
