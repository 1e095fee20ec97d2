package app.measurement.dynamic;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel encodings that both sides of the measurement binder share. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** A 0 stands for null; a 1 comes before a value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /**
     * Must mirror writeParcelable: read the int flag, then a value only when the flag is non-zero.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null interface is written as a null binder, which the reading side gets back as null.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
