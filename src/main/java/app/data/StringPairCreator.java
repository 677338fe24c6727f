/*
 * Parcelable creator that rebuilds a StringPair. It reads the object header to get the end
 * position and reads field headers up to it. Ids 2 and 3 become the first and second strings,
 * other ids are skipped, and ensureAtEnd checks the end was reached.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import parcels.ParcelHelper;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header select the field
            switch ((char) header) {
                case 2:
                    first = ParcelHelper.createString(parcel, header);
                    break;
                case 3:
                    second = ParcelHelper.createString(parcel, header);
                    break;
                default:
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // A field missing from the parcel leaves its string null; a repeated id keeps the last
        // value read.
        return new StringPair(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
