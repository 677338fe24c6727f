/*
 * Holds seven strings, from title to description, and writes them into an Android Parcel.
 * writeToParcel opens a header, writes each string under ids 2 to 8 in declaration order, then
 * closes the header.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import parcels.ParcelableBase;

public final class LinkInfo extends ParcelableBase {
    /**
     * The Android runtime uses this creator to rebuild instances, so it has to read the same ids
     * that are written below.
     */
    public static final Parcelable.Creator<LinkInfo> CREATOR = new LinkInfoCreator();

    public String title;
    public String subtitle;
    public String url;
    public String imageUrl;
    public String iconUrl;
    public String label;
    public String description;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned value feeds writeSizeHeader, which must run after the last field has been
        // written.
        int header = AppHelpers.writeHeaderPlaceholder(dest, 20293);
        AppHelpers.writeString(dest, 2, this.title, false);
        AppHelpers.writeString(dest, 3, this.subtitle, false);
        AppHelpers.writeString(dest, 4, this.url, false);
        AppHelpers.writeString(dest, 5, this.imageUrl, false);
        AppHelpers.writeString(dest, 6, this.iconUrl, false);
        AppHelpers.writeString(dest, 7, this.label, false);
        AppHelpers.writeString(dest, 8, this.description, false);
        AppHelpers.writeSizeHeader(dest, header);
    }

    public LinkInfo() {
    }

    public LinkInfo(
            String title,
            String subtitle,
            String url,
            String imageUrl,
            String iconUrl,
            String label,
            String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.label = label;
        this.description = description;
    }
}
