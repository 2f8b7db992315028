/*
 * Callback through which a network's setup reports success or failure.
 */
package com.draviza.mediation.listeners;

public interface AdNetworkInitializeListener
{
    void onAdNetworkInitialized(boolean isSuccess);
}
