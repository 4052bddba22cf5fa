/*
 * Helpers that start the ad library on the main looper the way an app would, for tests. ad builds
 * one AdEntity through its setters, and init puts those entries into a new AdPool bound to the
 * application context. init then hands the pool to AdSdk.init and drains the looper, so work
 * posted during startup has finished when it returns. settings must run before init so that the
 * shared AdConfigStore already holds the test's values, and idle and idleFor let tests run due or
 * delayed main-looper tasks.
 */
package com.android.source;

import com.android.source.util.AdConfigStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the library as an app does, on a pool of the given entries. */
class TestAds {

    static AdEntity ad(String placementId, int source, int format, int ecpm) {
        AdEntity entity = new AdEntity();
        entity.setPlacementId(placementId);
        entity.setAdSource(source);
        entity.setAdFormat(format);
        entity.setEcpm(ecpm);
        return entity;
    }

    static AdPool init(AdEntity... ads) {
        AdPool pool = new AdPool();
        // The context field is set directly, before any entry is added or the pool is handed to
        // init.
        pool.context = RuntimeEnvironment.getApplication();
        for (AdEntity ad : ads) pool.addAd(ad);
        AdSdk.init(pool);
        // Runs whatever init posted to the main looper, so startup callbacks are done before the
        // test's first request.
        idle();
        return pool;
    }

    /**
     * Builds a fresh snapshot in which only these two fields are set, all others keeping the
     * snapshot's defaults, and hands it to the shared AdConfigStore.
     */
    static void settings(long startDelay, long showInterval) {
        AdConfigStore.AdConfigSnapshot snapshot = new AdConfigStore.AdConfigSnapshot();
        snapshot.startDelay = startDelay;
        snapshot.showInterval = showInterval;
        AdConfigStore.getInstance().update(snapshot);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task that comes due, including
        // ones posted while running.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
