// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean isLoaded = false;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    /** For a test that plays the user tapping the ad. */
    public AdListener getAdListener()
    {
        return adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        handler.post(() -> {
            isLoaded = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
            if(isLoaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(1);
        });
    }

    public void show()
    {
        if(!isLoaded) return;
        isLoaded = false;
        handler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
