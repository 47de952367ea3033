/*
 * Parcelable value sent in the initialization callback, laid out as the name string followed by
 * the ready flag as an int. The parcel holds no field tags, so writeToParcel and CREATOR must keep
 * this same order.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import ads.identifier.ipc.ParcelCodec;

/** The initialization status of one adapter: its name and whether it is ready. */
public final class i00 implements Parcelable {
    public static final Creator<i00> CREATOR = new Creator<i00>() {
        @Override
        public i00 createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the string is read before the int,
            // matching the order in writeToParcel.
            return new i00(parcel.readString(), ParcelCodec.readBoolean(parcel));
        }

        @Override
        public i00[] newArray(int size) {
            return new i00[size];
        }
    };

    public final String name;
    public final boolean ready;

    public i00(String name, boolean ready) {
        this.name = name;
        this.ready = ready;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        ParcelCodec.writeBoolean(parcel, ready);
    }
}
