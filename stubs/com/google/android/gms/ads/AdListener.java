package com.google.android.gms.ads;

import standin.StandInAd;

/** Stand-in for the DFP SDK, not the real one. */
public interface AdListener extends StandInAd.Listener {
}
