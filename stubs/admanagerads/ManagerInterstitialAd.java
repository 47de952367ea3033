// Stand-in for the ad SDK's interstitial, which is not had here: each load gives a new ad, and
// showing one reports it shown; both answer later, on the main thread.
package admanagerads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.FullScreenCallback;

public class ManagerInterstitialAd {
    private FullScreenCallback callback;

    public static void load(Context context, String unitId, ManagerAdRequest request, ManagerInterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ManagerInterstitialAd()));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShown();
            }
        });
    }
}
