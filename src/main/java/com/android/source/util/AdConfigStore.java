/*
 * A process-wide holder for the config's timing values, reached through getInstance. update swaps
 * in a whole snapshot rather than setting single fields, and both values read 0 before any update.
 */
package com.android.source.util;

/**
 * The settings of the last config: the start delay and the show interval, in milliseconds.
 */
public class AdConfigStore {

    private static final AdConfigStore instance = new AdConfigStore();
    private AdConfigSnapshot snapshot = new AdConfigSnapshot();

    public static AdConfigStore getInstance() {
        return instance;
    }

    public long getStartDelay() {
        return snapshot.startDelay;
    }

    public long getShowInterval() {
        return snapshot.showInterval;
    }

    public void update(AdConfigSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    // A new snapshot holds the defaults: no start delay and no show interval.
    public static class AdConfigSnapshot {
        public long startDelay;
        public long showInterval;
    }
}
