/*
 * Callback contract for permission outcomes on a device connection, with a default hook that
 * releases a refreshable for the location permission.
 */
package app.permissions;

import app.bluetooth.BaseDeviceConnection;

import callbacks.Refreshable;

public interface PermissionCallback {
    void onPermissionResult(BaseDeviceConnection connection, int permissionType);
    void onPermissionDenied(BaseDeviceConnection connection);
    void onRationaleNeeded(BaseDeviceConnection connection);

    default void handlePermission(String permission, Refreshable refreshable) {
        // The match ignores case, so any casing of the location key triggers the release; any
        // other permission does nothing.
        if (permission.equalsIgnoreCase("LOCATION_PERMISSION")) {
            refreshable.onRelease(); // Only for location permission state
        }
    }
}
