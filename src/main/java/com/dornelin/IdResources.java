/*
 * Maps view ids from the generated R class to static fields, through which both activities, the
 * splash screen and the rating dialog look up their views.
 */
package com.dornelin;

public abstract class IdResources {

    /**
     * Read by both activities' banner ad views.
     */
    public static int adViewId = R.id.adView;

    public static int noThanksButtonId = R.id.nothanks_btn;

    public static int remindLaterButtonId = R.id.later_btn;

    public static int rateButtonId = R.id.rate_btn;

    public static int centimeterInputId = R.id.centimeterInput;

    public static int convertButtonId = R.id.convertButton;

    public static int unitSpinnerId = R.id.unitSpinner;

    public static int copyButtonId = R.id.copyButton;

    public static int feetInputId = R.id.feetInput;

    public static int inchesInputId = R.id.inchesInput;

    public static int meterInputId = R.id.meterInput;

    public static int primaryValueId = R.id.primaryValue;

    public static int secondaryValueId = R.id.secondaryValue;

    /**
     * Read by the splash screen's progress bar, which its timer fills.
     */
    public static int progressBarId = R.id.progress_bar;

    public static int shareButtonId = R.id.shareButton;

    public static int splashImageId = R.id.splash_image;

    public static int fromLabelId = R.id.fromLabel;

    public static int toLabelId = R.id.toLabel;

}
