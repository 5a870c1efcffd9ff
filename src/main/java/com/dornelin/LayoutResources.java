/*
 * Gives the splash, main, result, rating dialog and spinner item layouts static ids for
 * setContentView and the spinner adapter.
 */
package com.dornelin;

public abstract class LayoutResources {

    public static int mainLayoutId = R.layout.activity_main;

    public static int splashLayoutId = R.layout.splash_screen;

    public static int convertedLayoutId = R.layout.activity_converted;

    public static int rateDialogLayoutId = R.layout.rate_dialog;

    public static int spinnerItemLayoutId = R.layout.spinner_item;

}
