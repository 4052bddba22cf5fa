package com.mopub.common;

/** Stand-in for the MoPub SDK, not the real one. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
