// Stand-in for the install-referrer client; the service it binds to is the store app's, not had
// here. A connection reports status 0 on the main thread.
package referrer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class ReferrerClient {
    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public ReferrerClient build() {
            return new ReferrerClient(context);
        }
    }

    private final Context context;
    private boolean connected;

    ReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(ReferrerStateListener listener) {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSetupFinished(0));
    }

    public ReferrerDetails getDetails() throws PackageManager.NameNotFoundException {
        if (!connected) {
            throw new IllegalStateException("not connected");
        }
        return new ReferrerDetails(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
    }

    public void endConnection() {
        connected = false;
    }
}
