// Stand-in for the consent SDK's entry point, which is not had here.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentManager {
    public interface LoadListener {
        void onLoaded(ConsentDialog dialog);
    }

    public interface LoadErrorListener {
        void onLoadFailed(ConsentError error);
    }

    public static ConsentInfo getConsentInfo(Context context) {
        return new ConsentInfo(context.getApplicationContext());
    }

    public static void loadDialog(Context context, LoadListener listener, LoadErrorListener errorListener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(new ConsentDialog()));
    }
}
