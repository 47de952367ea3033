// Stand-in for the ad SDK's banner view, which is not had here: a grey strip whose ad loads at once.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import adevents.AdEventListener;
import admanagerads.ManagerAdRequest;

public class AdManagerAdView extends View {
    private AdEventListener listener;

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** The listener hears of the load later, on the main thread, as the SDK tells it. */
    public void loadAd(ManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }
}
