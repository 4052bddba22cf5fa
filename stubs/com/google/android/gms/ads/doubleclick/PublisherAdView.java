package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import standin.StandInBannerView;

/** Stand-in for the DFP SDK, not the real one. */
public class PublisherAdView extends StandInBannerView {

    public PublisherAdView(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Real loadAd takes a PublisherAdRequest, and listeners go through setAdListener.
     */
    public void loadAd(AdListener listener) {
        ad.load(listener);
    }
}
