package standin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shared by the ad SDK stand-ins in stubs/, not a real ad network. An ad loads after a
 * post to the main looper when its placement id is non-empty and reports a load error for an empty
 * one; show logs which placement showed, then reports the ad closed.
 */
public class StandInAd {

    /** What a stand-in ad reports; each stand-in SDK's listener extends it. */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdClosed();
    }

    public static final String TAG = "StandInAd";

    private final String placementId;
    private Listener listener;
    private boolean loaded;
    private boolean destroyed;
    private final List<View> clickableViews = new ArrayList<>();

    public StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void load(Listener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                loaded = !TextUtils.isEmpty(placementId);
                if (loaded) listener.onAdLoaded();
                else listener.onAdFailed("no fill: empty placement id");
            }
        });
    }

    public void show() {
        Log.i(TAG, "showed " + placementId);
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        Log.i(TAG, "destroyed " + placementId);
        destroyed = true;
    }

    /** A text of the ad, made from its placement id. */
    public String text(String what) {
        return what + " " + placementId;
    }

    /** Clicks on the given views are reported in the log until unregisterClicks. */
    public void registerClicks(List<View> views) {
        unregisterClicks();
        clickableViews.addAll(views);
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "clicked " + placementId);
                }
            });
        }
    }

    public void unregisterClicks() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
