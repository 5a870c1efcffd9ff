/*
 * Shows a full-screen app-open ad when the app as a whole comes back to the foreground, using an
 * Application subclass that watches both single activities and the process lifecycle. Activity
 * callbacks keep currentActivity on the latest activity started outside an ad, and process
 * ON_START hands that activity to the inner controller. The controller holds at most one ad, with
 * its load time and isLoading and isShowing flags. With no fresh ad it starts a load instead of
 * showing, so an ad loaded on one foreground is shown on a later one. Once an ad is dismissed or
 * fails to show, it is dropped and another load begins.
 */
package com.dornelin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private Activity currentActivity;
    private AppOpenAdController adController;
    /**
     * Set by process ON_STOP and cleared by ON_START; showAdIfReady refuses to show while it is
     * true.
     */
    private boolean inBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Process ON_START and ON_STOP fire for the app as a whole rather than per activity, so
        // moving between the app's own screens triggers no ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        adController = new AppOpenAdController();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onMoveToBackground() {
        inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        inBackground = false;
        // inBackground is cleared first, otherwise showAdIfReady would take its not-ready branch
        // and only load.
        adController.showAd(currentActivity);
    }

    public interface AdFinishedCallback {
        void onFinished();
    }

    private class AppOpenAdController {
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowing = false;
        private long loadTimeMillis = 0;

        private void loadAd(final Context context) {
            // Returns while a load is in flight or a fresh ad is held, so repeated foregrounds
            // never stack requests.
            if (isLoading || isAdAvailable())
                return;

            isLoading = true;

            AppOpenAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTimeMillis = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    }
            );
        }

        private boolean wasLoadedWithin(long hours) {
            // With hours = 4 the limit is 3600000 * 4 = 14,400,000 ms; an ad loaded five hours
            // earlier has a difference of 18,000,000, which is not below it, so it counts as
            // expired.
            long dateDifference = (new Date()).getTime() - loadTimeMillis;
            long millisInHour = 3600000 * hours;

            return dateDifference < millisInHour;
        }

        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadedWithin(4);
        }

        private void showAd(final Activity activity) {
            showAdIfReady(activity, new AdFinishedCallback() {
                @Override
                public void onFinished() {

                }
            });
        }

        /**
         * The callback runs once the ad is over or was never shown: right away on the not-ready
         * path, or from the dismiss or show-failure handler; a call made while an ad is showing
         * returns without running it.
         */
        private void showAdIfReady(final Activity activity, final AdFinishedCallback callback) {
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable() || inBackground) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet or app is closing.");
                callback.onFinished();
                loadAd(activity);
                return;
            }

            // Both end handlers clear appOpenAd and isShowing before reloading, because loadAd
            // returns early while a fresh ad is still held.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowing = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    callback.onFinished();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowing = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    callback.onFinished();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Set before show so that onActivityStarted leaves currentActivity alone for any
            // activity started while the ad is up.
            isShowing = true;
            appOpenAd.show(activity);

        }

        public AppOpenAdController() {

        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!adController.isShowing)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clears only if the stopped activity is still the recorded one, so an earlier activity's
        // stop cannot erase a newer activity's start.
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
