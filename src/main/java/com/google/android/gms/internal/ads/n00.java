package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ads.identifier.ipc.AdvertisingIdBinderProxy;

/** Client side of the initialization callback binder in another process. */
public final class n00 extends AdvertisingIdBinderProxy implements p00 {
    n00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void D2(List<i00> list) {
        Parcel parcel = createRequestParcel();
        parcel.writeTypedList(list);
        try {
            transactAndRead(1, parcel).recycle();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
