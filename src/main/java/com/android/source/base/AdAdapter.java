/*
 * Holds one network ad for its lifetime. It stays empty until its AdRequest stores the SDK object
 * and the load time, counts as ready for an hour after that, and ends with close. display reports
 * the ad to the listener, counts it in the shared AdStats and then hands over to the subclass's
 * show, while close hands over to release.
 */
package com.android.source.base;

import android.content.Context;

import com.android.source.AdEntity;
import com.android.source.AdManager;

/**
 * One ad of one network. The AdRequest that loads it sets adObject, the context and the loaded
 * time, and releases it when the network reports the shown ad closed.
 */
public abstract class AdAdapter<T> {

    // An ad is not handed out later than 3600000 ms (one hour) after loading.
    protected static final long EXPIRY_MILLIS = 3600000L;

    private final AdEntity adEntity;
    protected T adObject;
    protected Context context;
    /**
     * Package-private so that AdRequest, in this package, can stamp it when the load succeeds.
     */
    long loadedTime;
    private AdListener listener;

    public AdAdapter(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public AdEntity getAdEntity() {
        return adEntity;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public boolean isReady() {
        // Both parts must hold: an adapter whose load never succeeded has a null adObject, and one
        // loaded at t is ready until t + 3599999 ms but not at t + 3600000.
        return adObject != null && System.currentTimeMillis() - loadedTime < EXPIRY_MILLIS;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    // The listener gets the ad before it shows.
    public void display() {
        if (listener != null) listener.onAdResult(this);
        AdManager.getInstance().getStats().shown++;
        show();
    }

    // Ends a shown ad: a caller closes a banner or native ad that it no longer shows.
    public void close() {
        release();
    }

    protected abstract void show();

    protected abstract void release();
}
