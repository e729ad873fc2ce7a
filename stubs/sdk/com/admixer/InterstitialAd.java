/*
 * Stand-in for the AdMixer SDK's interstitial ad: MainActivity only declares a field of this type
 * and never uses it.
 */
package com.admixer;

public class InterstitialAd {
}
