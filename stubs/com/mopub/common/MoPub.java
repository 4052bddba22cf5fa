package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the MoPub SDK, not the real one: it reads no location. */
public class MoPub {

    public enum LocationAwareness {
        TRUNCATED
    }

    public static void setLocationAwareness(LocationAwareness awareness) {
    }

    public static void setLocationPrecision(int precision) {
    }

    /** Reports the end of initialization on the main looper. */
    public static void initializeSdk(Context context, final SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        // Finishes after one main-looper turn with no network work, unlike MoPub's real
        // initialization.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("MoPub", "initialized " + configuration.adUnitId);
                listener.onInitializationFinished();
            }
        });
    }
}
