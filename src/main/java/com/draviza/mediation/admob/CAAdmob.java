/*
 * Process-wide AdMob state for the adapters: initialize starts MobileAds and tells the listener
 * when its completion callback fires, and createAdRequest builds requests from the test mode and
 * all test devices added so far.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class CAAdmob
{
    private static final CAAdmob instance = new CAAdmob();
    private final List<String> testDevices = new ArrayList<>();
    private boolean isInitialized = false;
    private boolean isTestMode = false;

    public static CAAdmob Instance()
    {
        return instance;
    }

    public boolean isInitialized()
    {
        return isInitialized;
    }

    public void initialize(Activity activity, String appID, boolean isTestMode, AdNetworkInitializeListener listener)
    {
        this.isTestMode = isTestMode;
        MobileAds.initialize(activity, initializationStatus -> {
            // Set only inside the callback, so isInitialized() reads false until the SDK reports
            // completion.
            isInitialized = true;
            listener.onAdNetworkInitialized(true);
        });
    }

    public AdRequest createAdRequest(Activity activity)
    {
        AdRequest.Builder builder = new AdRequest.Builder();
        if(isTestMode) builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        // Devices are never cleared, so each one added appears in every later request, alongside
        // the emulator id when test mode is on.
        for(String deviceId : testDevices) builder.addTestDevice(deviceId);
        return builder.build();
    }

    public void addAdmobTestDevice(String deviceId)
    {
        testDevices.add(deviceId);
    }
}
