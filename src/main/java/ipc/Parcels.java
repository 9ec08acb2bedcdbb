/*
 * Helpers that write a binder or a Parcelable into a Parcel.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class Parcels {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    // Read back with Parcel.readTypedObject.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // Flags 0 leaves PARCELABLE_WRITE_RETURN_VALUE unset; writeTypedObject writes a presence
        // marker first, so null is allowed.
        parcel.writeTypedObject(value, 0);
    }
}
