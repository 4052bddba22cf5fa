package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the MoPub SDK, not the real one. */
public class MoPubRewardedVideoManager {

    /**
     * Only logs; MoPub's manager stores this activity.
     */
    public static void updateActivity(Activity current) {
        Log.i("MoPub", "rewarded video activity " + current.getLocalClassName());
    }
}
