/*
 * Shows a splash layout for two seconds while a progress bar fills in 100 ms ticks, then opens
 * MainActivity and finishes itself so that back does not return to the splash.
 */
package com.dornelin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    private final int splashDuration=2000;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.splashLayoutId);

        ImageView imageView = findViewById(IdResources.splashImageId);

        final ProgressBar progressBar = findViewById(IdResources.progressBarId);
        countDownTimer = new CountDownTimer(splashDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction times 100: with 1,500 ms left, (2000 - 1500) / 2000 * 100 = 25;
                // dividing by a float keeps the fraction from truncating to 0.
                int progress = (int) ((splashDuration - millisUntilFinished) / (float) splashDuration * 100.0);
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // A splash left by back or rotation opens no main screen; a rotated one starts its own timer.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
