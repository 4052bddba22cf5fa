/*
 * Maps each config entry to a request. create picks the adapter class and the SDK ad object from
 * the entry's source and format codes, and NetworkRequest both starts the SDK load and acts as the
 * SDK's listener. A load result fills the adapter through AdRequest.onLoaded or ends the request
 * through onFailed, and a later close callback from the SDK releases the adapter. Pairs that no
 * branch serves, including the AppLovin source and any unknown code, get an EmptyAdapter with no
 * SDK object, which fails as soon as it loads.
 */
package com.android.source.util;

import android.content.Context;

import com.android.source.AdEntity;
import com.android.source.adapter.AppnextBannerAdapter;
import com.android.source.adapter.AppnextInterstitialAdapter;
import com.android.source.adapter.AppnextNativeAdapter;
import com.android.source.adapter.DfpBannerAdapter;
import com.android.source.adapter.DfpInterstitialAdapter;
import com.android.source.adapter.EmptyAdapter;
import com.android.source.adapter.FacebookInterstitialAdapter;
import com.android.source.adapter.FacebookNativeAdapter;
import com.android.source.adapter.FacebookNativeBannerAdapter;
import com.android.source.adapter.FacebookNativeFeedAdapter;
import com.android.source.adapter.MoPubBannerAdapter;
import com.android.source.adapter.MoPubInterstitialAdapter;
import com.android.source.base.AdAdapter;
import com.android.source.base.AdRequest;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mopub.mobileads.MoPubAdListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import static com.android.source.util.AdLogUtil.FORMAT_ACTIVITY;
import static com.android.source.util.AdLogUtil.FORMAT_BANNER;
import static com.android.source.util.AdLogUtil.FORMAT_INTERSTITIAL;
import static com.android.source.util.AdLogUtil.FORMAT_NATIVE;
import static com.android.source.util.AdLogUtil.FORMAT_NATIVE_BANNER;

/**
 * The request for an entity's source and format, loading through that network's SDK.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AdRequestFactory {

    public static AdRequest create(Context context, AdEntity adEntity) {
        String id = adEntity.getPlacementId();
        int format = adEntity.getAdFormat();
        switch (adEntity.getAdSource()) {
            case AdLogUtil.SOURCE_FACEBOOK:
                // Facebook serves the interstitial, native, activity and native-banner formats; a
                // Facebook banner falls through to the EmptyAdapter.
                if (format == FORMAT_INTERSTITIAL) {
                    return new NetworkRequest(context, new FacebookInterstitialAdapter(adEntity),
                            new InterstitialAd(context, id));
                }
                if (format == FORMAT_NATIVE) {
                    return new NetworkRequest(context, new FacebookNativeAdapter(adEntity), new NativeAd(context, id));
                }
                // The activity format reuses a Facebook NativeAd, under the feed adapter type that
                // FView shows full screen.
                if (format == FORMAT_ACTIVITY) {
                    return new NetworkRequest(context, new FacebookNativeFeedAdapter(adEntity),
                            new NativeAd(context, id));
                }
                if (format == FORMAT_NATIVE_BANNER) {
                    return new NetworkRequest(context, new FacebookNativeBannerAdapter(adEntity),
                            new NativeBannerAd(context, id));
                }
                // Each break leaves the switch for the EmptyAdapter below, so an unserved format
                // of a known network fails just like an unknown network.
                break;
            case AdLogUtil.SOURCE_APPNEXT:
                if (format == FORMAT_INTERSTITIAL) {
                    return new NetworkRequest(context, new AppnextInterstitialAdapter(adEntity),
                            new Interstitial(context, id));
                }
                if (format == FORMAT_BANNER) {
                    return new NetworkRequest(context, new AppnextBannerAdapter(adEntity), new BannerView(context, id));
                }
                if (format == FORMAT_NATIVE) {
                    // Fully qualified because NativeAd already names the Facebook class imported
                    // above.
                    return new NetworkRequest(context, new AppnextNativeAdapter(adEntity),
                            new com.appnext.nativeads.NativeAd(context, id));
                }
                break;
            case AdLogUtil.SOURCE_DFP:
                if (format == FORMAT_INTERSTITIAL) {
                    return new NetworkRequest(context, new DfpInterstitialAdapter(adEntity),
                            new PublisherInterstitialAd(context, id));
                }
                if (format == FORMAT_BANNER) {
                    return new NetworkRequest(context, new DfpBannerAdapter(adEntity), new PublisherAdView(context, id));
                }
                break;
            case AdLogUtil.SOURCE_MOPUB:
                if (format == FORMAT_INTERSTITIAL) {
                    return new NetworkRequest(context, new MoPubInterstitialAdapter(adEntity),
                            new MoPubInterstitial(context, id));
                }
                if (format == FORMAT_BANNER) {
                    return new NetworkRequest(context, new MoPubBannerAdapter(adEntity), new MoPubView(context, id));
                }
                break;
        }
        // The null SDK object sends load to its final branch, so the request fails at once and
        // AdLoader counts it as failed; AdManagerTest expects this for its AppLovin entry.
        return new NetworkRequest(context, new EmptyAdapter(adEntity), null);
    }

    /**
     * Loads its SDK ad and hears that network's SDK: a load fills the adapter, and a shown ad's
     * close releases it.
     */
    private static class NetworkRequest extends AdRequest implements
            com.facebook.ads.AdListener, AppnextAdListener, com.google.android.gms.ads.AdListener,
            MoPubAdListener {

        /**
         * The network's own ad object, typed Object because the networks share no common type;
         * load dispatches on it and onAdLoaded hands it to the adapter.
         */
        private final Object sdkAd;

        NetworkRequest(Context context, AdAdapter adapter, Object sdkAd) {
            super(context, adapter);
            this.sdkAd = sdkAd;
        }

        @Override
        protected void load() {
            // Each type is loaded through its own SDK call with this object as the listener; the
            // NativeAdBase branch serves both the NativeAd and the NativeBannerAd that create
            // makes.
            if (sdkAd instanceof InterstitialAd) ((InterstitialAd) sdkAd).loadAd(this);
            else if (sdkAd instanceof NativeAdBase) ((NativeAdBase) sdkAd).loadAd(this);
            else if (sdkAd instanceof Interstitial) ((Interstitial) sdkAd).loadAd(this);
            else if (sdkAd instanceof BannerView) ((BannerView) sdkAd).loadAd(this);
            else if (sdkAd instanceof com.appnext.nativeads.NativeAd) ((com.appnext.nativeads.NativeAd) sdkAd).loadAd(this);
            else if (sdkAd instanceof PublisherInterstitialAd) ((PublisherInterstitialAd) sdkAd).loadAd(this);
            else if (sdkAd instanceof PublisherAdView) ((PublisherAdView) sdkAd).loadAd(this);
            else if (sdkAd instanceof MoPubInterstitial) ((MoPubInterstitial) sdkAd).load(this);
            else if (sdkAd instanceof MoPubView) ((MoPubView) sdkAd).loadAd(this);
            else onFailed("no network serves it");
        }

        @Override
        public void onAdLoaded() {
            // The SDK object itself becomes the adapter's adObject, which makes isReady true and
            // starts its hour.
            onLoaded(sdkAd);
        }

        @Override
        public void onAdFailed(String error) {
            onFailed(error);
        }

        @Override
        public void onAdClosed() {
            // The SDK reports the shown ad closed, so the adapter releases it; nothing in AdLoader
            // changes here.
            adapter.close();
        }
    }
}
