package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import parcels.ParcelHelper;

public final class StringArrayCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int size = ParcelHelper.readHeader(source);
        int code = 0;
        String[] values = null;

        while (source.dataPosition() < size) {
            int parcelValue = source.readInt();

            switch ((char) parcelValue) {
                case '\u0001':
                    code = ParcelHelper.readInt(source, parcelValue);
                    break;
                case '\u0002':
                    values = ParcelHelper.readStringArray(source, parcelValue);
                    break;
                default:
                    ParcelHelper.skipField(source, parcelValue);
            }
        }

        ParcelHelper.checkEnd(source, size);

        StringArrayParcel2 result = new StringArrayParcel2(code, values);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringArrayParcel2[size];
    }
}
