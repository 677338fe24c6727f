/*
 * Parcelable.Creator that reads a BarcodeSizeParcelable from an int field with id 1 and a boolean
 * field with id 2, and skips any other ids. Missing fields default to 0 and false.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelHelper;

public final class PlaceRecordCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(Parcel parcel)
	{
		int length = ParcelHelper.readHeader(parcel);
		int intField = 0;
		boolean boolField = false;
		while (parcel.dataPosition() < length)
		{
			int cur = parcel.readInt();
			// Casting to char keeps the low 16 bits of the header, which hold the field id.
			char field = (char) cur;
			switch (field)
			{
			case 1:
				intField = ParcelHelper.readInt(parcel, cur);
				break;
			case 2:
				boolField = ParcelHelper.readBoolean(parcel, cur);
				break;
			default:
				ParcelHelper.skipUnknown(parcel, cur);
			}
		}
		ParcelHelper.finishHeader(parcel, length);
		BarcodeSizeParcelable value = new BarcodeSizeParcelable(intField, boolField);
		return value;
	}

	@Override
	public Object[] newArray(int size)
	{
		return new BarcodeSizeParcelable[size];
	}
}
