/*
 * Adapts an Appnext BannerView to the view-based adapter: the loaded banner itself is the view,
 * and release detaches and destroys it.
 */
package com.android.source.adapter;

import android.view.View;

import com.android.source.AdEntity;
import com.android.source.base.ViewAdAdapter;
import com.appnext.banners.BannerView;

/**
 * Appnext Banner
 */

public class AppnextBannerAdapter extends ViewAdAdapter<BannerView> {

    public AppnextBannerAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(BannerView bannerView) {
        // Returns the stored adObject as the view.
        return adObject;
    }

    @Override
    protected void release() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            adObject = null;
        }
    }
}
