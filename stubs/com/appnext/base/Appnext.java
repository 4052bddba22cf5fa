package com.appnext.base;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Appnext SDK, not the real one. */
public class Appnext {

    /**
     * Only logs; Appnext's real init sets up its SDK.
     */
    public static void init(Context context) {
        Log.i("Appnext", "initialized for " + context.getPackageName());
    }
}
