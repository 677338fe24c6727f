/*
 * Parcelable pairing an int id with a String name, rebuilt by IdNameParcelCreator. writeToParcel
 * writes a header placeholder, a fixed int followed by the id, and the name as field 3. It then
 * passes the placeholder position to writeSizeHeader.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.AppHelpers;
import parcel.ParcelableBase;

public final class IdNameParcel extends ParcelableBase {
    public static final Parcelable.Creator<IdNameParcel> CREATOR = new IdNameParcelCreator();
    public int id;
    public String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        int id = this.id;
        parcel.writeInt(262146);
        parcel.writeInt(id);
        AppHelpers.writeString(parcel, 3, this.name, false);
        AppHelpers.writeSizeHeader(parcel, headerPosition);
    }

    /**
     * The no-argument constructor leaves id at 0 and name null.
     */
    public IdNameParcel() {
    }

    public IdNameParcel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
