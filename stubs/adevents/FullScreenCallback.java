// Stand-in for the ad SDK's full-screen ad callback, which is not had here.
package adevents;

public interface FullScreenCallback {
    void onAdDismissed();

    void onAdFailedToShow(AdShowError error);

    void onAdShown();
}
