/*
 * Checks that the application Robolectric creates is MyApp, and that a freshly set up MainActivity
 * starts at index 0 with a HomeFragment under tag "0".
 */
package com.torravex.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torravex.translator.base.MyApp;
import com.torravex.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheTextTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, activity.currentIndex);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeFragment);
    }
}
