// Stand-in for the install-referrer client's listener; the referrer service is the store app's.
package referrer;

public interface ReferrerStateListener {
    void onSetupFinished(int responseCode);

    void onDisconnected();
}
