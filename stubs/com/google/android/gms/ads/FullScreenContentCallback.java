// Stand-in for the ad SDK's full-screen ad callback, which is not had here.
package com.google.android.gms.ads;

/**
 * The SDK's FullScreenContentCallback is an abstract class, not an interface.
 */
public interface FullScreenContentCallback {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError error);

    void onAdShowedFullScreenContent();
}
