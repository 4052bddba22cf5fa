/*
 * Renders a loaded Appnext native ad into an inflated layout and exposes it as the adapter's view;
 * readiness needs the SDK's loaded flag plus the base check, and release detaches and destroys the
 * ad.
 */
package com.android.source.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.source.AdEntity;
import com.android.source.R;
import com.android.source.base.ViewAdAdapter;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

public class AppnextNativeAdapter extends ViewAdAdapter<NativeAd> {
    public AppnextNativeAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(NativeAd nativeAd) {

        // Inflated without a parent, so the layout_ attributes on the XML root are ignored.
        View adView = LayoutInflater.from(context).inflate(R.layout.appnext_native_ad_layout, null);
        NativeAdView naView = adView.findViewById(R.id.na_view);

        ImageView iconView = adView.findViewById(R.id.na_icon);
        TextView headtext = adView.findViewById(R.id.na_title);
        MediaView mediaView = adView.findViewById(R.id.na_media);

        Button installButton = adView.findViewById(R.id.install);

        TextView rating = adView.findViewById(R.id.rating);
        TextView desc = adView.findViewById(R.id.description);
        // Only the install button and the media view accept clicks; the title, icon, rating and
        // description are display-only.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);
        nativeAd.downloadAndDisplayImage(iconView, nativeAd.getIconURL());
        headtext.setText(nativeAd.getAdTitle());
        nativeAd.setMediaView(mediaView);
        rating.setText(nativeAd.getStoreRating());
        desc.setText(nativeAd.getAdDescription());
        nativeAd.registerClickableViews(clickableViews);
        nativeAd.setNativeAdView(naView);

        return adView;
    }

    @Override
    public boolean isReady() {
        return adObject != null && adObject.isLoaded() && super.isReady();
    }

    @Override
    protected void release() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            // Nulling adObject makes isReady false afterwards and lets a repeated release skip
            // destroy.
            adObject = null;
        }
    }
}
