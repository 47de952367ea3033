// Stand-in for the ad SDK's interstitial load callback, which is not had here.
package admanagerads;

import adevents.AdLoadError;

public interface ManagerInterstitialLoadCallback {
    void onAdLoaded(ManagerInterstitialAd ad);

    void onAdFailedToLoad(AdLoadError error);
}
