/*
 * Calling-side proxy for the callback binder: D2 writes the list into a request parcel, sends it
 * as call code 1 and recycles the reply without reading it.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ads.identifier.ipc.AdvertisingIdBinderProxy;

/** Client side of the initialization callback binder in another process. */
public final class n00 extends AdvertisingIdBinderProxy implements p00 {
    n00(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void D2(List<i00> statuses) {
        Parcel data = createRequestParcel();
        data.writeTypedList(statuses);
        try {
            // p00 declares no checked exception for D2, so a RemoteException is rethrown as an
            // unchecked one.
            transactAndRead(1, data).recycle();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
