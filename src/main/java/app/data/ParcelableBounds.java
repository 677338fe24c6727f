/*
 * Holds a label, four edge coordinates, a rotation, a z-index and a visibility flag, and writes
 * them into an Android Parcel. The ints and the boolean go inline under ids 2 to 8, then the label
 * goes under id 9, all between an opening and a closing header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import parcels.ParcelableBase;

public final class ParcelableBounds extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBounds> CREATOR = new ParcelableBoundsCreator();

    public String label;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int rotation;
    public int zIndex;
    public boolean visible;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = AppHelpers.writeHeaderPlaceholder(dest, 20293);
        // Int fields are written inline: a (4 << 16 | field id) header, then the value.
        dest.writeInt(262146);
        dest.writeInt(left);
        dest.writeInt(262147);
        dest.writeInt(top);
        dest.writeInt(262148);
        dest.writeInt(right);
        dest.writeInt(262149);
        dest.writeInt(bottom);
        dest.writeInt(262150);
        dest.writeInt(rotation);
        dest.writeInt(262151);
        dest.writeInt(zIndex);
        dest.writeInt(262152);
        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(visible ? 1 : 0);
        // The label is written last, under id 9, even though it is the first field declared.
        AppHelpers.writeString(dest, 9, label, false);
        AppHelpers.writeSizeHeader(dest, header);
    }

    public ParcelableBounds() {
    }

    public ParcelableBounds(
            int left,
            int top,
            int right,
            int bottom,
            int rotation,
            int zIndex,
            boolean visible,
            String label) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.rotation = rotation;
        this.zIndex = zIndex;
        this.visible = visible;
        this.label = label;
    }
}
