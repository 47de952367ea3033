// Stand-in for the ad SDK's banner listener, which is not had here.
package com.google.android.gms.ads;

/**
 * One method here; the SDK's AdListener is an abstract class.
 */
public interface AdListener {
    void onAdLoaded();
}
