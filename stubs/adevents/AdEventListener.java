// Stand-in for the ad SDK's banner listener, which is not had here.
package adevents;

public interface AdEventListener {
    void onAdLoaded();
}
