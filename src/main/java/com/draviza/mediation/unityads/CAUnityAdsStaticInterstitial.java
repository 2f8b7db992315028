/*
 * Connects Unity Ads interstitials on one fixed placement to the DraviZa mediation layer.
 * initialize registers this adapter with the shared CAUnityAdsManager and starts the SDK if the
 * manager is not yet running. requestAd then does one of three things: it reports failure when the
 * adapter is not initialized, queues a single pending request while the SDK is still starting, or
 * loads the ad straight away. Load results come back through the IUnityAdsLoadListener callbacks,
 * and start and finish events come through CAUnityAdsListener, each forwarded to DraviZa.
 * onAdNetworkInitialized replays the queued request or fails it.
 */
package com.draviza.mediation.unityads;

import android.app.Activity;
import android.text.TextUtils;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads adapter for static interstitials. It serves one fixed placement and reports load, show
 * and close events to DraviZa.
 */
public class CAUnityAdsStaticInterstitial extends AdNetwork implements IUnityAdsLoadListener, CAUnityAdsListener, AdNetworkInitializeListener
{

    /**
     * The one placement id used for loading, for readiness checks and for filtering start and
     * finish events.
     */
    private String interstitialPlacementId = "static";

    @Override
    public boolean initialize(boolean isConsentGiven, Activity activity)
    {

        // An appID that is empty, or that is "-1" after trimming, is rejected without registering,
        // and the current flag is returned unchanged.
        if(TextUtils.isEmpty(adIDs.get("appID")) || adIDs.get("appID").trim().equals("-1"))
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"initialize","Failed to call initialize",adIDs.get("appID"));
            return isInitialized;
        }
        // Once this succeeds, later calls skip registration, so the listener is not added to the
        // manager twice.
        if(!isInitialized)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"initialize","called ",adIDs.get("appID"));
            CAUnityAdsManager.Instance().addListener(this);
            isInitialized=true;

            // The manager is shared, so this adapter starts the SDK, passing itself as the
            // callback, only when no one has started it yet.
            if(!CAUnityAdsManager.Instance().isInitialized())
                CAUnityAdsManager.Instance().initialize(activity,adIDs.get("appID"),this);
        }



        return isInitialized;
    }

    @Override
    public boolean isInitialized()
    {
        // The adapter flag is set before the SDK finishes starting, so both flags must hold for
        // this to return true.
        return isInitialized && CAUnityAdsManager.Instance().isInitialized();
    }

    @Override
    public void requestAd(PlaceholderName placeholderName)
    {
        if(!isInitialized)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO, getClass().getSimpleName(), "requestAd", networkName  + " not initialized", "");
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
            return;
        }
        if(!CAUnityAdsManager.Instance().isInitialized())
        {
            // The SDK is still starting up; the request is replayed from onAdNetworkInitialized
            CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"requestAd","adding in pending ","");
            // There is only one pending slot, so a second request made during startup replaces the
            // placeholder stored by the first.
            pendingRequest.isPending = true;
            pendingRequest.placeholderName=placeholderName;
            return;
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"requestAd","called ",adIDs.get("appID"));
        // The state is marked Requested here, and the load callbacks move it to Completed or
        // Failed.
        isAdLoaded = RequestState.Requested;
        UnityAds.load(interstitialPlacementId, this);
    }

    @Override
    public boolean showAd(Activity activity)
    {
        // When the placement is not ready this returns false and does not notify DraviZa, so the
        // caller must handle it.
        if (UnityAds.isReady(interstitialPlacementId))
        {
            UnityAds.show(activity, interstitialPlacementId);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName)
    {
        if (UnityAds.isReady(interstitialPlacementId))
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId)
    {
        isAdLoaded = RequestState.Completed;
        DraviZa.Instance().onAdLoadSuccess(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
    {

        isAdLoaded = RequestState.Failed;
        DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
    }

    @Override
    public void onUnityAdsStart(String placementId)
    {
        // Events arrive through the shared manager listener, so they are forwarded only for this
        // adapter's placement.
        if(placementId.equals(interstitialPlacementId))
        {
            DraviZa.Instance().onAdShowSuccess(AdNetworkName.UNITYADSSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
    {
        if(placementId.equals(interstitialPlacementId)) {
            DraviZa.Instance().onAdClosed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
        }
    }

    @Override
    public void onAdNetworkInitialized(boolean success)
    {
        // The flag is cleared before the replay, so a replayed requestAd that finds the SDK still
        // starting can queue the request again.
        if(pendingRequest.isPending)
        {
            pendingRequest.isPending = false;
            if(success)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO,getClass().getSimpleName(),"onNetworkManagerInitialized","requestAd called for pending placeholder ","" + pendingRequest.placeholderName);
                requestAd(pendingRequest.placeholderName);
            }
            else
            {
                // If the SDK failed to start, the queued request is reported as a load failure so
                // DraviZa is not left waiting.
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.UNITYADSSTATICINTERSTITIAL, AdFormat.STATICINTERSTITIAL);
            }
        }
    }
}
