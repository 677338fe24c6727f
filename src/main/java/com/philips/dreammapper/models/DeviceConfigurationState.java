package com.philips.dreammapper.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcels only the Bluetooth address, device name, primary flag and paired flag. After a round
 * trip mCurrentDevice, connectionType and lastKeys keep their defaults (null, null and an empty
 * map). getConnectionType turns the stored name into a constant through ConnectionType.
 */
public class DeviceConfigurationState implements Parcelable {
    public static final Parcelable.Creator<DeviceConfigurationState> CREATOR = new Parcelable.Creator<DeviceConfigurationState>() {
        public DeviceConfigurationState createFromParcel(Parcel parcel) {
            return new DeviceConfigurationState(parcel);
        }

        public DeviceConfigurationState[] newArray(int size) {
            return new DeviceConfigurationState[size];
        }
    };
    public RespironicsDevice mCurrentDevice;
    public String btAddress = "";
    private String btDeviceName = "";
    private String connectionType;
    private boolean isPaired;

    public boolean isPrimary;
    public final Map<Byte, byte[]> lastKeys = new HashMap<>();

    public DeviceConfigurationState() {
    }

    /**
     * Reads must follow writeToParcel's order (string, string, byte, byte); otherwise each field
     * gets its neighbour's value.
     */
    public DeviceConfigurationState(Parcel in) {
        this.btAddress = in.readString();
        this.btDeviceName = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.isPrimary = in.readByte() != 0;
        this.isPaired = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives null when no name is stored or the name matches no constant.
     */
    public ConnectionType getConnectionType() {
        if (this.connectionType == null) {
            return null;
        }
        return ConnectionType.getForCommonName(this.connectionType);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btAddress);
        dest.writeString(this.btDeviceName);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeByte((byte) (isPaired ? 1 : 0));
    }
}
