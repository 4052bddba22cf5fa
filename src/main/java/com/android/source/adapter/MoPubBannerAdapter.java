/*
 * Adapts a MoPubView banner through the raw ViewAdAdapter type, casting adObject, with wrapView as
 * an overridable hook whose return value createView ignores.
 */
package com.android.source.adapter;

import android.view.View;

import com.android.source.AdEntity;
import com.android.source.base.ViewAdAdapter;
import com.mopub.mobileads.MoPubView;

/**
 * MoPub Banner
 */
@SuppressWarnings({"unchecked"})
public class MoPubBannerAdapter extends ViewAdAdapter {

    public MoPubBannerAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(Object adObject) {
        MoPubView view = (MoPubView) adObject;
        wrapView(view);
        return view;
    }

    protected View wrapView(MoPubView adObject) {
        return adObject;
    }

    @Override
    protected void release() {
        if (container != null) {
            container.removeAllViews();
        }
        // Destroys and then nulls the banner, so a repeated release skips destroy.
        if (adObject != null) {
            ((MoPubView) adObject).destroy();
            adObject = null;
        }
    }
}
