/*
 * Process-wide relay from ad adapters to the game: each event method logs one info line through
 * CALogManager, then passes the same network and format to the one listener given to setListener.
 * A later setListener call replaces the earlier listener, and with none set events are only
 * logged.
 */
package com.draviza.mediation;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.listeners.DraviZaListener;

public class DraviZa
{
    private static final DraviZa instance = new DraviZa();
    private DraviZaListener listener;

    public static DraviZa Instance()
    {
        return instance;
    }

    public void setListener(DraviZaListener listener)
    {
        this.listener = listener;
    }

    public void onAdLoadSuccess(AdNetworkName adNetworkName, AdFormat adFormat)
    {
        log("onAdLoadSuccess", adNetworkName, adFormat);
        if(listener != null) listener.onAdLoadSuccess(adNetworkName, adFormat);
    }

    public void onAdLoadFailed(AdNetworkName adNetworkName, AdFormat adFormat)
    {
        log("onAdLoadFailed", adNetworkName, adFormat);
        if(listener != null) listener.onAdLoadFailed(adNetworkName, adFormat);
    }

    public void onAdShowSuccess(AdNetworkName adNetworkName, AdFormat adFormat)
    {
        log("onAdShowSuccess", adNetworkName, adFormat);
        if(listener != null) listener.onAdShowSuccess(adNetworkName, adFormat);
    }

    public void onAdClosed(AdNetworkName adNetworkName, AdFormat adFormat)
    {
        log("onAdClosed", adNetworkName, adFormat);
        if(listener != null) listener.onAdClosed(adNetworkName, adFormat);
    }

    public void onAdClick(AdNetworkName adNetworkName, AdFormat adFormat)
    {
        log("onAdClick", adNetworkName, adFormat);
        if(listener != null) listener.onAdClick(adNetworkName, adFormat);
    }

    private void log(String method, AdNetworkName adNetworkName, AdFormat adFormat)
    {
        // The tag is the simple class name, DraviZa, which the AdMob test searches for; a load
        // success from AdMob reads "onAdLoadSuccess: ADMOBSTATICINTERSTITIAL STATICINTERSTITIAL".
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), method, adNetworkName + " ", String.valueOf(adFormat));
    }
}
