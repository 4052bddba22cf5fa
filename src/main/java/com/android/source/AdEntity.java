/*
 * Plain data holder for one configured ad slot: placement id, network source code, format code and
 * an integer eCPM, with value equality over all four fields so identical entries compare equal in
 * collections.
 */
package com.android.source;

import com.android.source.util.AdLogUtil;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AdEntity {

    private String placementId;
    private int adSource;
    private int adFormat;
    private int ecpm;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getAdSource() {
        return adSource;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class comparison rather than instanceof, so a subclass instance is never
        // equal to a plain AdEntity.
        if (o == null || AdEntity.class != o.getClass()) return false;
        AdEntity that = (AdEntity) o;
        return adSource == that.adSource &&
                adFormat == that.adFormat &&
                ecpm == that.ecpm &&
                Objects.equals(placementId, that.placementId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the equals/hashCode
        // contract for maps and sets.
        return Objects.hash(placementId, adSource, adFormat, ecpm);
    }

    @Override
    public String toString() {
        // Source and format are printed through the AdLogUtil name lookups instead of as raw
        // integers.
        return "AdsEntity{" +
                "placementId='" + placementId + '\'' +
                ", AdSource=" + AdLogUtil.adSourceName(adSource) +
                ", adFormat=" + AdLogUtil.adFormatName(adFormat) +
                ", ecpm=" + ecpm +
                '}';
    }

    public int getAdFormat() {
        return adFormat;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }
}
