/*
 * Gives banner and native adapters one show step: the subclass builds a view from the loaded SDK
 * object, and that view replaces whatever the container held.
 */
package com.android.source.base;

import android.view.View;
import android.view.ViewGroup;

import com.android.source.AdEntity;

/**
 * A banner or native ad: display puts its view into the container that the caller sets.
 */
public abstract class ViewAdAdapter<T> extends AdAdapter<T> {

    protected ViewGroup container;

    public ViewAdAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    protected abstract View createView(T adObject);

    @Override
    protected void show() {
        // setContainer must come before display, because a null container fails here; clearing
        // first keeps one ad per container.
        container.removeAllViews();
        container.addView(createView(adObject));
    }
}
