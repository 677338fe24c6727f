/*
 * Rebuilds a TaggedPair from a SafeParcel, reading strings from ids 2 and 3 and an int from id 4.
 * It skips other ids and checks the end position before construction.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class TaggedPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // number defaults to 0 when id 4 is absent, so a missing field and an explicit 0 produce
        // the same TaggedPair.
        int number = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    number = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    // Unknown ids, including 1, are skipped instead of failing the read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TaggedPair(first, second, number);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TaggedPair[i];
    }
}
