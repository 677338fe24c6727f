/*
 * Rebuilds a BarcodeParcel from a Parcel. It first reads a header that gives the end offset of the
 * object's data. It then loops over field headers until reaching that offset, dispatching on the
 * field id and reading each value with ParcelHelper. Fields absent from the parcel keep their
 * default of 0 or null. Unknown ids are skipped, so newer writers with extra fields still parse.
 * Finally it checks that reading stopped exactly at the end offset and passes all fifteen values
 * to the BarcodeParcel constructor.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelHelper;

public final class BarcodeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Supplies a typed array of the requested length, with every slot null.
        return new BarcodeParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is used as the end position of this object's data in the parcel.
        int validate = ParcelHelper.validateHeader(parcel);
        int format = 0;
        int valueType = 0;
        String displayText = null;
        String rawText = null;
        byte[] rawBytes = null;
        Point[] points = null;
        TextRecord textRecord = null;
        VersionedTag versionedTag = null;
        StringPair stringPair = null;
        NetworkCredentials networkCredentials = null;
        LabelPair labelPair = null;
        LatLngRecord latLngRecord = null;
        CalendarEventRecord calendarEventRecord = null;
        ContactRecord contactRecord = null;
        LicenseRecord licenseRecord = null;
        while (parcel.dataPosition() < validate) {
            int read = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id. For example, the
            // header 262145 (0x00040001) dispatches to case 1.
            switch ((char) read) {
                case 1:
                    format = ParcelHelper.readInt(parcel, read);
                    break;
                case 2:
                    displayText = ParcelHelper.readString(parcel, read);
                    break;
                case 3:
                    rawText = ParcelHelper.readString(parcel, read);
                    break;
                case 4:
                    rawBytes = ParcelHelper.readByteArray(parcel, read);
                    break;
                case 5:
                    points = (Point[]) ParcelHelper.readTypedArray(parcel, read, Point.CREATOR);
                    break;
                case 6:
                    valueType = ParcelHelper.readInt(parcel, read);
                    break;
                case 7:
                    textRecord = (TextRecord) ParcelHelper.readParcelable(parcel, read, TextRecord.CREATOR);
                    break;
                // Character cases '\b', '\t', '\n', '\f' and '\r' are field ids 8, 9, 10, 12 and
                // 13.
                case '\b':
                    versionedTag = (VersionedTag) ParcelHelper.readParcelable(parcel, read, VersionedTag.CREATOR);
                    break;
                case '\t':
                    stringPair = (StringPair) ParcelHelper.readParcelable(parcel, read, StringPair.CREATOR);
                    break;
                case '\n':
                    networkCredentials = (NetworkCredentials) ParcelHelper.readParcelable(parcel, read, NetworkCredentials.CREATOR);
                    break;
                case 11:
                    labelPair = (LabelPair) ParcelHelper.readParcelable(parcel, read, LabelPair.CREATOR);
                    break;
                case '\f':
                    latLngRecord = (LatLngRecord) ParcelHelper.readParcelable(parcel, read, LatLngRecord.CREATOR);
                    break;
                case '\r':
                    calendarEventRecord = (CalendarEventRecord) ParcelHelper.readParcelable(parcel, read, CalendarEventRecord.CREATOR);
                    break;
                case 14:
                    contactRecord = (ContactRecord) ParcelHelper.readParcelable(parcel, read, ContactRecord.CREATOR);
                    break;
                case 15:
                    licenseRecord = (LicenseRecord) ParcelHelper.readParcelable(parcel, read, LicenseRecord.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped rather than rejected, and the loop continues
                    // with the next field.
                    ParcelHelper.skipField(parcel, read);
                    break;
            }
        }
        // Runs after the loop, so a field that reads past the end offset is caught here.
        ParcelHelper.ensureAtEnd(parcel, validate);
        return new BarcodeParcel(format, displayText, rawText, rawBytes, points, valueType, textRecord, versionedTag, stringPair, networkCredentials, labelPair, latLngRecord, calendarEventRecord, contactRecord, licenseRecord);
    }
}
