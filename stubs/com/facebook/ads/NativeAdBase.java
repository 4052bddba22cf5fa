package com.facebook.ads;

import android.content.Context;

import standin.StandInAd;

/** Stand-in for the Facebook SDK, not the real one. */
public class NativeAdBase extends StandInAd {

    public NativeAdBase(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(AdListener listener) {
        load(listener);
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    public boolean isAdInvalidated() {
        return isDestroyed();
    }

    public String getAdvertiserName() {
        return text("advertiser");
    }

    public String getAdSocialContext() {
        return text("social context");
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Always true, with "Open" below; Audience Network gives each ad's own call to action.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void unregisterView() {
        unregisterClicks();
    }
}
