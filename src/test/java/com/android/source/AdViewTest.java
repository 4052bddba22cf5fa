/*
 * Robolectric tests that drive an ad pool of one entry from show request to release, on a single
 * main looper that the tests drain by hand. Each test first zeroes the start delay and show
 * interval, then starts the pool, requests a show and runs due tasks. The outcome is read from the
 * log lines that the ad objects write when shown or destroyed. The interstitial test also checks
 * that a tip toast comes first and that the show waits on delayed work. The feed test rebuilds the
 * launched FView from its recorded intent, clicks it closed and checks that only activity
 * destruction releases the ad.
 */
package com.android.source;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.source.view.FView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.android.source.TestAds.ad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    /**
     * Scans every log line under the ad objects' tag and matches whole messages exactly; showing
     * and destroying an ad each write one such line ("showed " or "destroyed " plus the placement
     * id).
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInAd")) {
            if (item.msg.equals(msg)) return true;
        }
        return false;
    }

    @Test
    public void facebookInterstitialShowsAfterTheTipAndIsReleasedWhenClosed() {
        TestAds.settings(0, 0);
        TestAds.init(ad("fb-int", 1, 3, 1));
        AdManager.getInstance().showAd();
        // Runs only the tasks already due: the tip toast is up by now but the show line is absent,
        // so the show itself sits in delayed work.
        TestAds.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ad_tip),
                ShadowToast.getTextOfLatestToast());
        assertFalse(logged("showed fb-int"));

        // Moving the looper clock 1000 ms ahead runs the delayed show; the ad then posts its close
        // report with no delay, and the assertions show that the release also lands within this
        // one advance.
        TestAds.idleFor(1000);
        assertTrue(logged("showed fb-int"));
        assertTrue(logged("destroyed fb-int"));
    }

    @Test
    public void facebookFeedAdShowsOnItsOwnAndIsReleasedWhenClosed() {
        TestAds.settings(0, 0);
        TestAds.init(ad("fb-feed", 1, 4, 1));
        // A bare activity, built and set up, only hosts the request; the ad appears in a separate
        // activity launched from it.
        AdManager.getInstance().showAdInActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TestAds.idle();

        // Robolectric records started activities instead of launching them, so the test builds
        // FView from this intent to give it the library's extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<FView> controller = Robolectric.buildActivity(FView.class, intent).setup();
        FView view = controller.get();
        // The ad's texts are the asked-for word plus its placement id, so "advertiser fb-feed"
        // proves the view was filled from this entry's ad.
        assertEquals("advertiser fb-feed", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("body fb-feed", ((TextView) view.findViewById(R.id.native_ad_body)).getText().toString());

        // The content frame holds the inflated layout as child 0; the first child of that layout
        // is clicked, and the next assertion shows this finishes the activity.
        ViewGroup content = (ViewGroup) ((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        assertTrue(view.isFinishing());
        // Finishing alone does not release the ad; the destroy line appears only once the
        // controller destroys the activity.
        assertFalse(logged("destroyed fb-feed"));
        controller.destroy();
        assertTrue(logged("destroyed fb-feed"));
    }
}
