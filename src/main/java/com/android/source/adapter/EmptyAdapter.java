package com.android.source.adapter;

import com.android.source.AdEntity;
import com.android.source.base.AdAdapter;

/**
 * No-op adapter: releasing and showing do nothing, leaving all other behaviour to AdAdapter.
 */
public class EmptyAdapter extends AdAdapter {
    public EmptyAdapter(AdEntity adEntity) {
        super(adEntity);
    }

    @Override
    protected void release() {

    }

    @Override
    protected void show() {

    }
}
