/*
 * Wraps a single advanced flag that defaults to false, with equals and hashCode based only on that
 * flag, so instances with the same flag are interchangeable as map keys.
 */
package app.remote.model;

public final class RemoteDeviceTypeModel {

    public static RemoteDeviceTypeModel instance;

    public boolean advanced;

    public RemoteDeviceTypeModel() {
        this.advanced = false;
    }

    // bit 1 of defaultsMask replaces advanced with false
    public RemoteDeviceTypeModel(
            boolean advanced, int defaultsMask) {
        // With mask 1 the field is false whatever advanced is passed; mask 0 keeps the argument.
        this.advanced = (defaultsMask & 1) != 0 ? false : advanced;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteDeviceTypeModel)) {
            return false;
        }
        RemoteDeviceTypeModel other = (RemoteDeviceTypeModel) o;
        return advanced == other.advanced;
    }

    @Override
    public int hashCode() {
        return advanced ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("RemoteDeviceTypeModel(advanced=").append(advanced).append(')').toString();
    }
}
