package com.android.source.base;

/**
 * Implemented by the library's caller.
 */
public interface AdListener {

    // Gets the ad that is about to show, or null when no ad is ready.
    void onAdResult(AdAdapter ad);
}
