/*
 * Wraps an Appnext Interstitial, treating it as ready only once the SDK reports it loaded and the
 * base readiness check passes, and shows it through the SDK.
 */
package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.base.AdAdapter;
import com.appnext.ads.interstitial.Interstitial;

/**
 * Appnext interstitial
 */

public class AppnextInterstitialAdapter extends AdAdapter<Interstitial> {

    public AppnextInterstitialAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    public boolean isReady() {
        return adObject != null && adObject.isAdLoaded() && super.isReady();
    }

    @Override
    protected void release() {
        adObject.destroy();
    }

    @Override
    protected void show() {
        adObject.showAd();
    }
}
