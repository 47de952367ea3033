// Stand-in for the consent SDK's consent state, which is not had here: the status (2, required,
// until a dialog is dismissed, then 3, obtained) is kept in the app's preferences.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInfo {
    public interface UpdateListener {
        void onUpdated();
    }

    public interface UpdateErrorListener {
        void onUpdateFailed(ConsentError error);
    }

    private final Context context;

    ConsentInfo(Context context) {
        this.context = context;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestUpdate(Activity activity, ConsentParams params, UpdateListener listener, UpdateErrorListener errorListener) {
        new Handler(Looper.getMainLooper()).post(listener::onUpdated);
    }

    public boolean isDialogAvailable() {
        return true;
    }

    public int getStatus() {
        return prefs(context).getInt("status", 2);
    }
}
