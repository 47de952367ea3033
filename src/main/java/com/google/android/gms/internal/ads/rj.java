/*
 * Checks that a call's arguments used the whole incoming parcel, so leftover or mismatched data
 * fails instead of being silently ignored.
 */
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class rj {
    /** Fails when the parcel still holds data after a call's arguments were read. */
    public static void c(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
