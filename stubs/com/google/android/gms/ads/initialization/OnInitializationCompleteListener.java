// Stand-in for the Google Mobile Ads SDK, an ad service not to be had here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener
{
    void onInitializationComplete(InitializationStatus initializationStatus);
}
