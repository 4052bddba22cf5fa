package com.facebook.ads;

import standin.StandInAd;

/** Stand-in for the Facebook SDK, not the real one. */
public interface AdListener extends StandInAd.Listener {
}
