/*
 * Process-wide singleton that turns ad configuration into load requests and decides which loaded
 * ad to show. init stores the pool, its context and a new AdLoader, and must run before any load
 * or show call, because those dereference adPool and loader. loadAdsFromConfig fills the pool from
 * remote or local JSON, then loadAllAds queues one request per entity. The show methods run on the
 * Handler, pick a ready adapter under a pacing rule built from the start delay and the last
 * recorded show time, display it and trigger a reload.
 */
package com.android.source;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.source.base.AdAdapter;
import com.android.source.base.AdListener;
import com.android.source.base.AdRequest;
import com.android.source.loader.AdLoader;
import com.android.source.util.AdConfigStore;
import com.android.source.util.AdLoaderUtil;
import com.android.source.util.AdRequestFactory;
import com.android.source.util.AdStats;
import com.mopub.mobileads.MoPubRewardedVideoManager;

import java.util.List;

import static com.android.source.util.AdLogUtil.FORMAT_ACTIVITY;
import static com.android.source.util.AdLogUtil.FORMAT_INTERSTITIAL;
import static com.android.source.util.AdLogUtil.SOURCE_FACEBOOK;
import static com.android.source.util.AdLogUtil.SOURCE_MOPUB;

/**
 * 管理广告加载
 */

@SuppressWarnings({"WeakerAccess", "unused", "unchecked", "rawtypes"})
public class AdManager {

    // Created eagerly; the no-argument Handler below binds to the Looper of the thread that first
    // loads this class.
    private final static AdManager instance = new AdManager();
    private AdPool adPool;
    private AdStats stats = new AdStats();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    public Context context;

    public AdLoader loader;

    private long lastShownTime;

    private final Handler handler = new Handler();

    public long createdTime = System.currentTimeMillis();

    // True only when both pacing windows have passed: time since creation exceeds the configured
    // start delay, and time since lastShownTime exceeds the show interval. Example: with a 60000
    // ms delay and a 30000 ms interval, created 90 s ago and last shown 20 s ago gives false.
    public boolean isIntervalElapsed() {
        long now = System.currentTimeMillis();
        long timedDeltaSinceCreated = now - createdTime;
        long timedDelta = now - lastShownTime;
        return timedDeltaSinceCreated > AdConfigStore.getInstance().getStartDelay()
                && timedDelta > AdConfigStore.getInstance().getShowInterval();
    }

