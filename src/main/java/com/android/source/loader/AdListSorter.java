/*
 * Orders an ad list in place by eCPM, descending; the comparator swaps its arguments, so eCPMs 5
 * and 50 come out as 50, 5.
 */
package com.android.source.loader;

import com.android.source.AdEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListSorter {

    // Highest eCPM first; equal eCPMs keep their order.
    public static void sort(List<AdEntity> ads) {
        Collections.sort(ads, new Comparator<AdEntity>() {
            @Override
            public int compare(AdEntity a, AdEntity b) {
                return Integer.compare(b.getEcpm(), a.getEcpm());
            }
        });
    }
}
