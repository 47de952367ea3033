// Stand-in for the ad SDK's interstitial load callback, which is not had here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/**
 * The SDK's version is an abstract class, not an interface.
 */
public interface AdManagerInterstitialAdLoadCallback {
    void onAdLoaded(AdManagerInterstitialAd ad);

    void onAdFailedToLoad(LoadAdError error);
}
