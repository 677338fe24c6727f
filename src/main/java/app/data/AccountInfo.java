/*
 * Holds five strings and two ParcelableBounds and writes them into an Android Parcel.
 * writeToParcel opens a header, writes each field under its own id from 2 to 8 in declaration
 * order, then closes the header with the value the opening call returned.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import parcels.ParcelableBase;

public final class AccountInfo extends ParcelableBase {
    /**
     * The Android runtime uses this creator to rebuild instances from a parcel, so it has to read
     * the same ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new RecordCreator();

    public String name;
    public String email;
    public String phone;
    public String address;
    public String website;
    public ParcelableBounds primary;
    public ParcelableBounds secondary;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This value must reach writeSizeHeader after every field is written, so any new field
        // belongs between these two calls under an unused id.
        int header = AppHelpers.writeHeaderPlaceholder(dest, 20293);
        AppHelpers.writeString(dest, 2, this.name, false);
        AppHelpers.writeString(dest, 3, this.email, false);
        AppHelpers.writeString(dest, 4, this.phone, false);
        AppHelpers.writeString(dest, 5, this.address, false);
        AppHelpers.writeString(dest, 6, this.website, false);
        AppHelpers.writeParcelable(dest, 7, this.primary, flags, false);
        AppHelpers.writeParcelable(dest, 8, this.secondary, flags, false);
        AppHelpers.writeSizeHeader(dest, header);
    }

    public AccountInfo() {
    }

    public AccountInfo(
            String name,
            String email,
            String phone,
            String address,
            String website,
            ParcelableBounds primary,
            ParcelableBounds secondary) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.website = website;
        this.primary = primary;
        this.secondary = secondary;
    }
}
