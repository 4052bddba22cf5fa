/*
 * Drives the library end to end from one activity. It fills an AdPool with the application
 * context, starts the SDK with logging on, and then queues timed steps on a main-thread Handler.
 * The config from the intent is loaded first, an interstitial is shown at 1 s, an activity ad at 4
 * s and a banner at 6 s, so each step finds the ads that the earlier load made ready. The
 * FrameLayout set as the content view is the container that the banner step fills.
 */
package com.android.source.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.android.source.AdManager;
import com.android.source.AdPool;
import com.android.source.AdSdk;
import com.android.source.base.ViewAdAdapter;
import com.android.source.util.AdLogUtil;

/**
 * The example app: starts the library with the config JSON that its intent holds, then shows an
 * interstitial, an activity ad and a banner in its own container.
 */
public class ExampleActivity extends Activity {

    private FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerContainer = new FrameLayout(this);
        setContentView(bannerContainer);

        AdPool pool = new AdPool();
        // The application itself and not this activity: init rejects any other context, as
        // AdManagerTest checks with a ContextWrapper.
        pool.context = getApplication();
        AdSdk.init(pool);
        AdLogUtil.debug = true;

        final String config = getIntent().getStringExtra("config");
        Handler handler = new Handler();
        // As a config fetched from a server would arrive: after init has started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadAdsFromConfig(config, config);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showAd();
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showAdInActivity(ExampleActivity.this);
            }
        }, 4000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getReadyAd takes the banner out of the loader's ready list, so a later call
                // needs a new load; null means no banner loaded within six seconds.
                ViewAdAdapter banner = (ViewAdAdapter) AdManager.getInstance().getLoader()
                        .getReadyAd(AdLogUtil.FORMAT_BANNER);
                if (banner == null) return;
                banner.setContainer(bannerContainer);
                banner.display();
                Log.i("Example", "banner shown: " + banner.getAdEntity());
            }
        }, 6000);
    }
}
