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

    /**
     * Inflated without a parent, so XML root layout params are not applied until the view is added
     * to a container.
     */
    @Override
    protected View createView(NativeAd nativeAppInstallAd) {

        View nativeAd = LayoutInflater.from(context).inflate(R.layout.appnext_native_ad_layout, null);
        NativeAdView naView = (NativeAdView) nativeAd.findViewById(R.id.na_view);

        ImageView iconView = nativeAd.findViewById(R.id.na_icon);
        TextView headtext = nativeAd.findViewById(R.id.na_title);
        MediaView mediaView = nativeAd.findViewById(R.id.na_media);

        Button installButton = nativeAd.findViewById(R.id.install);

        TextView rating = nativeAd.findViewById(R.id.rating);
        TextView desc = nativeAd.findViewById(R.id.description);
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the install button and the media view respond to clicks.
        clickableViews.add(installButton);
        clickableViews.add(mediaView);
        // The SDK loads the icon into the view itself, using the ad's icon URL.
        nativeAppInstallAd.downloadAndDisplayImage(iconView, nativeAppInstallAd.getIconURL());
        headtext.setText(nativeAppInstallAd.getAdTitle());
        nativeAppInstallAd.setMediaView(mediaView);
        rating.setText(nativeAppInstallAd.getStoreRating());
        desc.setText(nativeAppInstallAd.getAdDescription());
        nativeAppInstallAd.registerClickableViews(clickableViews);
        // The ad view is registered after all fields and clickable views are bound.
        nativeAppInstallAd.setNativeAdView(naView);

        return nativeAd;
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
            adObject = null;
        }
    }
}
