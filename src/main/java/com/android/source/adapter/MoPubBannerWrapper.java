/*
 * Subclass that adds nothing, so it behaves exactly like MoPubBannerAdapter.
 */
package com.android.source.adapter;

import com.android.source.AdEntity;

/**
 * MoPub Banner
 */

public class MoPubBannerWrapper extends MoPubBannerAdapter {

    public MoPubBannerWrapper(AdEntity adEntity) {
        super(adEntity);
    }

}
