package com.mopub.mobileads;

import standin.StandInAd;

/** Stand-in for the MoPub SDK, not the real one. */
public interface MoPubAdListener extends StandInAd.Listener {
}
