package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

import ads.identifier.ipc.BaseBinderStub;

/**
 * Abstract receiving side of the initialization callback binder. Subclasses supply D2.
 */
public abstract class o00 extends BaseBinderStub implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    /**
     * A null binder gives null, and an object in the same process is returned directly. Anything
     * else is wrapped in n00.
     */
    public static p00 z5(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (queryLocalInterface instanceof p00) {
            return (p00) queryLocalInterface;
        }
        return new n00(iBinder);
    }

    @Override
    protected final boolean y5(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            ArrayList createTypedArrayList = parcel.createTypedArrayList(i00.CREATOR);
            rj.c(parcel);
            D2(createTypedArrayList);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
