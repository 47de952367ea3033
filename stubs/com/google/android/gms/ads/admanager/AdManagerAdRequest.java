// Stand-in for the ad SDK's ad request, which is not had here.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    /**
     * This builder has no request options.
     */
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
