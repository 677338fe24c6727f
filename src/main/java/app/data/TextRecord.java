/*
 * Holds an int code and three strings and writes them to a Parcel. The code goes first as field 1,
 * written inline. name, tag and label follow as fields 2 to 4 through AppHelpers.writeString. All
 * four sit between a header placeholder and a size header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import app.parcel.ParcelableBase;

public final class TextRecord extends ParcelableBase {

    public static final Parcelable.Creator<TextRecord> CREATOR = new TextRecordCreator();

    /**
     * {@inheritDoc}
     *
     * @param parcel {@link Parcel}
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        int backing = this.code;
        // 262145 (0x40001) tags field id 1, with the int value written immediately after it.
        parcel.writeInt(262145);
        parcel.writeInt(backing);
        // Field ids 2 to 4 here must match the ids the TextRecordCreator in CREATOR reads, or the
        // values land in the wrong fields.
        AppHelpers.writeString(parcel, 2, this.name, false);
        AppHelpers.writeString(parcel, 3, this.tag, false);
        AppHelpers.writeString(parcel, 4, this.label, false);
        // Closes the block opened at headerStart, so it has to follow the last field write.
        AppHelpers.writeSizeHeader(parcel, headerStart);
    }

    public final int code;
    public final String name;
    public final String tag;
    public final String label;

    public TextRecord(int code, String name, String tag, String label) {
        this.code = code;
        this.name = name;
        this.tag = tag;
        this.label = label;
    }
}
