/*
 * Builds the on-screen view for a loaded Facebook native ad: a NativeAdLayout wrapping an inflated
 * content layout with AdChoices, text, media and a call-to-action. Readiness depends on load
 * state, age and SDK invalidation rather than on the base check, and release detaches the
 * container's views and destroys the ad.
 */
package com.android.source.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.source.AdEntity;
import com.android.source.R;
import com.android.source.base.ViewAdAdapter;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * facebook 的原生大广告
 */

public class FacebookNativeAdapter extends ViewAdAdapter<NativeAd> {


    public FacebookNativeAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected View createView(NativeAd nativeAd) {

        // Clears any earlier view registration before the ad is bound to the new layout.
        nativeAd.unregisterView();

        NativeAdLayout adLayout = new NativeAdLayout(context);

        // Inflated against adLayout with attachToRoot false so the XML layout params resolve, then
        // added explicitly.
        LinearLayout adContentLayout = (LinearLayout) LayoutInflater.from(context).
                inflate(R.layout.fb_native_ad_layout, adLayout, false);
        adLayout.addView(adContentLayout);

        LinearLayout adChoicesContainer = adContentLayout.findViewById(R.id.ad_choices_container);
        // The AdChoices view takes the outer NativeAdLayout, and index 0 places it first in its
        // emptied container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adContentLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContentLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContentLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContentLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContentLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContentLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContentLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When there is no call to action, the button is hidden but keeps its space, so the
        // surrounding layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are registered as click targets; the media and icon views
        // are passed to the SDK separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adContentLayout, nativeAdMedia, nativeAdIcon, clickableViews);

        return adLayout;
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

        if (container != null) {
            container.removeAllViews();
        }
        if (adObject != null) {
            // Nulling adObject makes isReady return false and lets a repeated release skip
            // destroy.
            adObject.destroy();
            adObject = null;
        }
    }
}
