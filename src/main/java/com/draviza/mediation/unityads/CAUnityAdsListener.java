/*
 * Callback through which CAUnityAdsManager hands on show start and finish per placement.
 */
package com.draviza.mediation.unityads;

import com.unity3d.ads.UnityAds;

public interface CAUnityAdsListener
{
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);
}
