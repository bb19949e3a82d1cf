/*
 * Callback with a single method for reporting that an interstitial ad was closed.
 */
package com.ixvibex.voice.translator.Ads;

public interface InterstitialAdListener {

    void adClosed();
}
