package com.ixvibex.voice.translator.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvibex.voice.translator.ConstantUtil.Constant;

/**
 * One interstitial ad for the whole app: loaded ahead, shown when asked and loaded again after it
 * is closed, which is also when the close listener hears of it.
 */
public class InterstitialAdSingleton {

    private static InterstitialAdSingleton instance;
    private final InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialCloseListener;

    private InterstitialAdSingleton(Context context) {
        // Uses the application context so that the single app-wide ad is not tied to whichever
        // activity asked for it first.
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(Constant.Credentials.ADMOB_INTERSTITIAL_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The listener hears of the close before the next ad is requested. With no
                // listener set, only the reload happens.
                if (interstitialCloseListener != null)
                    interstitialCloseListener.adClosed();
                firstInterstitialLoad();
            }
        });
    }

    public static synchronized InterstitialAdSingleton getInstance(Context context) {
        if (instance == null)
            instance = new InterstitialAdSingleton(context);
        return instance;
    }

    public void firstInterstitialLoad() {
        if (!interstitialAd.isLoaded())
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialCloseListener(InterstitialAdListener interstitialCloseListener) {
        this.interstitialCloseListener = interstitialCloseListener;
    }

    /**
     * Shows the ad when one has loaded; otherwise asks for one for the next time.
     */
    public void showInterstitial() {
        // An ad that was not ready is never shown late. This call only starts a load, and a later
        // call shows the ad.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            firstInterstitialLoad();
    }
}
