/*
 * Rebuilds a ComplexRecord from a Parcel. It reads tagged fields until the end position returned
 * by readHeader, then calls finishHeader. Fields 1 to 6 are ints, 7 is a boolean and 8 is a
 * string. Absent fields keep 0, false or null.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelHelper;

public final class ComplexRecordCreator implements Parcelable.Creator
{
	public Object createFromParcel(Parcel in)
	{
		int pos = ParcelHelper.readHeader(in);
		int i = 0;
		int j = 0;
		int k = 0;
		int l = 0;
		int r = 0;
		int t = 0;
		boolean b = false;
		String s = null;

		while (in.dataPosition() < pos)
		{
			int next = in.readInt();
			// The low 16 bits of each header word hold the field id. For example, 0x40003 gives id
			// 3, which is read into k.
			char index = (char)(next & 0xFFFF);
			switch (index)
			{
			case 1: i = ParcelHelper.readInt(in, next); break;
			case 2: j = ParcelHelper.readInt(in, next); break;
			case 3: k = ParcelHelper.readInt(in, next); break;
			case 4: l = ParcelHelper.readInt(in, next); break;
			case 5: r = ParcelHelper.readInt(in, next); break;
			case 6: t = ParcelHelper.readInt(in, next); break;
			case 7: b = ParcelHelper.readBoolean(in, next); break;
			case 8: s = ParcelHelper.readString(in, next); break;
			// Ids outside 1 to 8 are passed to skipUnknown instead of ending the read.
			default: ParcelHelper.skipUnknown(in, next); break;
			}
		}
		ParcelHelper.finishHeader(in, pos);
		return new ComplexRecord(i, j, k, l, r, t, b, s);
	}

	public Object[] newArray(int size)
	{
		return new ComplexRecord[size];
	}
}
