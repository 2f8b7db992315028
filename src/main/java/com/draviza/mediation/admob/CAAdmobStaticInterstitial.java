/*
 * Wraps an AdMob static interstitial as a mediation AdNetwork. initialize checks the app and ad
 * unit IDs and starts the shared CAAdmob setup if it is not already initialized. requestAd builds
 * a fresh InterstitialAd and loads it on the main thread, and showAd displays it. A request made
 * after local setup but before CAAdmob is ready is held in pendingRequest and replayed by
 * onAdNetworkInitialized. The inner listener turns SDK callbacks into DraviZa events and updates
 * isAdLoaded, which isAdAvailable reads.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class CAAdmobStaticInterstitial extends AdNetwork implements AdNetworkInitializeListener
{

    /**
     * Replaced by a new instance on each completed requestAd call; it stays null until then, so
     * showAd returns false before the first request.
     */
    InterstitialAd mInterstitialAd = null;
    Activity activity;

    @Override
    public boolean initialize(boolean isTestMode, Activity activity ) {
        this.activity = activity;

        // Both IDs must pass isValidId; otherwise the method only logs and returns the current
        // isInitialized, which is still false on a first call.
        if(isValidId(adIDs.get("appID")) && isValidId(adIDs.get("adUnitID"))) {
            // isInitialized is set before CAAdmob finishes, so it means this wrapper is
            // configured, not that the SDK is ready.
            if(isInitialized == false) {
                CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "initialize","ADUNIT_ID ",adIDs.get("adUnitID"));
                isInitialized = true;
                if(CAAdmob.Instance().isInitialized() == false)
                {
                    // Passing this as the listener makes onAdNetworkInitialized run when the
                    // shared setup reports its result.
                    CAAdmob.Instance().initialize(activity,adIDs.get("appID"),isTestMode,this);
                }
            }
        }
        else{
            CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "initialize","Failed to call initialize",adIDs.get("appID"));
        }
        return isInitialized;
    }
    @Override
    public boolean isInitialized() {
        // Both the local flag and CAAdmob must be ready; requestAd uses the gap between the two to
        // choose between failing and queuing.
        return (isInitialized && CAAdmob.Instance().isInitialized());
    }


    @Override
    public void requestAd(PlaceholderName placeholderName)
    {
        // initialize never accepted the IDs, so the request fails at once instead of being queued.
        if(isInitialized == false)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "requestAd",networkName + " not initialized","");
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
            return ;
        }
        else if(isInitialized()  == false)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "requestAd","adding in pending ","");
            // Only one pending request is held, so a later call before CAAdmob is ready overwrites
            // the earlier placeholder.
            pendingRequest.isPending = true;
            pendingRequest.placeholderName = placeholderName;
            return;
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "requestAd","called ","");
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(adIDs.get("adUnitID"));
        mInterstitialAd.setAdListener(new AdMobInterstitialAdListener());
        // Set before loading so that isAdAvailable reports false until onAdLoaded sets Completed.
        isAdLoaded = RequestState.Requested;

        // Loads directly when already on the main thread; otherwise the load is posted to the main
        // looper and starts after requestAd returns.
        if(Looper.getMainLooper().getThread() == Thread.currentThread())
        {
            mInterstitialAd.loadAd(CAAdmob.Instance().createAdRequest(activity));
        }
        else
        {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Load has to run on the main thread
                    mInterstitialAd.loadAd(CAAdmob.Instance().createAdRequest(activity));
                }
            });
        }
    }

    @Override
    public boolean showAd(Activity activity)
    {
        if(mInterstitialAd != null)
        {
            if(Looper.getMainLooper().getThread() == Thread.currentThread())
            {
                mInterstitialAd.show();
            }
            else
            {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Show has to run on the main thread
                        mInterstitialAd.show();
                    }
                });
            }
            // Returns true whenever an InterstitialAd exists, whatever isAdLoaded holds; a posted
            // show may run after this returns.
            return true;
        }
        return false;
    }
    @Override
    public boolean isAdAvailable(PlaceholderName placeholderName)
    {
        // The placeholder name is not used; availability depends only on the state of the last
        // request.
        return (mInterstitialAd!=null && isAdLoaded == RequestState.Completed);
    }

    public void addAdmobTestDevice(String deviceId)
    {
        CAAdmob.Instance().addAdmobTestDevice(deviceId );
    }

    ////////////////////////// ADMOB CLASS METHODS
    private class AdMobInterstitialAdListener extends AdListener
    {
        public void onAdClosed() {
            DraviZa.Instance().onAdClosed(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }

        public void onAdLeftApplication() {
            // Leaving the application is reported to DraviZa as a click.
            DraviZa.Instance().onAdClick(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }

        public void onAdLoaded() {
            isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }

        public void onAdFailedToLoad(int errorCode) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "onAdLoadFailed Callback","Failed to load ad with error",errorCode+"");
            // Failed keeps isAdAvailable false until a new request succeeds.
            isAdLoaded = RequestState.Failed;
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }

        public void onAdOpened() {
            // Opening the ad is reported as a successful show.
            DraviZa.Instance().onAdShowSuccess(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
        }
    }

    /// DELEGATE METHOD FOR NETWORK MANAGER INITIALIZED
    public void onAdNetworkInitialized(boolean isSuccess)
    {
        // Acts only when requestAd queued a request; the flag is cleared first, so the queued
        // request is handled once.
        if(pendingRequest.isPending)
        {
            pendingRequest.isPending = false;
            if(isSuccess)
            {
                CALogManager.Instance().Log(CALogManager.LogType.INFO,this.getClass().getSimpleName(), "onNetworkManagerInitialized","requestAd called for pending placeholder ",String.valueOf(pendingRequest.placeholderName));
                requestAd(pendingRequest.placeholderName);
            }
            else
            {
                // When the shared setup fails, the queued request is reported as a load failure.
                DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBSTATICINTERSTITIAL,AdFormat.STATICINTERSTITIAL);
            }
        }
    }


    @Override
    public String getSdkVersion() {
        // A fixed string; it is not read from the SDK at runtime.
        return "19.8.0";
    }
}
