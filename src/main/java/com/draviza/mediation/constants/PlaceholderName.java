/*
 * Placement key for requestAd and isAdAvailable; DEFAULT is the only one.
 */
package com.draviza.mediation.constants;

public enum PlaceholderName
{
    DEFAULT
}
