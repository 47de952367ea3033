/*
 * Service-side base for the advertising ID interface; asInterface turns any binder into a usable
 * AdvertisingIdService.
 */
package ads.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BaseBinderStub implements AdvertisingIdService {
    public AdvertisingIdStub() {
        super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from the same process yields its own implementation directly, skipping
        // parceling; otherwise calls go through a proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (local instanceof AdvertisingIdService) {
            return (AdvertisingIdService) local;
        }
        return new AdvertisingIdProxy(binder);
    }
}
