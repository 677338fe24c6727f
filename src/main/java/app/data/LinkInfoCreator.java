/*
 * Rebuilds a LinkInfo from a Parcel block of tagged string fields. ParcelHelper.readHeader yields
 * the end position, and the loop dispatches each field header by its low 16 bits. Ids 2 to 8 map
 * in order to the seven strings, any other id is skipped, and finishHeader closes the block before
 * the constructor runs.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelHelper;

public final class LinkInfoCreator implements Parcelable.Creator<LinkInfo> {

    /**
     * {@code public LinkInfo createFromParcel(Parcel parcel)}.
     *
     * @param parcel {@link Parcel}
     * @return LinkInfo LinkInfo
     */
    @Override
    public LinkInfo createFromParcel(Parcel parcel) {
        // headerEnd bounds the loop, so fields are read only up to the end of this object's block.
        int headerEnd = ParcelHelper.readHeader(parcel);
        String title = null;
        String description = null;
        String url = null;
        String deepLink = null;
        String icon = null;
        String thumbnail = null;
        String source = null;
        // Fields may arrive in any order, because each one is routed by its own id rather than by
        // position.
        while (parcel.dataPosition() < headerEnd) {
            int parcelableTypeHeader = parcel.readInt();
            char fieldID = (char) parcelableTypeHeader;
            switch (fieldID) {
                // Ids start at 2. An id of 1 has no case, so it is skipped like any unknown id.
                case 2:
                    title = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 3:
                    description = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 4:
                    url = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 5:
                    deepLink = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 6:
                    icon = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 7:
                    thumbnail = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                case 8:
                    source = ParcelHelper.readString(parcel, parcelableTypeHeader);
                    break;
                default:
                    // Unknown ids are skipped, so a block containing extra fields still decodes.
                    ParcelHelper.skipUnknown(parcel, parcelableTypeHeader);
                    break;
            }
        }
        ParcelHelper.finishHeader(parcel, headerEnd);
        // Strings absent from the parcel are passed to LinkInfo as null.
        return new LinkInfo(title, description, url, deepLink, icon, thumbnail, source);
    }

    /**
     * {@code public LinkInfo[] newArray(int size)}.
     *
     * @param size int
     * @return LinkInfo[]
     */
    @Override
    public LinkInfo[] newArray(int size) {
        return new LinkInfo[size];
    }
}
