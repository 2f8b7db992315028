// Stand-in for the Unity Ads SDK, an ad service not to be had here.
package com.unity3d.ads;

public interface IUnityAdsListener
{
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);
}
