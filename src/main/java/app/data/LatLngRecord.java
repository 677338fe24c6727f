/*
 * Holds an immutable latitude and longitude pair and writes it to a Parcel as two tagged double
 * fields. The fields sit between a header placeholder and a size header. Reading back goes through
 * the LatLngRecordCreator in CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import app.parcel.ParcelableBase;

public final class LatLngRecord extends ParcelableBase {

    public static final Parcelable.Creator<LatLngRecord> CREATOR = new LatLngRecordCreator();

    /**
     * {@inheritDoc}
     *
     * @param parcel {@link Parcel}
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // headerStart must be passed to writeSizeHeader after the last field, so every field write
        // has to sit between these two calls.
        int headerStart = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        double backing = this.latitude;
        // 524289 is 0x80001: the low 16 bits hold field id 1 and the upper half holds 8, with the
        // double written right after it. Longitude below uses 524290, id 2.
        parcel.writeInt(524289);
        parcel.writeDouble(backing);
        double backing2 = this.longitude;
        parcel.writeInt(524290);
        parcel.writeDouble(backing2);
        // Must come last. A field written after this call falls outside the recorded block.
        AppHelpers.writeSizeHeader(parcel, headerStart);
    }

    public final double latitude;
    public final double longitude;

    public LatLngRecord(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
