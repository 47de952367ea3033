// Stand-in for the ad SDK's show error, which is not had here.
package adevents;

public class AdShowError {
}
