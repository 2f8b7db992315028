// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps only test device ids; build passes the builder's own set, not a copy.
 */
public class AdRequest
{
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices)
    {
        this.testDevices = testDevices;
    }

    public Set<String> getTestDevices()
    {
        return testDevices;
    }

    public static class Builder
    {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId)
        {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(testDevices);
        }
    }
}
