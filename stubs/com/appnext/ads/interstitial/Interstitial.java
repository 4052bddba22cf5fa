/*
 * Delegates each call to StandInAd and leaves the context unused.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextAdListener;

import standin.StandInAd;

/** Stand-in for the Appnext SDK, not the real one. */
public class Interstitial extends StandInAd {

    public Interstitial(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(AppnextAdListener listener) {
        load(listener);
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    public void showAd() {
        show();
    }
}
