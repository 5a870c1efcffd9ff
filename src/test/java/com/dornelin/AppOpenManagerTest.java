/*
 * Checks that bringing the app back from the background shows the app-open ad as a dialog over
 * MainActivity, and that no second dialog opens while one is still showing. The helpers drive a
 * single ActivityController through stop and restart and then run the main looper, because the
 * process lifecycle's stop and start reach the app through main-thread work. The controller field
 * is shared with the @After step, which runs after the test so that the process owner ends up
 * stopped.
 */
package com.dornelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private ActivityController<MainActivity> main;

    /** Stops the activity and waits out the process lifecycle's delay, so the app goes to the background. */
    private void toBackground() {
        main.pause().stop();
        // idleFor moves the looper's clock forward as well as running due work; a plain idle()
        // would leave the delayed stop unrun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private AlertDialog returnToForeground() {
        main.restart().resume();
        // Runs the posted work, so any dialog opened by the return exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This gives the last dialog created in the test, not necessarily a new one, which is why
        // the checks below compare dialogs for equality.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void appOpenAdShowsOnEachReturnFromTheBackground() {
        // Android creates the manifest's providers before Application.onCreate; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.dornelin.lifecycle-process");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        toBackground();
        AlertDialog ad = returnToForeground();
        assertTrue(ad.isShowing());
        // The dialog's context wraps the activity, so unwrapping one level shows the ad was shown
        // over MainActivity.
        assertEquals(main.get(), ((ContextWrapper) ad.getContext()).getBaseContext());

        toBackground();
        // The first ad is still up, so returning opens no new dialog and the latest dialog is
        // still the same one.
        assertEquals(ad, returnToForeground());

        ad.dismiss();
        // A dialog delivers its dismiss listener through the main looper, so this idle lets the
        // dismissal reach the content callback before the next trip to the background.
        shadowOf(Looper.getMainLooper()).idle();
        toBackground();
        AlertDialog next = returnToForeground();
        // A different dialog shows that a new ad was shown once the first was dismissed.
        assertNotEquals(ad, next);
        assertTrue(next.isShowing());
    }

    /** ProcessLifecycleOwner outlives the test: a later test's application must not find it started. */
    @After
    public void leaveTheAppInTheBackground() {
        toBackground();
    }
}
