/*
 * Shared counters that AdLoader and AdAdapter increment; a request still waiting for its result
 * counts in requested but in neither filled nor failed.
 */
package com.android.source.util;

/**
 * Counts of loads asked, loads filled, loads failed and ads shown.
 */
public class AdStats {
    public int requested;
    public int filled;
    public int failed;
    public int shown;

    @Override
    public String toString() {
        return "AdStats{requested=" + requested + ", filled=" + filled + ", failed=" + failed
                + ", shown=" + shown + '}';
    }
}
