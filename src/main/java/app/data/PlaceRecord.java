/*
 * Parcelable record of ints, strings, a byte payload, a Point array, a flag, a ratio and several
 * nested parcelables. writeToParcel writes a header placeholder, then each field tagged with an id
 * from 2 to 18. It closes with writeSizeHeader at the saved position. CREATOR is the
 * Parcelable.Creator for this type.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.collect.AppHelpers;
import app.parcel.ParcelableBase;

public final class PlaceRecord extends ParcelableBase
{
	public int 		versionCode;
	public String 		name;
	public byte[]		payload;
	public String 		label;
	public int 		count;
	public Point[] 	points;
	public boolean 	enabled;
	public double 		ratio;
	public GeoInfo 	geoInfo;
	public IdNameParcel 	timeInfo;
	public StringPair 	speedInfo;
	public TaggedPair 	accuracyInfo;
	public StringPairParcel 	altitudeInfo;
	public BearingInfo bearingInfo;
	public RecordValue sourceInfo;
	public MultiRecord extraInfo;
	public StringRecord statusInfo;

	/**
	 * Leaves every field at its Java default of 0, null, false or 0.0.
	 */
	public PlaceRecord()
	{
	}

	public PlaceRecord(int versionCode, String name, String label, int count, Point[] points, GeoInfo geoInfo, IdNameParcel timeInfo, StringPair speedInfo, TaggedPair accuracyInfo, StringPairParcel altitudeInfo, BearingInfo bearingInfo, RecordValue sourceInfo, MultiRecord extraInfo, StringRecord statusInfo, byte[] payload, boolean enabled, double ratio)
	{
		this.versionCode = versionCode;
		this.name = name;
		this.payload = payload;
		this.label = label;
		this.count = count;
		this.points = points;
		this.enabled = enabled;
		this.ratio = ratio;
		this.geoInfo = geoInfo;
		this.timeInfo = timeInfo;
		this.speedInfo = speedInfo;
		this.accuracyInfo = accuracyInfo;
		this.altitudeInfo = altitudeInfo;
		this.bearingInfo = bearingInfo;
		this.sourceInfo = sourceInfo;
		this.extraInfo = extraInfo;
		this.statusInfo = statusInfo;
	}

	public static final Parcelable.Creator<PlaceRecord> CREATOR = new PlaceRecordParcelCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The returned position is passed to writeSizeHeader at the end to close this record.
		int dataPos = AppHelpers.writeHeaderPlaceholder(dest, 20293);
		int ver = versionCode;
		// Field header: size 4 in the high half, field id 2 in the low half.
		dest.writeInt(262146);
		dest.writeInt(ver);

		AppHelpers.writeString(dest, 3, name, false);
		AppHelpers.writeString(dest, 4, label, false);
		int count2 = count;
		// 262149 is 4 << 16 | 5: four bytes of data for field id 5, count.
		dest.writeInt(262149);
		dest.writeInt(count2);
		// Field ids 6 to 18 follow the constructor's parameter order rather than the order in
		// which the fields are declared.
		AppHelpers.writeParcelableArray(dest, 6, points, flags, false);
		AppHelpers.writeParcelable(dest, 7, geoInfo, flags, false);
		AppHelpers.writeParcelable(dest, 8, timeInfo, flags, false);
		AppHelpers.writeParcelable(dest, 9, speedInfo, flags, false);
		AppHelpers.writeParcelable(dest, 10, accuracyInfo, flags, false);
		AppHelpers.writeParcelable(dest, 11, altitudeInfo, flags, false);
		AppHelpers.writeParcelable(dest, 12, bearingInfo, flags, false);
		AppHelpers.writeParcelable(dest, 13, sourceInfo, flags, false);
		AppHelpers.writeParcelable(dest, 14, extraInfo, flags, false);
		AppHelpers.writeParcelable(dest, 15, statusInfo, flags, false);
		AppHelpers.writeByteArray(dest, 16, payload, false);

		// The boolean is sent as an int, 1 or 0, under header 262161, which is 4 << 16 | 17.
		int enabledFlag = enabled ? 1 : 0;
		dest.writeInt(262161);
		dest.writeInt(enabledFlag);

		double ratioValue = ratio;
		// Field header: size 8, field id 18.
		dest.writeInt(524306);
		dest.writeDouble(ratioValue);

		// Called last with the placeholder position, after every field up to id 18 is written.
		AppHelpers.writeSizeHeader(dest, dataPos);
	}
}
