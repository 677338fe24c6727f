/*
 * Parcelable pair of an int code and a String array. writeToParcel writes code under id 1 and the
 * array under id 2, which are the ids StringArrayCreator reads back while skipping any others.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import parcels.ParcelableBase;

public final class StringArrayParcel2 extends ParcelableBase {
    public static final Parcelable.Creator<StringArrayParcel2> CREATOR = new StringArrayCreator();

    public final int code;

    public final String[] values;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = AppHelpers.writeHeaderPlaceholder(dest, 20293);
        // Int field 1 is written inline: a (4 << 16 | field id) header, then the value.
        dest.writeInt(262145);
        dest.writeInt(this.code);
        AppHelpers.writeStringArray(dest, 2, this.values, false);
        AppHelpers.writeSizeHeader(dest, header);
    }

    public StringArrayParcel2(int code, String[] values)  {
        this.code = code;
        this.values = values;
    }
}
