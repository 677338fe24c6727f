/*
 * Parcelable creator that rebuilds an AccountInfo from a parcel. It reads the object header to
 * find where the object ends, then reads field headers until that position. Ids 2 to 6 are stored
 * as five strings and ids 7 and 8 as two ParcelableBounds; any other id is skipped. ensureAtEnd
 * runs after the loop, and any field never seen stays null.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import parcels.ParcelHelper;

public final class RecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        String fifthString = null;
        ParcelableBounds firstBounds = null;
        ParcelableBounds secondBounds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header select the field
            switch ((char) header) {
                case 2:
                    firstString = ParcelHelper.createString(parcel, header);
                    break;
                case 3:
                    secondString = ParcelHelper.createString(parcel, header);
                    break;
                case 4:
                    thirdString = ParcelHelper.createString(parcel, header);
                    break;
                case 5:
                    fourthString = ParcelHelper.createString(parcel, header);
                    break;
                case 6:
                    fifthString = ParcelHelper.createString(parcel, header);
                    break;
                case 7:
                    firstBounds = ParcelHelper.readParcelable(parcel, header, ParcelableBounds.CREATOR);
                    break;
                case 8:
                    secondBounds = ParcelHelper.readParcelable(parcel, header, ParcelableBounds.CREATOR);
                    break;
                default:
                    // Skipping by header keeps fields with other ids from stopping the read.
                    ParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Argument order follows the field ids, 2 through 8.
        return new AccountInfo(firstString, secondString, thirdString, fourthString, fifthString, firstBounds, secondBounds);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for building arrays of AccountInfo.
        return new AccountInfo[size];
    }
}
