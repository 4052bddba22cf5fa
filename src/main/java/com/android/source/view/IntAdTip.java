/*
 * Shows a short toast and calls the listener 1000 ms later on the main looper, so the caller can
 * show the interstitial after the tip. The listener is called unchecked, so it must not be null.
 */
package com.android.source.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.source.R;

/**
 * A short tip that an ad is coming, shown before an interstitial.
 */
public class IntAdTip {

    // How long the tip shows before the ad.
    private static final long TIP_MILLIS = 1000L;

    public interface OnFinishListener {
        void onFinish();
    }

    // Shows the tip, then calls onFinish on the main looper.
    public static void show(Context context, final OnFinishListener listener) {
        Toast.makeText(context, R.string.ad_tip, Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, TIP_MILLIS);
    }
}
