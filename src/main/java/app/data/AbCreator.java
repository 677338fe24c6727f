/*
 * Rebuilds an AbValue from a Parcel whose fields sit inside a header-delimited block.
 * ParcelHelper.readHeader returns the block's end position, and the loop reads one field header at
 * a time until dataPosition reaches it. Ids 2 and 3 fill the two doubles, any other id is skipped,
 * and an absent field stays 0.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelHelper;

public final class AbCreator implements Parcelable.Creator<AbValue> {

    /**
     * {@code public AbValue createFromParcel(Parcel parcel)}.
     *
     * @param parcel {@link Parcel}
     * @return AbValue AbValue
     */
    @Override
    public AbValue createFromParcel(Parcel parcel) {
        int headerEnd = ParcelHelper.readHeader(parcel);
        double polled = 0;
        double pushed = 0;
        while (parcel.dataPosition() < headerEnd) {
            int parcelableTypeHeader = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, e.g. header 524290 (0x80002)
            // gives id 2.
            char fieldID = (char) parcelableTypeHeader;
            switch (fieldID) {
                case 2:
                    polled = ParcelHelper.readDouble(parcel, parcelableTypeHeader);
                    break;
                case 3:
                    pushed = ParcelHelper.readDouble(parcel, parcelableTypeHeader);
                    break;
                default:
                    ParcelHelper.skipUnknown(parcel, parcelableTypeHeader);
                    break;
            }
        }
        // Called once the loop has passed headerEnd, so the block is closed only after every field
        // in it has been consumed or skipped.
        ParcelHelper.finishHeader(parcel, headerEnd);
        return new AbValue(polled, pushed);
    }

    /**
     * {@code public AbValue[] newArray(int size)}.
     *
     * @param size int
     * @return AbValue[]
     */
    @Override
    public AbValue[] newArray(int size) {
        return new AbValue[size];
    }
}
