// Stand-in for the ad SDK's show error, which is not had here.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's AdError carries a code and message.
 */
public class AdError {
}
