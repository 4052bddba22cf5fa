/*
 * Holds the numeric codes that config entries use for networks and formats, maps the codes to
 * names for logs and toString, and gates all logging on one static flag.
 */
package com.android.source.util;

import android.util.Log;

/**
 * The numbering of ad sources and formats, with their names, and the library's log.
 */
public class AdLogUtil {

    public static final int SOURCE_FACEBOOK = 1;
    public static final int SOURCE_APPNEXT = 2;
    public static final int SOURCE_APPLOVIN = 3;
    public static final int SOURCE_DFP = 4;
    public static final int SOURCE_MOPUB = 6;

    public static final int FORMAT_BANNER = 1;
    public static final int FORMAT_NATIVE = 2;
    public static final int FORMAT_INTERSTITIAL = 3;
    // A full-screen ad that showAdInActivity serves.
    public static final int FORMAT_ACTIVITY = 4;
    public static final int FORMAT_NATIVE_BANNER = 5;

    // Indexed by number.
    private static final String[] SOURCE_NAMES = {null, "facebook", "appnext", "applovin", "dfp", null, "mopub"};
    private static final String[] FORMAT_NAMES = {null, "banner", "native", "interstitial", "activity", "native_banner"};

    /**
     * Off by default, so log writes nothing until a caller sets it, as the example does.
     */
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) Log.d("AdSource", msg);
    }

    public static String adSourceName(int adSource) {
        return name(SOURCE_NAMES, adSource);
    }

    public static String adFormatName(int adFormat) {
        return name(FORMAT_NAMES, adFormat);
    }

    /**
     * A code outside the array or at a null slot gives "unknown(n)": adSourceName(5) hits the null
     * slot and returns "unknown(5)", while adFormatName(3) returns "interstitial".
     */
    private static String name(String[] names, int number) {
        return number >= 0 && number < names.length && names[number] != null
                ? names[number] : "unknown(" + number + ")";
    }
}
