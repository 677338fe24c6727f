/*
 * Rebuilds a StringRecord from a SafeParcel with up to fourteen string fields. Field ids 2 through
 * 15 each map to the local of the same number, and unknown ids are skipped. The locals are passed
 * to the StringRecord constructor in ascending id order, so constructor argument positions follow
 * the ids.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class StringRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts null and stays null when its id does not appear; a repeated id keeps
        // the value read last.
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        String field14 = null;
        String field15 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the case; for instance, a header of
            // 0x0004000C casts to 12 and fills field12.
            switch ((char) readInt) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    field14 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 15:
                    field15 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Id 1 and any id above 15 land here and are skipped, so the reader tolerates
                    // fields it has no slot for.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // ensureAtEnd is given the end offset from validateObjectHeader once the loop has stopped
        // at or past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must stay field2 through field15. Because all of them are strings,
        // swapping two would silently swap those values in the record.
        return new StringRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringRecord[i];
    }
}
