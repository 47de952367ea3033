/*
 * Client side of the advertising ID service: each method sends one synchronous request with a
 * fixed transaction code, reads a single value from the reply, then recycles the reply.
 */
package ads.identifier.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdBinderProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // Transaction codes must match the numbering the remote service uses; no arguments follow
        // the token here.
        Parcel reply = transactAndRead(1, createRequestParcel());
        String advertisingId = reply.readString();
        reply.recycle();
        return advertisingId;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = transactAndRead(6, createRequestParcel());
        boolean enabled = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final boolean updateLimitAdTracking(boolean limitAdTracking) throws RemoteException {
        Parcel data = createRequestParcel();
        // The flag is encoded with ParcelCodec, the same helper that decodes the boolean reply.
        ParcelCodec.writeBoolean(data, limitAdTracking);
        Parcel reply = transactAndRead(2, data);
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
