package com.mopub.mobileads;

import android.content.Context;

import standin.StandInBannerView;

/** Stand-in for the MoPub SDK, not the real one. */
public class MoPubView extends StandInBannerView {

    public MoPubView(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Real MoPubView uses setBannerAdListener and an argument-free loadAd.
     */
    public void loadAd(MoPubAdListener listener) {
        ad.load(listener);
    }
}
