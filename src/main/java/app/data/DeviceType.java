/*
 * Device kinds with fixed numeric codes 0 to 3, which getCode returns for the binding interface.
 */
package app.data;

public enum DeviceType implements ViewBindingBase {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    @Override
    public final int getCode() {
        return this.code;
    }

    private DeviceType(int code) {
        this.code = code;
    }
}
