// Stand-in for the ad SDK's init listener, which is not had here.
package adinit;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
