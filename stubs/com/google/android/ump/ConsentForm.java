// Stand-in for the consent SDK's form, which is not had here: showing it obtains consent and
// reports the dismissal on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Records consent without displaying anything; the real form waits for the user.
        ConsentInformation.prefs(activity).edit().putInt("status", ConsentInformation.ConsentStatus.OBTAINED).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
