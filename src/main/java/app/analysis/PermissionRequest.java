package app.analysis;

import android.app.Activity;

import callbacks.Refreshable;

/**
 * A pending request for runtime permissions: released through PermissionCallback.handlePermission,
 * it asks the activity for the permissions with its request code. Written from its caller,
 * app.bluetooth.BluetoothEnabler.
 */
public final class PermissionRequest implements Refreshable {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequest(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onRelease() {
        activity.requestPermissions(permissions, requestCode);
    }
}
