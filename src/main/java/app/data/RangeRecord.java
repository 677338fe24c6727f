/*
 * Holds four ints and a long timestamp and writes them to a Parcel as five tagged fields. The
 * fields go between a header placeholder and a size header. CREATOR reads them back through
 * RangeRecordCreator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import app.parcel.ParcelableBase;

public final class RangeRecord extends ParcelableBase {

    public static final Parcelable.Creator<RangeRecord> CREATOR = new RangeRecordCreator();

    /**
     * {@inheritDoc}
     *
     * @param parcel {@link Parcel}
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed to writeSizeHeader after the last field, so all field
        // writes must stay between these calls.
        int headerStart = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        int backing = this.first;
        // 262145 is 0x40001: field id 1 in the low 16 bits and 4 in the upper half, followed by a
        // 4-byte int. Ids 2 to 4 follow with 262146 to 262148.
        parcel.writeInt(262145);
        parcel.writeInt(backing);
        int backing2 = this.second;
        parcel.writeInt(262146);
        parcel.writeInt(backing2);
        int backing3 = this.third;
        parcel.writeInt(262147);
        parcel.writeInt(backing3);
        int backing4 = this.fourth;
        parcel.writeInt(262148);
        parcel.writeInt(backing4);
        long backing5 = this.timestamp;
        // 524293 is 0x80005: field id 5 with 8 in the upper half, followed by the 8-byte long
        // timestamp.
        parcel.writeInt(524293);
        parcel.writeLong(backing5);
        AppHelpers.writeSizeHeader(parcel, headerStart);
    }

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long timestamp;

    public RangeRecord(int first, int second, int third, int fourth, long timestamp) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.timestamp = timestamp;
    }
}
