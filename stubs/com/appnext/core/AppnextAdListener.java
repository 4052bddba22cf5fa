package com.appnext.core;

import standin.StandInAd;

/** Stand-in for the Appnext SDK, not the real one. */
public interface AppnextAdListener extends StandInAd.Listener {
}
