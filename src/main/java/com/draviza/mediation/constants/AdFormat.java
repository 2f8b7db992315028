/*
 * Ad format reported with each DraviZa event; static interstitial only.
 */
package com.draviza.mediation.constants;

public enum AdFormat
{
    STATICINTERSTITIAL
}
