/*
 * Parses a six-byte parameter record. The id, enable flag and lock flag come from bytes 0 to 2,
 * and the setting comes from byte 5, each a signed byte widened to int. Bytes 3 and 4 are not
 * read, and any other length throws AppException.
 */
package device.protocol;

import app.error.AppException;

public class SystemOneParameterDetail {
    public final int parameterId;
    public final int isEnable;
    public final int isLocked;
    public final int setting;

    public SystemOneParameterDetail(byte[] data) throws AppException {
        if (data.length != 6) {
            throw new AppException();
        }
        this.parameterId = data[0];
        this.isEnable = data[1];
        this.isLocked = data[2];
        this.setting = data[5];
    }

    @Override
    public String toString() {
        return "SystemOneParameterDetail{" +
                "parameterId=" + parameterId +
                ", isEnable=" + isEnable +
                ", isLocked=" + isLocked +
                ", mSetting=" + setting +
                '}';
    }
}
