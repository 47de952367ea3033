// Stand-in for the ad SDK's MobileAds, which is not had here: reports the init on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinit.InitCompleteListener;
import adinit.InitStatus;

public class MobileAds {
    public static void initialize(Context context, InitCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(new InitStatus()));
    }
}