    //load all in the list
    public void loadAllAds() {
        if (context == null) {
            throw new RuntimeException("AdMananger Context is null");
        }

        // Posting defers the loop until after the current call returns; getAllAds hands back a
        // fresh list, so the loop does not iterate the pool's own lists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (final AdEntity adEntity : adPool.getAllAds()) {
                    loadAd(adEntity);
                }
            }
        });
    }

    public void showAd() {
        showAdWithListener(null);
    }

    public void recordShown() {
        lastShownTime = System.currentTimeMillis();
    }


    public AdLoader getLoader() {
        return loader;
    }

    // Polls every 500 ms after an initial 3 s delay, until an interstitial is ready or more than
    // 5000 ms have passed since the call. Example: called at t=0, it checks at about 3000, 3500,
    // 4000, 4500 and 5000 ms, and the first check past 5000 ms with no ad reports null.
    public void showAdWhenReady(final AdListener listener) {
        final long startTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            AdAdapter ad = null;

            @Override
            public void run() {
                if (isIntervalElapsed()) {
                    ad = loader.getReadyAd(FORMAT_INTERSTITIAL);
                } else {
                    // Inside the pacing window, only a MoPub interstitial may be taken.
                    ad = loader.getPreferredReadyAd(SOURCE_MOPUB, FORMAT_INTERSTITIAL);
                }
                // timeout 5s
                if (ad == null && (System.currentTimeMillis() - startTime > 5000)) {
                    if (listener != null) listener.onAdResult(null);
                } else {
                    if (ad != null) {// ready
                        if (listener != null) listener.onAdResult(ad);
                        // Only Facebook ads restart the show-interval clock.
                        if (ad.getAdEntity().getAdSource() == SOURCE_FACEBOOK) {
                            lastShownTime = System.currentTimeMillis();
                        }
                        ad.display();

                    } else {// wait loading ready
                        // Each retry asks the loader for interstitials again and reposts this same
                        // Runnable, which keeps the original start time.
                        loader.load(FORMAT_INTERSTITIAL);
                        handler.postDelayed(this, 500);
                    }
                }
            }
        }, 3000);
    }

    // A second call replaces the loader and drops whatever the old one held.
    public void init(AdPool adPool) {
        this.context = adPool.context;
        this.adPool = adPool;
        this.loader = new AdLoader();
        loader.init(this.adPool);
    }


    private void loadAd(final AdEntity adEntity) {
        AdRequest request = AdRequestFactory.create(context, adEntity);
        loader.addRequest(request);
    }


    public void showAdInActivity(final Activity activity) {
        showAdInActivityWithListener(activity, null);
    }

    public void showAdInActivityWithListener(final Activity activity, final AdListener listener) {

        // Rewarded video needs an Activity, so it is set up here rather than in AdSdk.init; after
        // the first success it returns early.
        AdSdk.initRewardedVideo(activity);
        MoPubRewardedVideoManager.updateActivity(activity);

        handler.post(new Runnable() {

            @Override
            public void run() {

                AdAdapter ad;
                ad = loader.getActivityAd(isIntervalElapsed());
                if (ad != null) {
                    if (listener != null) ad.setListener(listener);
                    ad.display();
                } else {
                    if (listener != null) listener.onAdResult(null);
                }

                // Both formats are reloaded whether or not an ad was shown, to refill the
                // inventory.
                loader.load(FORMAT_ACTIVITY);
                loader.load(FORMAT_INTERSTITIAL);

            }
        });
    }


    public void showAdWithListener(final AdListener listener) {
        handler.post(new Runnable() {

            @Override
            public void run() {

                AdAdapter ad = null;
                // Outside the pacing window Facebook is preferred, with any ready interstitial as
                // the fallback; only a Facebook show moves lastShownTime here.
                if (isIntervalElapsed()) {
                    ad = loader.getReadyAd(FORMAT_INTERSTITIAL);
                } else {
                    ad = loader.getPreferredReadyAd(SOURCE_FACEBOOK, FORMAT_INTERSTITIAL);
                    if (ad == null) {
                        ad = loader.getReadyAd(FORMAT_INTERSTITIAL);
                    }
                }
                if (ad != null) {
                    if (listener != null) ad.setListener(listener);
                    if (ad.getAdEntity().getAdSource() == SOURCE_FACEBOOK) {
                        lastShownTime = System.currentTimeMillis();
                    }
                    ad.display();
                } else {
                    if (listener != null) listener.onAdResult(null);
                }

                loader.load(FORMAT_INTERSTITIAL);
            }
        });
    }

    //ad config first then local config
    public void loadAdsFromConfig(final String adConfig, String localJsonData) {

        // Remote entities are used unless the pool disables remote ads or they parse to empty;
        // only then is the local JSON parsed, and its exceptions are swallowed. Settings come only
        // from the remote string, and a default snapshot is used otherwise.
        List<AdEntity> adEntities = null;
        AdConfigStore.AdConfigSnapshot configSnapshot = null;
        if (!TextUtils.isEmpty(adConfig)) {
            if (!adPool.remoteDisabled) {
                adEntities = AdLoaderUtil.parseRemoteAds(adConfig);
            }
            configSnapshot = AdLoaderUtil.parseConfig(adConfig);
        }

        if (adEntities == null || adEntities.isEmpty()) {
            try {
                adEntities = AdLoaderUtil.parseLocalAds(localJsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The pool and loads change only for a non-empty list; otherwise the previous ads stay in
        // place.
        if (adEntities != null && !adEntities.isEmpty()) {
            //set ads
            adPool.setAds(adEntities);

            loadAllAds();
        }

        if (configSnapshot == null) configSnapshot = new AdConfigStore.AdConfigSnapshot();

        AdConfigStore.getInstance().update(configSnapshot);
    }

    public AdStats getStats() {
        return stats;
    }
}
