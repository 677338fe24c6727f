/*
 * Reports whether every runtime permission the Bluetooth code needs has been granted.
 */
package app.bluetooth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {

    public static boolean hasBluetoothPermissions(final Context context) {
        int scanPermission = PackageManager.PERMISSION_GRANTED;
        int connectPermission = PackageManager.PERMISSION_GRANTED;
        // Before Android 12 (S), scan and connect have no runtime permission and stay counted as
        // granted. Fine location is checked on every version, so on Android 12 or later all three
        // must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanPermission = context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
            connectPermission = context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
        }
        int locationPermission = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return scanPermission == PackageManager.PERMISSION_GRANTED &&
                connectPermission == PackageManager.PERMISSION_GRANTED &&
                locationPermission == PackageManager.PERMISSION_GRANTED;
    }
}
