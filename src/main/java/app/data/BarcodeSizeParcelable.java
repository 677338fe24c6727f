package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import safeparcel.ParcelableBase;

/**
 * Writes two fields, width and flag, each as a 4-byte value.
 */
public final class BarcodeSizeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeSizeParcelable> CREATOR = new PlaceRecordCreator();
    public final int width;

    public final boolean flag;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to writeSizeHeader at the end, so every field write must
        // stay between the two calls.
        int header = AppHelpers.writeHeaderPlaceholder(out, 20293);
        // 262145 is (4 << 16) | 1, and 262146 is (4 << 16) | 2.
        int w = width;
        // Field header: 4-byte size in the upper half, field id 1 in the lower half
        out.writeInt(262145);
        out.writeInt(w);
        boolean f = flag;
        // Field header: 4-byte size in the upper half, field id 2 in the lower half
        out.writeInt(262146);
        // The boolean travels as int 1 or 0.
        out.writeInt(f ? 1 : 0);
        AppHelpers.writeSizeHeader(out, header);
    }

    public BarcodeSizeParcelable(int width, boolean flag) {
        this.width = width;
        this.flag = flag;
    }

}
