package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import standin.StandInAd;

/** Stand-in for the DFP SDK, not the real one. */
public class PublisherInterstitialAd extends StandInAd {

    public PublisherInterstitialAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    /**
     * Real loadAd takes a PublisherAdRequest, and the listener comes through setAdListener.
     */
    public void loadAd(AdListener listener) {
        load(listener);
    }
}
