package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.SdkConfiguration;

/** Stand-in for the MoPub SDK, not the real one: it serves no rewarded videos. */
public class MoPubRewardedVideos {

    /**
     * Ignores the configuration; MoPub initializes its rewarded video networks here.
     */
    public static void initializeRewardedVideo(Activity activity, SdkConfiguration configuration) {
        MoPubRewardedVideoManager.updateActivity(activity);
    }
}
