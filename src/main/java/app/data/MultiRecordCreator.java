/*
 * Rebuilds a MultiRecord from a SafeParcel. After validating the object header, it reads field
 * headers until the end offset and fills one local per known field id, skipping the rest. It then
 * checks the final position and passes the locals to the MultiRecord constructor.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class MultiRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        LinkInfo linkInfo = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String[] strings = null;
        StringArrayParcel[] stringArrayParcels = null;
        ExtraRecord[] extraRecords = null;
        IdNameParcel[] idNameParcels = null;
        // Fields may arrive in any order. An id that appears twice keeps the value read last, and
        // an id that never appears leaves its local null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00050003 selects id 3 and fills firstText.
            switch ((char) readInt) {
                case 2:
                    linkInfo = SafeParcelReader.createParcelable(parcel, readInt, LinkInfo.CREATOR);
                    break;
                case 3:
                    firstText = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    secondText = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    idNameParcels = SafeParcelReader.createTypedArray(parcel, readInt, IdNameParcel.CREATOR);
                    break;
                case 6:
                    extraRecords = SafeParcelReader.createTypedArray(parcel, readInt, ExtraRecord.CREATOR);
                    break;
                case 7:
                    strings = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                case 8:
                    stringArrayParcels = SafeParcelReader.createTypedArray(parcel, readInt, StringArrayParcel.CREATOR);
                    break;
                default:
                    // Ids outside 2 to 8, including 1, are skipped rather than rejected, so the
                    // parcel may carry fields this reader has no slot for.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MultiRecord(linkInfo, firstText, secondText, idNameParcels, extraRecords, strings, stringArrayParcels);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MultiRecord[i];
    }
}
