/*
 * Checks how AdManager.loadAdsFromConfig chooses between the remote and local configs, starting
 * from a pool with one entry. REMOTE holds two interstitials, an eCPM-5 Appnext one and an eCPM-50
 * DFP one, plus timing values; LOCAL holds one MoPub interstitial. The tests cover the normal
 * path, a disabled remote, a malformed remote and a malformed local config with no remote.
 */
package com.android.source;

import com.android.source.util.AdConfigStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.android.source.TestAds.ad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static final String REMOTE = "{\"startDelay\": 10000, \"showInterval\": 30000, \"ads\": ["
            + "{\"placementId\": \"low\", \"adSource\": 2, \"adFormat\": 3, \"ecpm\": 5},"
            + "{\"placementId\": \"high\", \"adSource\": 4, \"adFormat\": 3, \"ecpm\": 50}]}";
    private static final String LOCAL = "{\"ads\": ["
            + "{\"placementId\": \"local\", \"adSource\": 6, \"adFormat\": 3, \"ecpm\": 1}]}";

    private AdPool pool;

    @Before
    public void setUp() {
        pool = TestAds.init(ad("old", 1, 3, 7));
    }

    @Test
    public void remoteConfigReplacesThePoolInEcpmOrderLoadsItAndStoresItsSettings() {
        AdManager.getInstance().loadAdsFromConfig(REMOTE, LOCAL);
        TestAds.idle();

        List<AdEntity> ads = pool.getAllAds();
        assertEquals(2, ads.size());
        assertEquals("high", ads.get(0).getPlacementId());
        assertEquals("low", ads.get(1).getPlacementId());
        assertEquals(10000, AdConfigStore.getInstance().getStartDelay());
        assertEquals(30000, AdConfigStore.getInstance().getShowInterval());
        // The DFP entry, the one with the higher eCPM, is what the loader hands out after loading.
        assertEquals("high", AdManager.getInstance().getLoader().getReadyAd(3).getAdEntity().getPlacementId());
        // The names come from AdLogUtil: source 4 prints as dfp and format 3 as interstitial.
        assertEquals("AdsEntity{placementId='high', AdSource=dfp, adFormat=interstitial, ecpm=50}",
                ads.get(0).toString());
    }

    @Test
    public void remoteDisabledTakesLocalAdsButRemoteSettings() {
        pool.remoteDisabled = true;
        AdManager.getInstance().loadAdsFromConfig(REMOTE, LOCAL);

        assertEquals("local", pool.getAllAds().get(0).getPlacementId());
        assertEquals(1, pool.getAllAds().size());
        // The ads come from LOCAL, but the timing values still come from REMOTE.
        assertEquals(30000, AdConfigStore.getInstance().getShowInterval());
    }

    @Test
    public void malformedRemoteFallsBackToLocalAdsAndDefaultSettings() {
        // Non-zero values are set first, so the zeros asserted below show that the failed remote
        // parse reset the settings to their defaults.
        TestAds.settings(10000, 30000);
        AdManager.getInstance().loadAdsFromConfig("{not json", LOCAL);

        assertEquals("local", pool.getAllAds().get(0).getPlacementId());
        assertEquals(0, AdConfigStore.getInstance().getStartDelay());
        assertEquals(0, AdConfigStore.getInstance().getShowInterval());
    }

    @Test
    public void malformedLocalWithoutRemoteKeepsThePool() {
        // The local entry has no adSource, so parseLocalAds throws and the starting pool stays.
        AdManager.getInstance().loadAdsFromConfig(null, "{\"ads\": [{\"placementId\": \"x\"}]}");

        assertEquals("old", pool.getAllAds().get(0).getPlacementId());
        assertEquals(1, pool.getAllAds().size());
    }

    @Test
    public void theAppsMainProcessIsTheAdsProcess() {
        assertTrue(AdSdk.isInAdsProcess(RuntimeEnvironment.getApplication()));
    }
}
