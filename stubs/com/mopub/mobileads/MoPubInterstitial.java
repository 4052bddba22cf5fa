package com.mopub.mobileads;

import android.content.Context;

import standin.StandInAd;

/** Stand-in for the MoPub SDK, not the real one. */
public class MoPubInterstitial extends StandInAd {

    /**
     * Takes any Context, where MoPub's constructor takes an Activity.
     */
    public MoPubInterstitial(Context context, String adUnitId) {
        super(adUnitId);
    }

    public boolean isReady() {
        return isLoaded();
    }
}
