/*
 * Holds the interstitial ad unit's string resource id, which MainActivity resolves with getString.
 */
package com.dornelin;

public abstract class StringResources {

    public static int interstitialAdUnitId = R.string.interstitial_ad_unit_id;
}
