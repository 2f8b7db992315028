package com.draviza.mediation.unityads;

import static com.draviza.mediation.constants.PlaceholderName.DEFAULT;
import static org.junit.Assert.*;

import com.draviza.mediation.AdapterTestBase;

import org.junit.Test;

import java.util.List;

// A JVM of its own (one a test class), since the SDK's setup fails here.
public class CAUnityAdsSetupFailureTest extends AdapterTestBase
{
    @Test
    public void parkedRequestFailsWithTheSetup()
    {
        CAUnityAdsStaticInterstitial adapter = CAUnityAdsStaticInterstitialTest.adapter("game-1");
        assertTrue(adapter.initialize(true, activity));
        adapter.requestAd(DEFAULT);
        idle();
        assertEquals(List.of("onAdLoadFailed" + CAUnityAdsStaticInterstitialTest.UNITY), events);
    }
}
