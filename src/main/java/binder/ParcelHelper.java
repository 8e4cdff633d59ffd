/*
 * Reads and writes nullable Parcelables and interfaces inside raw Binder call parcels.
 */
package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelables in a call's parcel, each after an int marker: 0 for null, 1 when present.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reader and writer must agree on the marker. A 0 gives null without calling the creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which readStrongBinder reads back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
