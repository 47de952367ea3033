// Stand-in for the consent SDK's entry point, which is not had here.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener listener, OnConsentFormLoadFailureListener errorListener) {
        // Always succeeds with a new form and never calls the failure listener, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormLoadSuccess(new ConsentForm()));
    }
}
