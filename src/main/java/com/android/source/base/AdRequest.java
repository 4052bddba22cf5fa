/*
 * Carries a network SDK's load result to the AdLoader. The constructor gives the adapter its
 * context, start stores the loader's callback and then calls the subclass's load, and onLoaded or
 * onFailed ends the request by calling that callback. onLoaded also fills the adapter, so the
 * loader receives an adapter that is already ready.
 */
package com.android.source.base;

import android.content.Context;

import com.android.source.util.AdLogUtil;

/**
 * Loads one AdEntity through its network's SDK into its adapter. A subclass starts the load in
 * load() and reports it with onLoaded or onFailed.
 */
public abstract class AdRequest<T> {

    public interface Callback {
        void onResult(AdRequest<?> request, boolean loaded);
    }

    protected final Context context;
    protected final AdAdapter<T> adapter;
    private Callback callback;

    public AdRequest(Context context, AdAdapter<T> adapter) {
        this.context = context;
        this.adapter = adapter;
        adapter.context = context;
    }

    public AdAdapter<T> getAdapter() {
        return adapter;
    }

    public void start(Callback callback) {
        // Stored before load runs because a load may report at once; onLoaded and onFailed call it
        // unchecked, so they must not run before start.
        this.callback = callback;
        AdLogUtil.log("load " + adapter.getAdEntity());
        load();
    }

    protected abstract void load();

    protected void onLoaded(T adObject) {
        adapter.adObject = adObject;
        // Stamped before the callback so that isReady, which the loader checks, counts the hour
        // from this load.
        adapter.loadedTime = System.currentTimeMillis();
        AdLogUtil.log("loaded " + adapter.getAdEntity());
        callback.onResult(this, true);
    }

    protected void onFailed(String error) {
        AdLogUtil.log("failed " + adapter.getAdEntity() + ": " + error);
        callback.onResult(this, false);
    }
}
