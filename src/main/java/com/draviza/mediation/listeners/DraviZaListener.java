/*
 * Game-side callback: DraviZa forwards each ad event here with the raising adapter's network name
 * and the ad format.
 */
package com.draviza.mediation.listeners;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;

public interface DraviZaListener
{
    void onAdLoadSuccess(AdNetworkName adNetworkName, AdFormat adFormat);

    void onAdLoadFailed(AdNetworkName adNetworkName, AdFormat adFormat);

    void onAdShowSuccess(AdNetworkName adNetworkName, AdFormat adFormat);

    void onAdClosed(AdNetworkName adNetworkName, AdFormat adFormat);

    void onAdClick(AdNetworkName adNetworkName, AdFormat adFormat);
}
