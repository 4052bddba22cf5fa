/*
 * Exercises AdManager and AdLoader through the test pool. Each test sets up entries with TestAds,
 * runs the main looper, and then checks the ads its listener collects, the loader's ready list and
 * the shared counters. Counters are compared as differences from their values at the start of a
 * test. setUp clears the start delay and the show interval, so only the tests that set them see
 * them.
 */
package com.android.source;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.source.base.AdAdapter;
import com.android.source.base.AdListener;
import com.android.source.base.ViewAdAdapter;
import com.android.source.loader.AdLoader;
import com.android.source.util.AdStats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.android.source.TestAds.ad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Every ad that reaches the listener, including the nulls sent when none is ready, in call
     * order.
     */
    private final List<AdAdapter> results = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdResult(AdAdapter ad) {
            results.add(ad);
        }
    };

    @Before
    public void setUp() {
        TestAds.settings(0, 0);
    }

    private static AdLoader loader() {
        return AdManager.getInstance().getLoader();
    }

    private String shownId(int i) {
        return results.get(i).getAdEntity().getPlacementId();
    }

    @Test
    public void initLoadsEveryEntryThroughItsNetworkAndCountsIt() {
        AdStats stats = AdManager.getInstance().getStats();
        int requested = stats.requested, filled = stats.filled, failed = stats.failed;
        // Rows of source code, format code and the adapter class that create is expected to pick
        // for that pair.
        String[][] expected = {{"1", "3", "FacebookInterstitialAdapter"}, {"1", "2", "FacebookNativeAdapter"},
                {"1", "5", "FacebookNativeBannerAdapter"}, {"1", "4", "FacebookNativeFeedAdapter"},
                {"2", "3", "AppnextInterstitialAdapter"}, {"2", "1", "AppnextBannerAdapter"},
                {"2", "2", "AppnextNativeAdapter"}, {"4", "3", "DfpInterstitialAdapter"},
                {"4", "1", "DfpBannerAdapter"}, {"6", "3", "MoPubInterstitialAdapter"},
                {"6", "1", "MoPubBannerAdapter"}};
        List<AdEntity> ads = new ArrayList<>();
        for (String[] e : expected) ads.add(ad(e[2], Integer.parseInt(e[0]), Integer.parseInt(e[1]), 1));
        // Neither of these two extra entries is expected to load: 13 requested, 11 filled and 2
        // failed.
        ads.add(ad("applovin", 3, 3, 1));
        ads.add(ad("", 1, 3, 1));
        TestAds.init(ads.toArray(new AdEntity[0]));

        assertEquals(13, stats.requested - requested);
        assertEquals(11, stats.filled - filled);
        assertEquals(2, stats.failed - failed);
        for (String[] e : expected) {
            AdAdapter ad = loader().getPreferredReadyAd(Integer.parseInt(e[0]), Integer.parseInt(e[1]));
            assertEquals(e[2], ad.getClass().getSimpleName());
        }
        // All four interstitials were taken in the loop above and the two failed entries never
        // became ready, so no format-3 ad is left.
        assertNull(loader().getReadyAd(3));
    }

    @Test(expected = RuntimeException.class)
    public void initRefusesAContextThatIsNotTheApplication() {
        AdPool pool = new AdPool();
        // A wrapper around the application is still not the application, so init is expected to
        // throw.
        pool.context = new ContextWrapper(RuntimeEnvironment.getApplication());
        AdSdk.init(pool);
    }

    @Test
    public void showAdDisplaysTheBestInterstitialAndHandsEachOutOnce() {
        TestAds.init(ad("an-int", 2, 3, 5), ad("dfp-int", 4, 3, 20));
        int shown = AdManager.getInstance().getStats().shown;
        AdManager.getInstance().showAdWithListener(listener);
        TestAds.idle();
        AdManager.getInstance().showAdWithListener(listener);
        TestAds.idle();

        assertEquals("dfp-int", shownId(0));
        assertEquals("dfp-int", shownId(1));
        // The same entry was shown twice through different adapter objects: the first was handed
        // out, and a new load of the DFP entry served the second.
        assertNotSame(results.get(0), results.get(1));
        assertEquals(2, AdManager.getInstance().getStats().shown - shown);
    }

    @Test
    public void showAdGivesNullWhenNoneIsReady() {
        TestAds.init(ad("", 4, 3, 20));
        AdManager.getInstance().showAdWithListener(listener);
        TestAds.idle();
        assertNull(results.get(0));
    }

    @Test
    public void withinTheShowIntervalTheFacebookInterstitialIsPreferred() {
        TestAds.settings(0, 60000);
        // recordShown marks a show now, so with a 60000 ms interval the next show falls inside it;
        // the Facebook interstitial is expected then, even though DFP has the higher eCPM of 20
        // against 5.
        AdManager.getInstance().recordShown();
        TestAds.init(ad("dfp-int", 4, 3, 20), ad("fb-int", 1, 3, 5));
        AdManager.getInstance().showAdWithListener(listener);
        TestAds.idle();
        assertEquals("fb-int", shownId(0));
    }

    @Test
    public void showAdWhenReadyGivesTheReadyAdAfterThreeSeconds() {
        TestAds.init(ad("mp-int", 6, 3, 20));
        AdManager.getInstance().showAdWhenReady(listener);
        // Nothing has arrived at 2900 ms; the ready ad arrives once 3000 ms have passed.
        TestAds.idleFor(2900);
        assertTrue(results.isEmpty());
        TestAds.idleFor(100);
        assertEquals("mp-int", shownId(0));
    }

    @Test
    public void showAdWhenReadyGivesNullAfterFiveSeconds() throws InterruptedException {
        TestAds.init();
        AdManager.getInstance().showAdWhenReady(listener);
        // Runs up to 100 rounds of 500 ms of looper idling plus a 100 ms real sleep, stopping at
        // the first result; with no entries, that result must be null.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            TestAds.idleFor(500);
            Thread.sleep(100);
        }
        assertNull(results.get(0));
    }

    @Test
    public void showAdInActivitySetsUpRewardedVideoAndKeepsTheShowInterval() {
        TestAds.init(ad("fb-feed", 1, 4, 1));
        TestAds.settings(0, 60000);
        // A show recorded just now, inside a 60000 ms interval, means the listener is expected to
        // get null even though the format-4 entry is loaded.
        AdManager.getInstance().recordShown();
        AdManager.getInstance().showAdInActivityWithListener(
                Robolectric.buildActivity(Activity.class).setup().get(), listener);
        TestAds.idle();
        assertTrue(AdSdk.isInitialized());
        assertNull(results.get(0));
    }

    @Test
    public void loadKeepsToTheLoadLimitInEcpmOrder() {
        AdPool pool = TestAds.init(ad("a", 4, 3, 1), ad("b", 4, 3, 2), ad("c", 4, 3, 3),
                ad("d", 4, 3, 4), ad("e", 4, 3, 5));
        for (String id : new String[]{"e", "d", "c"}) {
            // The three best of the five come out in eCPM order.
            assertEquals(id, loader().getReadyAd(3).getAdEntity().getPlacementId());
        }
        int requested = AdManager.getInstance().getStats().requested;
        loader().load(3);
        TestAds.idle();
        // The two entries still busy count against the limit, so load starts loadLimit minus two
        // requests, and e, free again, is the first one loaded.
        assertEquals(pool.loadLimit - 2, AdManager.getInstance().getStats().requested - requested);
        assertEquals("e", loader().getReadyAd(3).getAdEntity().getPlacementId());
    }

    @Test
    public void viewAdsShowTheirBoundViewInTheCallersContainerUntilReleased() {
        TestAds.init(ad("an-banner", 2, 1, 1), ad("fb-native", 1, 2, 1), ad("fb-nb", 1, 5, 1),
                ad("an-native", 2, 2, 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] expected = {{"1", "banner an-banner"}, {"2", "advertiser fb-native"},
                {"5", "advertiser fb-nb"}, {"2", "title an-native"}};
        for (String[] ad : expected) {
            FrameLayout container = new FrameLayout(activity);
            // Goes through the four view formats in turn, each into a new container; the expected
            // text is a label followed by the placement id.
            ViewAdAdapter adapter = (ViewAdAdapter) loader().getReadyAd(Integer.parseInt(ad[0]));
            adapter.setContainer(container);
            adapter.display();
            assertTrue(ad[1], hasText(container, ad[1]));
            adapter.close();
            // close is expected to leave the container empty.
            assertEquals(0, container.getChildCount());
        }
    }

    /**
     * Depth-first search: a TextView, and so also a Button, matches on its exact text, and a
     * ViewGroup matches when any of its children does.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
