/*
 * Holds a device's id, serial number, model and firmware and hardware versions, plus two nested
 * DeviceInfoMessage values. The static block creates one shared default instance and passes it to
 * i2_2.q. Both factory methods return that shared instance. The inherited dispatcher v answers
 * numbered requests with a constant, a descriptor, a new instance or the default.
 */
package app.util;

import hb.a4_2;
import hb.i2_2;
import hb.q3_2;

public final class DeviceStatusMessage extends i2_2 implements q3_2 {

    private int bitField0;
    private DeviceInfoMessage secondaryInfo_;
    private String deviceId_ = "";
    private String serialNumber_ = "";
    private String model_ = "";
    private String firmwareVersion_ = "";
    private String hardwareVersion_ = "";
    private DeviceInfoMessage primaryInfo_;

    private static final DeviceStatusMessage DEFAULT_INSTANCE = new DeviceStatusMessage();

    static {
        i2_2.q(DeviceStatusMessage.class, DEFAULT_INSTANCE);
    }

    public static DeviceStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceStatusMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getSerialNumber() {
        return serialNumber_;
    }

    public final String getModel() {
        return model_;
    }

    public final String getFirmwareVersion() {
        return firmwareVersion_;
    }

    public final String getHardwareVersion() {
        return hardwareVersion_;
    }

    public final String getDeviceId() {
        return deviceId_;
    }

    /**
     * An unset nested message reads as DeviceInfoMessage.getDefaultInstance() instead of null, and
     * the same holds for getPrimaryInfo.
     */
    public final DeviceInfoMessage getSecondaryInfo() {
        return secondaryInfo_ == null ? DeviceInfoMessage.getDefaultInstance() : secondaryInfo_;
    }

    public final DeviceInfoMessage getPrimaryInfo() {
        return primaryInfo_ == null ? DeviceInfoMessage.getDefaultInstance() : primaryInfo_;
    }

    @Override // hb.i2_2
    public final Object v(int method, Object args, Object args2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object messageInfo = new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
                return messageInfo;
            case 3:
                return new DeviceStatusMessage();
            case 4:
                return new hb.h_2(10);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
