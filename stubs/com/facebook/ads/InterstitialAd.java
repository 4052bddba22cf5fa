package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/** Stand-in for the Facebook SDK, not the real one. */
public class InterstitialAd extends StandInAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(AdListener listener) {
        load(listener);
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    /**
     * Only destroy sets this, unlike Audience Network's expiry of ads.
     */
    public boolean isAdInvalidated() {
        return isDestroyed();
    }
}
