/*
 * Rebuilds an IhValue from a header-delimited block of tagged fields in a Parcel. The loop reads
 * field headers until the position set by ParcelHelper.readHeader. Each header's low 16 bits pick
 * the target: ids 1 and 2 are strings and id 3 is an int. Other ids are skipped, and the block is
 * closed before the value is built.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelHelper;

public final class IhCreator implements Parcelable.Creator<IhValue> {

    /**
     * {@code public IhValue createFromParcel(Parcel parcel)}.
     *
     * @param parcel {@link Parcel}
     * @return IhValue IhValue
     */
    @Override
    public IhValue createFromParcel(Parcel parcel) {
        int headerEnd = ParcelHelper.readHeader(parcel);
        String operationId = null;
        String token = null;
        // Fields missing from the parcel keep these defaults: null for both strings and 0 for
        // bytelen.
        int bytelen = 0;
        while (parcel.dataPosition() < headerEnd) {
            int parcelableTypeHeader = parcel.readInt();
            // Only the low 16 bits select the field, e.g. header 262147 (0x40003) gives id 3.
            char fieldID = (char) parcelableTypeHeader;
            switch (fieldID) {
                case 1:
                    operationId = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 2:
                    token = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 3:
                    // If id 3 occurs more than once, the last value read wins, and the same holds
                    // for the string fields.
                    bytelen = ParcelHelper.readInt(parcel, parcelableTypeHeader);
                    break;
                default:
                    ParcelHelper.skipUnknown(parcel, parcelableTypeHeader);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, headerEnd);
        return new IhValue(operationId, token, bytelen);
    }

    /**
     * {@code public IhValue[] newArray(int size)}.
     *
     * @param size int
     * @return IhValue[]
     */
    @Override
    public IhValue[] newArray(int size) {
        return new IhValue[size];
    }
}
