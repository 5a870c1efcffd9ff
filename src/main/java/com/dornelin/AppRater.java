/*
 * Decides on each call whether to ask for an app rating, keeping its state in the private
 * "apprater" preferences: a launch count, the first launch time and a never-again flag. The dialog
 * opens once at least five launches have been counted and three days have passed since the first
 * one. Once the flag is set, tracking stops entirely.
 */
package com.dornelin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public abstract class AppRater {

    private static final long DAYS_UNTIL_PROMPT = 3;

    private static final long LAUNCHES_UNTIL_PROMPT = 5;

    public static void trackLaunch(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // With the flag set, neither the count nor the first-launch time changes again.
        if (sharedPreferences.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();

        long launch_count = sharedPreferences.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        Long date_firstLaunch = sharedPreferences.getLong("date_firstlaunch", 0);

        // 0 means no first launch has been recorded; the first call stores the current time and so
        // starts the three-day wait.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, computed in long arithmetic
            // because the constant is long. Both conditions stay true once met, so the dialog
            // reopens on every later launch until "No thanks" sets the flag.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(context, editor);
            }
        }

        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through one of its three buttons.
        dialog.setCancelable(false);

        dialog.setContentView(LayoutResources.rateDialogLayoutId);

        Button rateButton = dialog.findViewById(IdResources.rateButtonId);
        Button noButton = dialog.findViewById(IdResources.noThanksButtonId);
        Button laterButton = dialog.findViewById(IdResources.remindLaterButtonId);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null editor the choice is not saved and the dialog simply closes.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
