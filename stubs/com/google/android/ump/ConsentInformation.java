// Stand-in for the consent SDK's consent state, which is not had here: the status (REQUIRED until
// a form is dismissed, then OBTAINED) is kept in the app's preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private final Context context;

    ConsentInformation(Context context) {
        this.context = context;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener listener, OnConsentInfoUpdateFailureListener errorListener) {
        // Always succeeds, fetching nothing and ignoring the parameters.
        new Handler(Looper.getMainLooper()).post(listener::onConsentInfoUpdateSuccess);
    }

    public boolean isConsentFormAvailable() {
        // Always true here, whatever the consent state.
        return true;
    }

    public int getConsentStatus() {
        // Defaults to REQUIRED before any update; the SDK reports UNKNOWN then.
        return prefs(context).getInt("status", ConsentStatus.REQUIRED);
    }
}
