/*
 * Adapts a DFP PublisherAdView through the raw ViewAdAdapter type, casting adObject wherever the
 * SDK type is needed.
 */
package com.android.source.adapter;

import android.view.View;

import com.android.source.AdEntity;
import com.android.source.base.ViewAdAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * DFP Banner
 */
@SuppressWarnings({"unchecked"})
public class DfpBannerAdapter extends ViewAdAdapter {

    public DfpBannerAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(Object adObject) {
        PublisherAdView view = (PublisherAdView) adObject;
        // The return value of wrapView is not used, so an override can act on the banner but
        // cannot replace the returned view.
        wrapView(view);
        return view;
    }

    protected View wrapView(PublisherAdView adView) {
        return adView;
    }

    @Override
    protected void release() {
        if (container != null) {
            container.removeAllViews();
        }
        // Destroys the banner and then nulls it, so a repeated release skips destroy.
        if (adObject != null) {
            ((PublisherAdView) adObject).destroy();
            adObject = null;
        }
    }
}
