// Stand-in for an ad SDK type that is not served: the parcel helpers its binder proxies and stubs use.
package app.core;

import android.os.IInterface;
import android.os.Parcel;

public final class BinderParcels {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** The stand-in AdResult has no fields, so only its presence is written. */
    public static void write(Parcel parcel, AdResult result) {
        parcel.writeInt(result == null ? 0 : 1);
    }
}
