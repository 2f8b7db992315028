/*
 * Checks the Unity Ads interstitial adapter through the events DraviZa passes on: setup, load,
 * show and close with a numeric game id, that a shown ad is used up, and refusal of bad ids;
 * adapter() and UNITY are shared with the setup failure test.
 */
package com.draviza.mediation.unityads;

import static com.draviza.mediation.constants.PlaceholderName.DEFAULT;
import static org.junit.Assert.*;

import com.draviza.mediation.AdapterTestBase;
import com.unity3d.ads.UnityAds;

import org.junit.Test;

import java.util.List;

public class CAUnityAdsStaticInterstitialTest extends AdapterTestBase
{
    static final String UNITY = " UNITYADSSTATICINTERSTITIAL STATICINTERSTITIAL";

    static CAUnityAdsStaticInterstitial adapter(String gameID)
    {
        CAUnityAdsStaticInterstitial adapter = new CAUnityAdsStaticInterstitial();
        adapter.adIDs.put("appID", gameID);
        return adapter;
    }

    // The SDK starts once a JVM: steps in order.
    @Test
    public void setsUpLoadsAndShows()
    {
        CAUnityAdsStaticInterstitial adapter = adapter("1234567");
        assertTrue(adapter.initialize(true, activity));
        adapter.requestAd(DEFAULT);
        assertTrue(events.isEmpty());
        idle();
        assertEquals(List.of("onAdLoadSuccess" + UNITY), events);
        assertTrue(adapter.isAdAvailable(DEFAULT));

        assertTrue(adapter.showAd(activity));
        // Raises a finish for placement rewardedVideo directly before idle(); the expected list
        // still holds a single onAdClosed.
        CAUnityAdsManager.Instance().onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
        idle();
        assertEquals(List.of("onAdLoadSuccess" + UNITY, "onAdShowSuccess" + UNITY, "onAdClosed" + UNITY), events);
        // Showing used up the loaded ad, so it is no longer available and a second show is
        // refused.
        assertFalse(adapter.isAdAvailable(DEFAULT));
        assertFalse(adapter.showAd(activity));
    }

    @Test
    public void refusesBadIdsAndCallsBeforeSetup()
    {
        assertFalse(adapter("-1").initialize(true, activity));
        CAUnityAdsStaticInterstitial adapter = adapter("");
        assertFalse(adapter.initialize(true, activity));
        // With setup refused, the request reports onAdLoadFailed at once, without idle().
        adapter.requestAd(DEFAULT);
        assertEquals(List.of("onAdLoadFailed" + UNITY), events);
    }
}
