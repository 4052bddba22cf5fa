package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.AdManager;
import com.android.source.base.AdAdapter;
import com.android.source.view.IntAdTip;
import com.facebook.ads.InterstitialAd;

/**
 * facebook 的插页广告
 */

public class FacebookInterstitialAdapter extends AdAdapter<InterstitialAd> {

    public FacebookInterstitialAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    public boolean isReady() {
        // Unlike the other interstitials, this does not consult super.isReady(). It expires
        // one hour after loading, or earlier if the SDK invalidates the ad.
        return adObject != null
                && adObject.isAdLoaded()
                && System.currentTimeMillis() - getLoadedTime() < EXPIRY_MILLIS
                && !adObject.isAdInvalidated();
    }

    public boolean tipShown;

    @Override
    protected void release() {
        adObject.destroy();
        // Releasing also stamps the last-shown time, which restarts AdManager's interval clock.
        AdManager.getInstance().recordShown();
    }

    @Override
    protected void show() {
        // A tip is shown first, using the manager's context. The ad is shown only when the tip
        // finishes.
        IntAdTip.show(AdManager.getInstance().context, new IntAdTip.OnFinishListener() {
            @Override
            public void onFinish() {
                adObject.show();
            }
        });
    }
}
