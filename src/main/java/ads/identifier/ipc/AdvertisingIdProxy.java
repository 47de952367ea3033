package ads.identifier.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder client for the advertising-id service. Each call sends its own transaction code (1 for
 * the id, 6 for the limit flag, 2 for the update) and recycles the reply after reading it.
 */
public final class AdvertisingIdProxy extends AdvertisingIdBinderProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel transactAndRead = transactAndRead(1, createRequestParcel());
        // The reply holds one string, which may be null if the service wrote none.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel transactAndRead = transactAndRead(6, createRequestParcel());
        boolean b = ParcelCodec.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return b;
    }

    @Override
    public final boolean updateLimitAdTracking(boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelCodec.writeBoolean(createRequestParcel, z);
        Parcel transactAndRead = transactAndRead(2, createRequestParcel);
        boolean b = ParcelCodec.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return b;
    }
}
