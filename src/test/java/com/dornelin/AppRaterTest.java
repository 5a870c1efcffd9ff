/*
 * Exercises the rate prompt through full MainActivity launches, seeding and reading the launch
 * counter and first-launch time in the "apprater" preferences. Each test writes those keys first,
 * launches, and then checks whether that launch opened a new dialog and how each of the three
 * buttons changes later launches. Together the tests fix the rule: the fifth counted launch
 * prompts only when the first launch lies more than three days back.
 */
package com.dornelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt, reached through MainActivity's launches. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    /**
     * This is the same preferences file the prompt reads, so values written here are seen by the
     * next launch.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);

    /** Launches MainActivity; gives the rate dialog that this launch showed, or null. */
    private Dialog launch() {
        // Comparing the latest dialog before and after the launch tells a new dialog apart from
        // one left by an earlier launch in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    /** As if the first launch was over three days ago and this many launches have been counted. */
    private void launchedLongAgo(long launches) {
        // A first-launch time of 1 lies far in the past, and commit writes at once, so the next
        // launch sees both values.
        preferences.edit().putLong("date_firstlaunch", 1).putLong("launch_count", launches).commit();
    }

    @Test
    public void fifthLaunchThreeDaysAfterTheFirstPromptsAndNoStopsIt() {
        launchedLongAgo(3);
        // With three seeded, this launch makes four and does not prompt; the next makes five with
        // the first launch long past, and prompts.
        assertNull(launch());
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.nothanks_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(launch());
        // Three seeded plus two launches make five; the launch after "No thanks" leaves the count
        // where it was.
        assertEquals(5, preferences.getLong("launch_count", 0));
    }

    @Test
    public void fiveLaunchesWithinThreeDaysDoNotPrompt() {
        preferences.edit().putLong("launch_count", 4).commit();
        // No first-launch time is stored, so the launch records the current time; the five
        // launches then fall within three days and no prompt appears.
        assertNull(launch());
        assertTrue(preferences.getLong("date_firstlaunch", 0) > 0);
    }

    @Test
    public void laterPromptsAgainOnTheNextLaunch() {
        launchedLongAgo(4);
        launch().findViewById(R.id.later_btn).performClick();
        // "Later" closes the prompt without stopping it, so the very next launch prompts again.
        assertNotNull(launch());
    }

    @Test
    public void rateOpensTheStorePageOfTheAppsPackage() {
        launchedLongAgo(4);
        Dialog dialog = launch();
        dialog.findViewById(R.id.rate_btn).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store page opens as a VIEW intent for the store URL of this package.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dornelin", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
