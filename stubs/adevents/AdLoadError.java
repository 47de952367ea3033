// Stand-in for the ad SDK's load error, which is not had here.
package adevents;

public class AdLoadError {
}
