package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook SDK, not the real one. */
public class AudienceNetworkAds {

    /**
     * Only logs; Audience Network's real call initializes its SDK.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }
}
