// Stand-in for the consent SDK's dialog, which is not had here: showing it obtains consent
// (status 3) and reports the dismissal on the main thread.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentDialog {
    public interface DismissListener {
        void onDismissed(ConsentError error);
    }

    public void show(Activity activity, DismissListener listener) {
        ConsentInfo.prefs(activity).edit().putInt("status", 3).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDismissed(null));
    }
}
