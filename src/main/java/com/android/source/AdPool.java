/*
 * Holds configured ad entities grouped by format, with each group sorted by AdListSorter after
 * every insertion, plus the context and the flags that AdManager and AdSdk read.
 */
package com.android.source;

import android.content.Context;
import android.util.ArrayMap;

import com.android.source.loader.AdListSorter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告池数据
 */

public class AdPool {
    public Context context;
    //key is ad format
    private final Map<Integer, List<AdEntity>> adsByFormat = new ArrayMap<>();
    public int loadLimit = 3;
    public boolean remoteDisabled = false;

    public List<AdEntity> getOrCreateAds(int adFormat) {
        List<AdEntity> list = adsByFormat.get(adFormat);
        if (list == null) {
            list = new ArrayList<>();
            adsByFormat.put(adFormat, list);
        }
        return list;
    }

    /**
     * Returns a new flat list across all formats in map iteration order, so callers can iterate
     * without touching the grouped lists.
     */
    public List<AdEntity> getAllAds() {
        List<AdEntity> ads = new ArrayList<>();
        for (List<AdEntity> entities : adsByFormat.values()) {
            ads.addAll(entities);
        }
        return ads;
    }

    /**
     * A null or empty list is ignored and keeps the current ads instead of clearing them.
     */
    public void setAds(List<AdEntity> adEntities) {
        if (adEntities != null && !adEntities.isEmpty()) {
            adsByFormat.clear();
            for (AdEntity entity : adEntities) {
                addAd(entity);
            }
        }
    }

    public void addAd(AdEntity adEntity) {
        if (adEntity == null) {
            return;
        }
        int format = adEntity.getAdFormat();
        List<AdEntity> list = adsByFormat.get(format);
        if (list == null) {
            list = new ArrayList<>();
            adsByFormat.put(format, list);
        }
        list.add(adEntity);

        // Re-sorting after each add costs one sort per insert but keeps every group ordered at all
        // times.
        AdListSorter.sort(list);
    }
}
