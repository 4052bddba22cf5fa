/*
 * Turns config JSON into the library's objects: a list of AdEntity for the pool and a snapshot of
 * the timing values, plus a lookup of this process's name. The remote and local ad lists share one
 * format. parseRemoteAds only turns the parse exception from parseLocalAds into a log line and a
 * null result.
 */
package com.android.source.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.android.source.AdEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ad config: a JSON object whose "ads" array holds the entries ("placementId",
 * "adSource", "adFormat", "ecpm") and which may give "startDelay" and "showInterval" in ms.
 */
public class AdLoaderUtil {

    // A malformed config gives null.
    public static List<AdEntity> parseRemoteAds(String adConfig) {
        try {
            return parseLocalAds(adConfig);
        } catch (JSONException e) {
            AdLogUtil.log("remote ads: " + e);
            return null;
        }
    }

    // A malformed config gives null; a missing setting takes the default.
    public static AdConfigStore.AdConfigSnapshot parseConfig(String adConfig) {
        try {
            JSONObject config = new JSONObject(adConfig);
            AdConfigStore.AdConfigSnapshot snapshot = new AdConfigStore.AdConfigSnapshot();
            // A key missing from a well-formed object keeps the snapshot's 0, so {"ads": []} gives
            // a start delay and a show interval of 0.
            snapshot.startDelay = config.optLong("startDelay", snapshot.startDelay);
            snapshot.showInterval = config.optLong("showInterval", snapshot.showInterval);
            return snapshot;
        } catch (JSONException e) {
            AdLogUtil.log("remote config: " + e);
            return null;
        }
    }

    public static List<AdEntity> parseLocalAds(String json) throws JSONException {
        // Every field is read with a throwing getter, so one entry missing a key, such as
        // {"placementId": "x"}, fails the whole list instead of skipping that entry.
        JSONArray array = new JSONObject(json).getJSONArray("ads");
        List<AdEntity> ads = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            AdEntity entity = new AdEntity();
            entity.setPlacementId(item.getString("placementId"));
            entity.setAdSource(item.getInt("adSource"));
            entity.setAdFormat(item.getInt("adFormat"));
            entity.setEcpm(item.getInt("ecpm"));
            ads.add(entity);
        }
        return ads;
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The running process whose pid matches this one; null when the list is null or
                // holds no match.
                if (process.pid == Process.myPid()) return process.processName;
            }
        }
        return null;
    }
}
