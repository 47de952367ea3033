// Stand-in for the ad SDK's init status, which is not had here.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's version is an interface giving adapter statuses.
 */
public class InitializationStatus {
}
