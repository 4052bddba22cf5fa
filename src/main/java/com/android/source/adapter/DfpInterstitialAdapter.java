/*
 * Wraps a DFP PublisherInterstitialAd: it is ready when loaded and the base check passes, it is
 * shown through the SDK, and release only drops the reference, which makes isReady false.
 */
package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.base.AdAdapter;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * DFP Interstitial
 */

public class DfpInterstitialAdapter extends AdAdapter<PublisherInterstitialAd> {

    public DfpInterstitialAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    public boolean isReady() {
        return adObject != null && adObject.isLoaded() && super.isReady();
    }

    @Override
    protected void release() {
        if (adObject != null) {
            adObject = null;
        }
    }

    @Override
    protected void show() {
        adObject.show();
    }
}
