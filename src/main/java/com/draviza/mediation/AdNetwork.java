/*
 * Base type for an ad network adapter: callers fill adIDs, then call initialize, requestAd,
 * isAdAvailable and showAd in that order, as the example's play() does.
 */
package com.draviza.mediation;

import android.app.Activity;
import android.text.TextUtils;

import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;

import java.util.HashMap;

public abstract class AdNetwork
{
    public HashMap<String, String> adIDs = new HashMap<>();
    protected boolean isInitialized = false;
    protected RequestState isAdLoaded;
    protected String networkName = getClass().getSimpleName();
    protected PendingRequest pendingRequest = new PendingRequest();

    protected static class PendingRequest
    {
        public boolean isPending = false;
        public PlaceholderName placeholderName;
    }

    protected boolean isValidId(String id)
    {
        // Null, empty and any id that trims to -1 fail, so " -1 " is refused while "0" passes; the
        // emptiness test runs first so trim never sees null.
        return !TextUtils.isEmpty(id) && !id.trim().equals("-1");
    }

    public abstract boolean initialize(boolean flag, Activity activity);

    public abstract boolean isInitialized();

    public abstract void requestAd(PlaceholderName placeholderName);

    public abstract boolean showAd(Activity activity);

    public abstract boolean isAdAvailable(PlaceholderName placeholderName);

    public String getSdkVersion()
    {
        return "";
    }
}
