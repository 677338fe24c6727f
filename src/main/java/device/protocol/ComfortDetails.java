/*
 * Parses a three-byte comfort setting reply: type and level are taken as signed bytes, and locked
 * is true only when the third byte is exactly 1. Any other length throws AppException.
 */
package device.protocol;

import app.error.AppException;

public class ComfortDetails {
    public final int type;
    public final int level;
    public final boolean locked;

    public ComfortDetails(byte[] data) throws AppException {
        if (data.length != 3) {
            throw new AppException();
        }
        this.type = data[0];
        this.level = data[1];
        this.locked= data[2] == 1;
    }

    @Override
    public String toString() {
        return "ComfortDetails{" +
                "type=" + type +
                ", level=" + level +
                ", isLocked=" + locked +
                '}';
    }
}
