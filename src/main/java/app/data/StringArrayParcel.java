/*
 * Parcelable carrying an int code and a String array, read back through StringArrayParcelCreator.
 * The fields are written between writeHeaderPlaceholder and writeSizeHeader: first a fixed int and
 * the code, then tokens as field 3.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.AppHelpers;
import parcel.ParcelableBase;

public final class StringArrayParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new StringArrayParcelCreator();
    public int code;
    public String[] tokens;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        int code = this.code;
        parcel.writeInt(262146);
        parcel.writeInt(code);
        AppHelpers.writeStringArray(parcel, 3, this.tokens, false);
        // Called last, with the position returned by writeHeaderPlaceholder, so every field write
        // belongs before it.
        AppHelpers.writeSizeHeader(parcel, headerPosition);
    }

    /**
     * The no-argument constructor leaves code at 0 and tokens null.
     */
    public StringArrayParcel() {
    }

    public StringArrayParcel(int code, String[] tokens) {
        this.code = code;
        this.tokens = tokens;
    }
}
