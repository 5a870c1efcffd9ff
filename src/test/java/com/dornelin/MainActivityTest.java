/*
 * Drives MainActivity through its unit spinner, input fields and Convert button, then reads the
 * results from the ConvertedActivity that Convert starts. The static helpers are shared with
 * ConvertedActivityTest, and each result is checked as shown text, so both the values and their
 * formatting are fixed here. The last two tests also pin down ad behaviour: an interstitial on the
 * second Convert, a banner on both screens, and the result screen hiding its banner when no
 * network is active.
 */
package com.dornelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity openMain() {
        // setup takes the activity through create, start and resume and makes it visible, so views
        // and listeners are ready.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void pick(MainActivity main, int position) {
        ((Spinner) main.findViewById(R.id.unitSpinner)).setSelection(position);
        // The spinner reports a new selection through the main looper, so this short idle lets the
        // activity switch its visible fields before the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Only sets the text; no key events are sent.
     */
    static void type(MainActivity main, int fieldId, String text) {
        ((EditText) main.findViewById(fieldId)).setText(text);
    }

    /** Presses Convert and opens the screen that it starts, or returns null where it starts none. */
    static ConvertedActivity convert(MainActivity main) {
        main.findViewById(R.id.convertButton).performClick();
        // The shadow keeps started intents in a queue and this takes the next one, so each
        // Convert's intent is used only once.
        Intent started = shadowOf(main).getNextStartedActivity();
        // Building from the recorded intent gives the result screen the extras that Convert put
        // there.
        return started == null ? null : Robolectric.buildActivity(ConvertedActivity.class, started).setup().get();
    }

    static String text(ConvertedActivity converted, int viewId) {
        return ((TextView) converted.findViewById(viewId)).getText().toString();
    }

    @Test
    public void spinnerOffersTheThreeUnitsAndEachShowsOnlyItsFields() {
        MainActivity main = openMain();
        Spinner spinner = main.findViewById(R.id.unitSpinner);
        String[] units = {"Feet + Inches", "Centimeter", "Meter"};
        int[] fields = {R.id.feetInput, R.id.inchesInput, R.id.centimeterInput, R.id.meterInput};
        // One row per spinner position and one column per entry of fields, saying whether that
        // field is visible.
        boolean[][] shown = {{true, true, false, false}, {false, false, true, false}, {false, false, false, true}};
        assertEquals(units.length, spinner.getCount());
        // Position 0 comes last because the spinner starts there, and selecting the current
        // position would not report a change.
        for (int position : new int[] {1, 2, 0}) {
            assertEquals(units[position], spinner.getItemAtPosition(position));
            pick(main, position);
            for (int field = 0; field < fields.length; field++) {
                // A hidden field must be GONE, not INVISIBLE.
                assertEquals(shown[position][field] ? View.VISIBLE : View.GONE, main.findViewById(fields[field]).getVisibility());
            }
        }
    }

    @Test
    public void feetAndInchesGiveMetersAndCentimeters() {
        MainActivity main = openMain();
        type(main, R.id.feetInput, "5");
        type(main, R.id.inchesInput, "10");
        ConvertedActivity converted = convert(main);
        assertEquals("Meter", text(converted, R.id.fromLabel));
        // 5 ft 10 in is 70 in; 70 × 2.54 = 177.8 cm, or 1.778 m.
        assertEquals("1.778", text(converted, R.id.primaryValue));
        assertEquals("Centimeter", text(converted, R.id.toLabel));
        assertEquals("177.8", text(converted, R.id.secondaryValue));
    }

    @Test
    public void oneOfFeetAndInchesIsEnoughTheOtherCountsAsZero() {
        MainActivity main = openMain();
        type(main, R.id.inchesInput, "10");
        ConvertedActivity converted = convert(main);
        // The empty feet field counts as 0: 10 in × 2.54 = 25.4 cm, or 0.254 m.
        assertEquals("0.254", text(converted, R.id.primaryValue));
        assertEquals("25.4", text(converted, R.id.secondaryValue));
    }

    @Test
    public void eachUnitRefusesAnEmptyInputAndOpensNothing() {
        MainActivity main = openMain();
        for (int position = 0; position < 3; position++) {
            pick(main, position);
            // Reset so that the toast read below comes from this pass and not from the previous
            // position.
            ShadowToast.reset();
            // Null here means Convert started no activity.
            assertNull(convert(main));
            assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void centimetersGiveMetersAndFeetPlusInches() {
        MainActivity main = openMain();
        pick(main, 1);
        type(main, R.id.centimeterInput, "175");
        ConvertedActivity converted = convert(main);
        assertEquals("Meter", text(converted, R.id.fromLabel));
        // 175 cm is 1.75 m; 175 / 2.54 ≈ 68.898 in, which is 5 ft and about 8.898 in, so only the
        // leading digits are fixed.
        assertEquals("1.75", text(converted, R.id.primaryValue));
        assertEquals("Feet+Inches", text(converted, R.id.toLabel));
        assertTrue(text(converted, R.id.secondaryValue).startsWith("5ft, 8.89"));
    }

    @Test
    public void metersGiveCentimetersAndFeetPlusInches() {
        MainActivity main = openMain();
        pick(main, 2);
        type(main, R.id.meterInput, "1.8");
        ConvertedActivity converted = convert(main);
        assertEquals("Centimeter", text(converted, R.id.fromLabel));
        // 1.8 m shows as "180.0" cm; 180 / 2.54 ≈ 70.866 in, which is 5 ft and about 10.866 in.
        assertEquals("180.0", text(converted, R.id.primaryValue));
        assertEquals("Feet+Inches", text(converted, R.id.toLabel));
        assertTrue(text(converted, R.id.secondaryValue).startsWith("5ft, 10.86"));
    }

    @Test
    public void onlineEverySecondConvertShowsTheInterstitial() {
        MainActivity main = openMain();
        type(main, R.id.feetInput, "6");
        convert(main);
        // The first Convert shows no dialog; the second shows the interstitial.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        convert(main);
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(interstitial.isShowing());
        interstitial.dismiss();
        convert(main);
        // The third Convert opens no new dialog, so the latest is still the one dismissed above.
        assertEquals(interstitial, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannersLoadOnlineAndTheResultScreenHidesItsOwnOffline() {
        MainActivity main = openMain();
        TextView mainBanner = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, mainBanner.getVisibility());
        // The text "Ad" shows that the banner's loadAd was called.
        assertEquals("Ad", mainBanner.getText().toString());
        type(main, R.id.feetInput, "6");
        TextView resultBanner = convert(main).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, resultBanner.getVisibility());
        assertEquals("Ad", resultBanner.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the result screen built after this must hide its banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, convert(main).findViewById(R.id.adView).getVisibility());
    }
}
