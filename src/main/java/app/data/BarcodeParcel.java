/*
 * Carries one detected barcode across a Parcel. It holds the format, raw and display text, raw
 * bytes, corner points, value type and nine typed payloads. writeToParcel emits them as numbered
 * fields 1 to 15. They sit between a placeholder from AppHelpers.writeHeaderPlaceholder and a
 * closing AppHelpers.writeSizeHeader. CREATOR rebuilds instances on the reading side.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.collect.AppHelpers;
import app.parcel.ParcelableBase;

public final class BarcodeParcel extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new BarcodeParcelCreator();
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int valueType;
    public final TextRecord urlInfo;
    public final VersionedTag wifiInfo;
    public final StringPair contactInfo;
    public final EmailRecord emailInfo;
    public final LabelPair phoneInfo;
    public final LatLngRecord smsInfo;
    public final GeoPoint geoPoint;
    public final CalendarEvent calendarEvent;
    public final DriverLicense driverLicense;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Keep the returned position for the final writeSizeHeader call; any new field must be
        // written between the two.
        int writeHeaderPlaceholder = AppHelpers.writeHeaderPlaceholder(parcel, 20293);
        int i2 = this.format;
        // The int fields 1 and 6 are written by hand as a fixed word followed by the value, rather
        // than through an AppHelpers call.
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        AppHelpers.writeString(parcel, 2, this.rawValue, false);
        AppHelpers.writeString(parcel, 3, this.displayValue, false);
        AppHelpers.writeByteArray(parcel, 4, this.rawBytes, false);
        // Points are written with the caller's flags i, as are the Parcelable payloads in fields 7
        // to 15.
        AppHelpers.writeParcelableArray(parcel, 5, this.cornerPoints, i, false);
        int i3 = this.valueType;
        parcel.writeInt(262150);
        parcel.writeInt(i3);
        AppHelpers.writeParcelable(parcel, 7, this.urlInfo, i, false);
        AppHelpers.writeParcelable(parcel, 8, this.wifiInfo, i, false);
        AppHelpers.writeParcelable(parcel, 9, this.contactInfo, i, false);
        AppHelpers.writeParcelable(parcel, 10, this.emailInfo, i, false);
        AppHelpers.writeParcelable(parcel, 11, this.phoneInfo, i, false);
        AppHelpers.writeParcelable(parcel, 12, this.smsInfo, i, false);
        AppHelpers.writeParcelable(parcel, 13, this.geoPoint, i, false);
        AppHelpers.writeParcelable(parcel, 14, this.calendarEvent, i, false);
        AppHelpers.writeParcelable(parcel, 15, this.driverLicense, i, false);
        AppHelpers.writeSizeHeader(parcel, writeHeaderPlaceholder);
    }

    /**
     * Stores every argument as given. The byte and Point arrays are kept by reference, so later
     * changes the caller makes to them show through.
     */
    public BarcodeParcel(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2, TextRecord textRecord, VersionedTag versionedTag, StringPair stringPair, EmailRecord emailRecord, LabelPair labelPair, LatLngRecord latLngRecord, GeoPoint geoPoint, CalendarEvent calendarEvent2, DriverLicense driverLicense2) {
        this.format = i;
        this.rawValue = str;
        this.displayValue = str2;
        this.rawBytes = bArr;
        this.cornerPoints = pointArr;
        this.valueType = i2;
        this.urlInfo = textRecord;
        this.wifiInfo = versionedTag;
        this.contactInfo = stringPair;
        this.emailInfo = emailRecord;
        this.phoneInfo = labelPair;
        this.smsInfo = latLngRecord;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent2;
        this.driverLicense = driverLicense2;
    }
}
