/*
 * Builds the view for a loaded Facebook native banner ad: a NativeAdLayout holding an inflated
 * content layout with AdChoices, icon, text and call-to-action, with the title and button
 * registered for clicks. isReady skips the base check and uses load state, age against
 * EXPIRY_MILLIS and SDK invalidation; release clears the container and destroys the ad.
 */
package com.android.source.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.source.AdEntity;
import com.android.source.R;
import com.android.source.base.ViewAdAdapter;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook Native Banner
 */

public class FacebookNativeBannerAdapter extends ViewAdAdapter<NativeBannerAd> {

    public FacebookNativeBannerAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view binding so the ad can be registered against this new layout.
        nativeBannerAd.unregisterView();

        NativeAdLayout adLayout = new NativeAdLayout(context);

        // attachToRoot false lets the XML layout params resolve against adLayout before the
        // explicit addView.
        LinearLayout adContentLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.fb_nativebanner_ad_layout, adLayout, false);
        adLayout.addView(adContentLayout);

        final RelativeLayout adChoicesContainer = adContentLayout.findViewById(R.id.ad_choices_container);
        // AdChoices is tied to the outer NativeAdLayout and inserted at index 0 of its emptied
        // container.
        final AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        final TextView nativeAdTitle = adContentLayout.findViewById(R.id.native_ad_title);
        final TextView nativeAdSocialContext = adContentLayout.findViewById(R.id.native_ad_social_context);
        final TextView nativeAdSponsoredLabel = adContentLayout.findViewById(R.id.native_ad_sponsored_label);
        final AdIconView nativeAdIconView = adContentLayout.findViewById(R.id.native_icon_view);
        final Button nativeAdCallToAction = adContentLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The icon view goes to the SDK as its own argument; this layout passes no media view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adContentLayout, nativeAdIconView, clickableViews);

        return adLayout;
    }

    @Override
    public boolean isReady() {
        // Expires one hour after loading, or when the SDK invalidates the ad.
        return adObject != null && adObject.isAdLoaded() &&
                System.currentTimeMillis() - getLoadedTime() < EXPIRY_MILLIS
                && !adObject.isAdInvalidated();
    }

    @Override
    protected void release() {
        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            adObject.destroy();
            // Nulling adObject makes isReady false afterwards and lets a second release skip
            // destroy.
            adObject = null;
        }
    }
}
