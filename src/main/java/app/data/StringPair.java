/*
 * Parcelable pair of two strings, written as SafeParcel fields 2 and 3 between a header
 * placeholder and a closing size header. StringPairCreator supplies CREATOR.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public final String first;

    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // writeSizeHeader takes the position returned here, so it must run after both strings are
        // written.
        int headerPlaceholder = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        // Field ids 2 and 3 must match those the creator reads.
        AppHelpers.writeString(parcel, 2, this.first, false);
        AppHelpers.writeString(parcel, 3, this.second, false);
        AppHelpers.writeSizeHeader(parcel, headerPlaceholder);
    }
}
