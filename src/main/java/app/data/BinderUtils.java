/*
 * Writes an IInterface to a Parcel as its underlying binder, or writes a null binder when the
 * interface itself is null.
 */
package app.data;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BinderUtils {
    static {
        BinderUtils.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        IBinder iBinder;
        if (iInterface == null) {
            iBinder = null;
        } else {
            iBinder = iInterface.asBinder();
        }
        parcel.writeStrongBinder(iBinder);
    }
}
