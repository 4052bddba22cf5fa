/*
 * Keeps two lists, requests in flight and loaded adapters, and moves each request's adapter from
 * the first to the second when its callback reports a load. load tops a format up to the pool's
 * limit, counting both lists. getPreferredReadyAd takes the best ready ad out of the list, which
 * is what makes every ad a one-time hand-out. Expired adapters are dropped before either of them
 * counts, and every load outcome is counted in the shared AdStats.
 */
package com.android.source.loader;

import com.android.source.AdEntity;
import com.android.source.AdManager;
import com.android.source.AdPool;
import com.android.source.base.AdAdapter;
import com.android.source.base.AdRequest;
import com.android.source.util.AdLogUtil;
import com.android.source.util.AdRequestFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the pool's loads and keeps the loaded ads until they are handed out. Each ready ad is
 * handed out once.
 */
public class AdLoader {

    private AdPool adPool;
    private final List<AdRequest<?>> loading = new ArrayList<>();
    private final List<AdAdapter<?>> ready = new ArrayList<>();

    public void init(AdPool adPool) {
        this.adPool = adPool;
    }

    public void addRequest(AdRequest<?> request) {
        // Added before start because the callback may run inside start and must find the request
        // in order to remove it.
        loading.add(request);
        AdManager.getInstance().getStats().requested++;
        request.start(new AdRequest.Callback() {
            @Override
            public void onResult(AdRequest<?> request, boolean loaded) {
                loading.remove(request);
                if (loaded) {
                    AdManager.getInstance().getStats().filled++;
                    ready.add(request.getAdapter());
                } else {
                    AdManager.getInstance().getStats().failed++;
                }
            }
        });
    }

    /**
     * Loads the format's entries, highest eCPM first, that are neither loading nor ready, until
     * the format has AdPool.loadLimit ads loading or ready.
     */
    public void load(int format) {
        // Expired ads are dropped first so they hold no slot: with a limit of 5 and two busy
        // entries of the format, at most three new requests start.
        dropNotReady();
        List<AdEntity> busy = new ArrayList<>();
        for (AdRequest<?> request : loading) busy.add(request.getAdapter().getAdEntity());
        for (AdAdapter<?> ad : ready) busy.add(ad.getAdEntity());
        int count = 0;
        for (AdEntity entity : busy) {
            if (entity.getAdFormat() == format) count++;
        }
        for (AdEntity entity : adPool.getOrCreateAds(format)) {
            if (count >= adPool.loadLimit) break;
            // An entry found in busy is skipped, and count grows only for the requests started
            // here.
            if (busy.contains(entity)) continue;
            addRequest(AdRequestFactory.create(adPool.context, entity));
            count++;
        }
    }

    // The ready ad of the format with the highest eCPM, or null.
    public AdAdapter getReadyAd(int format) {
        return getPreferredReadyAd(0, format);
    }

    // The ready ad of the format from that source (0: any source) with the highest eCPM, or null.
    public AdAdapter getPreferredReadyAd(int source, int format) {
        dropNotReady();
        AdAdapter<?> best = null;
        for (AdAdapter<?> ad : ready) {
            AdEntity entity = ad.getAdEntity();
            if (entity.getAdFormat() == format && (source == 0 || entity.getAdSource() == source)
                    && (best == null || entity.getEcpm() > best.getAdEntity().getEcpm())) {
                best = ad;
            }
        }
        // Removing the ad hands each adapter out once; when best is null the remove changes
        // nothing.
        ready.remove(best);
        return best;
    }

    /**
     * A ready activity ad, only once the start delay and the show interval have passed.
     */
    public AdAdapter getActivityAd(boolean intervalElapsed) {
        return intervalElapsed ? getReadyAd(AdLogUtil.FORMAT_ACTIVITY) : null;
    }

    private void dropNotReady() {
        for (Iterator<AdAdapter<?>> it = ready.iterator(); it.hasNext(); ) {
            if (!it.next().isReady()) it.remove();
        }
    }
}
