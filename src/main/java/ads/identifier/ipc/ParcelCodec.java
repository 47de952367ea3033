/*
 * Reads and writes booleans in the int form the binder peers use, so both sides must use this pair
 * at the same position.
 */
package ads.identifier.ipc;

import android.os.Parcel;

/** Booleans cross the binder as an int, 1 for true and 0 for false. */
public final class ParcelCodec {
    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
