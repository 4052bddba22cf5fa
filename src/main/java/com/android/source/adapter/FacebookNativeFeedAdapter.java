/*
 * Holds a Facebook native ad that FView shows, rather than embedding it as a view; readiness
 * depends on load state, age and invalidation, not on the base check.
 */
package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.AdManager;
import com.android.source.base.AdAdapter;
import com.android.source.view.FView;
import com.facebook.ads.NativeAd;

/**
 * facebook 的原生大广告
 */

public class FacebookNativeFeedAdapter extends AdAdapter<NativeAd> {


    public FacebookNativeFeedAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    public boolean isReady() {
        // Expires one hour after loading, or earlier if the SDK invalidates the ad.
        return adObject != null && adObject.isAdLoaded()
                && System.currentTimeMillis() - getLoadedTime() < EXPIRY_MILLIS
                && !adObject.isAdInvalidated();
    }

    @Override
    protected void release() {
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }

    @Override
    protected void show() {
        // Uses AdManager's context, so AdManager.init must have run first.
        FView.show(AdManager.getInstance().context, this, adObject);
    }

    /**
     * Returns null once release has run.
     */
    public NativeAd getNativeAd() {
        return adObject;
    }
}
