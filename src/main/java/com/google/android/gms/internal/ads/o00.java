/*
 * Receiving side of an initialization callback: incoming transactions reach y5, which unpacks code
 * 1 into a typed list of i00 entries and passes it to D2, while z5 converts a binder into a p00.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

import ads.identifier.ipc.BaseBinderStub;

public abstract class o00 extends BaseBinderStub implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    public static p00 z5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Same-process binders yield their local p00; others are wrapped in a new n00.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (local instanceof p00) {
            return (p00) local;
        }
        return new n00(binder);
    }

    @Override
    protected final boolean y5(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            ArrayList<i00> statuses = data.createTypedArrayList(i00.CREATOR);
            rj.c(data);
            D2(statuses);
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 is left unhandled and reported with false.
        return false;
    }
}
