/*
 * Wraps a MoPubInterstitial: it is ready when the SDK and the base check agree, it is shown
 * through the SDK, and release destroys it but keeps the reference.
 */
package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.base.AdAdapter;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * MoPub Interstitial
 */

public class MoPubInterstitialAdapter extends AdAdapter<MoPubInterstitial> {

    public MoPubInterstitialAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    public boolean isReady() {
        return adObject != null && adObject.isReady() && super.isReady();
    }

    @Override
    protected void release() {
        // The null check lets release run even when no ad object was ever assigned.
        if (adObject != null) adObject.destroy();
    }

    @Override
    protected void show() {
        adObject.show();
    }
}
