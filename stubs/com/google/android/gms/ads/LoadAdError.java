// Stand-in for the ad SDK's load error, which is not had here.
package com.google.android.gms.ads;

/**
 * The SDK's LoadAdError extends AdError; this one does not.
 */
public class LoadAdError {
}
