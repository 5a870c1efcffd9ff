/*
 * Checks the result screen's copy and share buttons on the result of converting 5 ft 10 in, using
 * MainActivityTest's helpers to get there. 5 ft 10 in is 70 in, and 70 × 2.54 = 177.8 cm or 1.778
 * m, which gives RESULT. Copy must put exactly that text on the clipboard and show a toast. Share
 * must open a chooser whose main target and extra entries carry the same text, and the test
 * registers three send activities to see which apps the screen picks.
 */
package com.dornelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertedActivityTest {
    /**
     * Both tests compare against this text, so any change in the screen's wording must be made
     * here too.
     */
    private static final String RESULT = "Meter = 1.778 & Centimeter = 177.8";

    /**
     * Runs the whole main-screen flow, so the result screen gets the same intent extras the app
     * itself builds.
     */
    private static ConvertedActivity convertFiveFeetTen() {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.type(main, R.id.feetInput, "5");
        MainActivityTest.type(main, R.id.inchesInput, "10");
        return MainActivityTest.convert(main);
    }

    @Test
    public void copyPutsTheShownResultOnTheClipboard() {
        ConvertedActivity converted = convertFiveFeetTen();
        converted.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) converted.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(RESULT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheResultWithMatchingAppsAsExtraEntries() throws Exception {
        ConvertedActivity converted = convertFiveFeetTen();
        ShadowPackageManager packageManager = shadowOf(converted.getPackageManager());
        // Two named apps and one other, to show which packages the screen selects.
        for (String app : new String[] {"com.whatsapp", "com.google.android.gm", "org.example.notes"}) {
            ComponentName component = new ComponentName(app, app + ".Send");
            packageManager.addActivityIfNotPresent(component);
            // Each app gets a SEND activity accepting text/plain in the default category, so a
            // query for ACTION_SEND with that type finds it.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            packageManager.addIntentFilterForActivity(component, filter);
        }

        converted.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(converted).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(RESULT, target.getStringExtra(Intent.EXTRA_TEXT));
        // The chooser's main intent is aimed at the mail package.
        assertEquals("com.google.android.gm", target.getPackage());

        Parcelable[] extraEntries = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // Only WhatsApp becomes an extra entry: the notes app is not added, and the mail app is
        // already the main target.
        assertEquals(1, extraEntries.length);
        Intent whatsapp = (Intent) extraEntries[0];
        assertEquals("com.whatsapp", whatsapp.getComponent().getPackageName());
        assertEquals(RESULT, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // Extra entries carry a subject line as well as the result text.
        assertEquals("Try this app", whatsapp.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
