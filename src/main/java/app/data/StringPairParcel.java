/*
 * Parcelable holding two strings, with first written as field 2 and second as field 3 between a
 * header placeholder and a size header. StringPairCreator2 is its creator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.AppHelpers;
import parcel.ParcelableBase;

public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairCreator2();
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        AppHelpers.writeString(parcel, 2, this.first, false);
        AppHelpers.writeString(parcel, 3, this.second, false);
        // Runs after both strings with the saved header position, so any new field must be written
        // before this call.
        AppHelpers.writeSizeHeader(parcel, headerPosition);
    }

    /**
     * Both strings stay null after the no-argument constructor.
     */
    public StringPairParcel() {
    }

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
