/*
 * Entry point that starts the ad network SDKs and the AdManager from an AdPool built on the
 * Application context. init must run first, because initRewardedVideo later uses AdManager's
 * loader, which init creates. Rewarded video is set up separately, once, from an Activity, and it
 * reuses the MoPub configuration built during init.
 */
package com.android.source;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.source.util.AdLoaderUtil;
import com.android.source.util.AdLogUtil;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.base.Appnext;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubRewardedVideos;

public class AdSdk {


    private final static AdSdk instance = new AdSdk();
    private Context context;
    private volatile boolean initialized = false;
    private SdkConfiguration sdkConfiguration;

    /**
     * Synchronized so that concurrent callers cannot interleave SDK setup; it throws for any
     * context that is not an Application.
     */
    public static synchronized void init(AdPool adPool) {

        if (!(adPool.context instanceof Application)) {
            throw new RuntimeException("context is Application!");
        }

        instance.setContext(adPool.context);
        // The network SDKs are started before AdManager queues its first loads.
        instance.initNetworkSdks();
        instance.initAdManager(adPool);

    }

    public static boolean isInAdsProcess(Context context) {
        // Compares the package name with the current process name, so code running in a secondary
        // process such as one named package:remote gets false.
        boolean inAdsProcess = TextUtils.equals(context.getPackageName(), AdLoaderUtil.getProcessName(context));
        if (!inAdsProcess) AdLogUtil.log("isInAdsProcess : " + AdLoaderUtil.getProcessName(context));
        return inAdsProcess;
    }

    private void initAdManager(AdPool adPool) {
        // remoteDisabled also serves as the debug-logging switch.
        AdLogUtil.debug = adPool.remoteDisabled;
        AdManager.getInstance().init(adPool);
        AdManager.getInstance().loadAllAds();
    }

    public static boolean isInitialized() {
        return instance.initialized;
    }

    private void initNetworkSdks() {

        //first step: init facebook
        AudienceNetworkAds.initialize(context);

        //second step: init appnext
        Appnext.init(context);

        //third step: init applovin
        AppLovinSdk.initializeSdk(context);

        //fourth: mopub
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        MoPub.setLocationPrecision(4);

        // Built once and reused by initRewardedVideo, which builds its own only when init has not
        // set it.
        if (sdkConfiguration == null) {
            sdkConfiguration = new SdkConfiguration.Builder(
                    context.getString(R.string.mopub_app_id))
                    .withLegitimateInterestAllowed(true)
                    .build();
        }

        MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                AdLogUtil.log("mopub : initializeSdk");
            }
        });
        AdLogUtil.log("initializeSdk");

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static void initRewardedVideo(Activity activity) {

        // The initialized flag guards only this rewarded-video setup, so later calls do nothing;
        // it is set last, so a throw before that point allows a retry.
        if (instance.initialized) return;

        if (instance.sdkConfiguration == null) {
            instance.sdkConfiguration = new SdkConfiguration.Builder(
                    activity.getString(R.string.mopub_app_id))
                    .withLegitimateInterestAllowed(true)
                    .build();
        }

        MoPubRewardedVideos.initializeRewardedVideo(activity, instance.sdkConfiguration);

        // Requires AdManager.init to have run, because getLoader returns null until then.
        AdManager.getInstance().getLoader().load(AdLogUtil.FORMAT_ACTIVITY);

        instance.initialized = true;
    }

    public static String getVersion() {
        return "1.5.3";
    }
}
