// Stand-in for the Unity Ads SDK, an ad service not to be had here.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds
{
    /**
     * Only COMPLETED exists in this stub; the real Unity Ads FinishState also has ERROR and
     * SKIPPED.
     */
    public enum FinishState { COMPLETED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean isInitialized = false;

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener)
    {
        post(() -> {
            if(gameId != null && gameId.matches("\\d+"))
            {
                isInitialized = true;
                listener.onInitializationComplete();
            }
            else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "invalid game id " + gameId);
        });
    }

    public static void addListener(IUnityAdsListener listener)
    {
        listeners.add(listener);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener)
    {
        post(() -> {
            if(isInitialized)
            {
                readyPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
            else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
        });
    }

    public static boolean isReady(String placementId)
    {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId)
    {
        if(!readyPlacements.remove(placementId)) return;
        post(() -> {
            for(IUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
            // Every show ends as COMPLETED here, where the real SDK can report a skip or an error.
            for(IUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    private static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
