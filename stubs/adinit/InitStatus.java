// Stand-in for the ad SDK's init status, which is not had here.
package adinit;

public class InitStatus {
}
