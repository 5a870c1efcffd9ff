/*
 * Checks the splash screen started from the launcher intent: the application class, the launcher
 * component, how its progress bar advances, and the hand-off to MainActivity. The main looper's
 * clock is moved forward by hand, so the bar is at about half after one second and MainActivity
 * starts by two. The second test checks that a splash destroyed early starts nothing, and that one
 * recreated halfway through starts MainActivity exactly once.
 */
package com.dornelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app from its launcher activity, as the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherSplashFillsItsBarThenOpensMainActivity() {
        Application application = RuntimeEnvironment.getApplication();
        // The application class declared in the manifest must be AppOpenManager.
        assertTrue(application instanceof AppOpenManager);
        // The launcher entry is resolved from the manifest, so this checks which activity the
        // launcher opens.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ProgressBar progressBar = splash.findViewById(R.id.progress_bar);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A range is used rather than an exact value, since the bar's steps need not land exactly
        // on the second.
        assertTrue(progressBar.getProgress() >= 40 && progressBar.getProgress() <= 60);
        // After one second nothing has been started yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once MainActivity starts.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftOrRotatedOpensMainActivityOnceAtMost() {
        SplashScreen left = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
        // Destroyed before its two seconds run out, this splash must start nothing afterwards.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(left).getNextStartedActivity());

        ActivityController<SplashScreen> rotated = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Recreated at the one-second mark; get() then gives the new instance, and exactly one
        // start must follow, with no second one behind it.
        rotated.recreate();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(rotated.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(rotated.get()).getNextStartedActivity());
    }
}
