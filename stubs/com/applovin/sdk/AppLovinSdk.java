package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AppLovin SDK, not the real one. */
public class AppLovinSdk {

    /**
     * Only logs; AppLovin's real call initializes the SDK.
     */
    public static void initializeSdk(Context context) {
        Log.i("AppLovinSdk", "initialized for " + context.getPackageName());
    }
}
