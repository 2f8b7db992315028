/*
 * Stages of an ad load, the type of AdNetwork's isAdLoaded.
 */
package com.draviza.mediation.constants;

public enum RequestState
{
    Requested,
    Completed,
    Failed
}
