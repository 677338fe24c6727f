/*
 * Parcelable pair of an int version and a string label, written into the parcel as field 1 and
 * then field 2 inside an object header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import parcels.ParcelableBase;

public final class VersionedTag extends ParcelableBase {
    /**
     * Parcel uses this creator to read VersionedTag objects back.
     */
    public static final Parcelable.Creator<VersionedTag> CREATOR = new VersionedTagCreator();
    public final String label;
    public final int version;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = AppHelpers.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // header: field 1, four bytes
        parcel.writeInt(262145);
        parcel.writeInt(version);
        AppHelpers.writeString(parcel, 2, this.label, false);
        // Takes the start position returned by beginObjectHeader, so the two header calls must
        // stay paired around the field writes.
        AppHelpers.finishObjectHeader(parcel, start);
    }

    /**
     * The constructor takes version before label, the reverse of the field declaration order.
     */
    public VersionedTag(int version, String label) {
        this.version = version;
        this.label = label;
    }
}
