package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdListener;

import java.util.List;

import standin.StandInAd;

/** Stand-in for the Appnext SDK, not the real one. */
public class NativeAd extends StandInAd {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(AppnextAdListener listener) {
        load(listener);
    }

    public String getIconURL() {
        return text("icon");
    }

    /** Fetches nothing: the icon is a solid purple square. */
    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageDrawable(new ColorDrawable(Color.rgb(123, 31, 162)));
    }

    public String getAdTitle() {
        return text("title");
    }

    public String getStoreRating() {
        // Always 4.5; Appnext returns each ad's own rating.
        return "4.5";
    }

    public String getAdDescription() {
        return text("description");
    }

    /**
     * Only colours the view, where Appnext puts the ad's media in it.
     */
    public void setMediaView(MediaView mediaView) {
        mediaView.setBackgroundColor(Color.rgb(123, 31, 162));
    }

    public void registerClickableViews(List<View> views) {
        registerClicks(views);
    }

    public void setNativeAdView(NativeAdView view) {
        Log.i(TAG, text("impression"));
    }
}
