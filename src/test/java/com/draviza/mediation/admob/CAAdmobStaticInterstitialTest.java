/*
 * Checks the AdMob interstitial adapter through the events DraviZa passes on: setup, load, show
 * and click with valid ids, a load failure for a malformed ad unit id, and refusal of bad ids
 * before any request.
 */
package com.draviza.mediation.admob;

import static com.draviza.mediation.constants.PlaceholderName.DEFAULT;
import static org.junit.Assert.*;

import com.draviza.mediation.AdapterTestBase;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Set;

public class CAAdmobStaticInterstitialTest extends AdapterTestBase
{
    /**
     * Suffix of each recorded AdMob event: a space, the network name, a space and the format.
     */
    private static final String ADMOB = " ADMOBSTATICINTERSTITIAL STATICINTERSTITIAL";

    private static CAAdmobStaticInterstitial adapter(String appID, String adUnitID)
    {
        CAAdmobStaticInterstitial adapter = new CAAdmobStaticInterstitial();
        adapter.adIDs.put("appID", appID);
        adapter.adIDs.put("adUnitID", adUnitID);
        return adapter;
    }

    // AdMob's setup starts once a JVM: steps in order.
    @Test
    public void setsUpLoadsAndShows()
    {
        CAAdmobStaticInterstitial adapter = adapter("ca-app-pub-1~2", "ca-app-pub-1/3");
        adapter.addAdmobTestDevice("device-1");
        assertTrue(adapter.initialize(true, activity));
        adapter.requestAd(DEFAULT);
        // Setup and load results wait on the main looper until idle().
        assertTrue(events.isEmpty());
        idle();
        assertEquals(List.of("onAdLoadSuccess" + ADMOB), events);
        assertTrue(adapter.isAdAvailable(DEFAULT));
        assertTrue(ShadowLog.getLogsForTag("DraviZa").get(0).msg.contains("onAdLoadSuccess"));
        // The emulator id is expected because initialize was called with true.
        assertEquals(Set.of("device-1", AdRequest.DEVICE_ID_EMULATOR), CAAdmob.Instance().createAdRequest(activity).getTestDevices());

        assertTrue(adapter.showAd(activity));
        idle();
        // Plays a user tap, which the adapter is expected to pass on as onAdClick.
        adapter.mInterstitialAd.getAdListener().onAdLeftApplication();
        assertEquals(List.of("onAdLoadSuccess" + ADMOB, "onAdShowSuccess" + ADMOB, "onAdClosed" + ADMOB, "onAdClick" + ADMOB), events);

        // unit-3 lacks the ca-app-pub-digits/digits form, so setup succeeds but the load fails.
        CAAdmobStaticInterstitial wrongUnit = adapter("ca-app-pub-1~2", "unit-3");
        assertTrue(wrongUnit.initialize(true, activity));
        wrongUnit.requestAd(DEFAULT);
        idle();
        // events keeps the four earlier entries, so the failure is the fifth.
        assertEquals("onAdLoadFailed" + ADMOB, events.get(4));
        assertFalse(wrongUnit.isAdAvailable(DEFAULT));
    }

    @Test
    public void refusesBadIdsAndCallsBeforeSetup()
    {
        assertFalse(adapter("-1", "ca-app-pub-1/3").initialize(true, activity));
        CAAdmobStaticInterstitial adapter = adapter("ca-app-pub-1~2", "");
        assertFalse(adapter.initialize(true, activity));
        adapter.requestAd(DEFAULT);
        assertEquals(List.of("onAdLoadFailed" + ADMOB), events);
        assertFalse(adapter.showAd(activity));
    }
}
