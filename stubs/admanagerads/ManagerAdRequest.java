// Stand-in for the ad SDK's ad request, which is not had here.
package admanagerads;

public class ManagerAdRequest {
    public static class Builder {
        public ManagerAdRequest build() {
            return new ManagerAdRequest();
        }
    }
}
