/*
 * Process-wide bridge to the Unity Ads SDK: initialize registers this object as the SDK's show
 * listener and setup listener, setup success sets isInitialized, the outcome goes to the listener
 * from the latest initialize call, and each show start and finish is copied to every added
 * CAUnityAdsListener. The SDK answers later, so isInitialized stays false until
 * onInitializationComplete runs.
 */
package com.draviza.mediation.unityads;

import android.app.Activity;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class CAUnityAdsManager implements IUnityAdsListener, IUnityAdsInitializationListener
{
    private static final CAUnityAdsManager instance = new CAUnityAdsManager();
    private final List<CAUnityAdsListener> listeners = new ArrayList<>();
    private AdNetworkInitializeListener initializeListener;
    private boolean isInitialized = false;

    public static CAUnityAdsManager Instance()
    {
        return instance;
    }

    public boolean isInitialized()
    {
        return isInitialized;
    }

    public void addListener(CAUnityAdsListener listener)
    {
        listeners.add(listener);
    }

    public void initialize(Activity activity, String gameID, AdNetworkInitializeListener listener)
    {
        // Overwritten on each call, so only the latest caller hears the setup result.
        initializeListener = listener;
        UnityAds.addListener(this);
        UnityAds.initialize(activity, gameID, this);
    }

    @Override
    public void onInitializationComplete()
    {
        isInitialized = true;
        initializeListener.onAdNetworkInitialized(true);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message)
    {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "onInitializationFailed", error + " ", message);
        // isInitialized stays false, so isInitialized() keeps reporting no setup after a failure.
        initializeListener.onAdNetworkInitialized(false);
    }

    @Override
    public void onUnityAdsStart(String placementId)
    {
        // Each listener hears every placement's events, not only its own, and one added twice
        // hears each event twice.
        for(CAUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
    {
        for(CAUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, finishState);
    }
}
