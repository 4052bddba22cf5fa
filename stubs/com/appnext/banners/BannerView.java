package com.appnext.banners;

import android.content.Context;

import com.appnext.core.AppnextAdListener;

import standin.StandInBannerView;

/** Stand-in for the Appnext SDK, not the real one. */
public class BannerView extends StandInBannerView {

    public BannerView(Context context, String placementId) {
        super(context, placementId);
    }

    public void loadAd(AppnextAdListener listener) {
        ad.load(listener);
    }
}
