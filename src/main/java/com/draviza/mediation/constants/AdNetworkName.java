/*
 * Names the adapter that raised a DraviZa event, one per network.
 */
package com.draviza.mediation.constants;

public enum AdNetworkName
{
    ADMOBSTATICINTERSTITIAL,
    UNITYADSSTATICINTERSTITIAL
}
