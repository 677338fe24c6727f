/*
 * Groups Android runtime permission names into three singleton types, camera, location and
 * notification, each holding the names it asks for. The factory maps a single permission name back
 * to its group, so the fine-location and both Bluetooth names all resolve to LocationPermission,
 * and any other name raises an exception.
 */
package permission;

import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Permission {
    /**
     * Shared stateless lookup; PermissionManager and ShowPopupCoroutine use it to turn names from
     * results and checks back into group singletons.
     */
    public static final PermissionFactory factory = new PermissionFactory(null);
    /**
     * The names requested for this group; PermissionManager flattens these arrays across all
     * pending groups, so their order is the order sent to the system dialog.
     */
    public final String[] permissions;

    public static final class CameraPermission extends Permission {
        public static final CameraPermission INSTANCE = new CameraPermission();

        public CameraPermission() {
            super(new String[]{"android.permission.CAMERA"}, null);
        }
    }

    public static final class LocationPermission extends Permission {
        public static final LocationPermission INSTANCE = new LocationPermission();

        // From API 31 on, Bluetooth scanning and connecting are runtime permissions as well
        public LocationPermission() {
            super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"}, null);
        }
    }

    public static final class NotificationPermission extends Permission {
        public static final NotificationPermission INSTANCE = new NotificationPermission();

        public NotificationPermission() {
            super(new String[]{"android.permission.POST_NOTIFICATIONS"}, null);
        }
    }

    public static final class PermissionFactory {

        public PermissionFactory(DefaultConstructorMarker marker) {
        }

        public final Permission forPermission(String permission) {
            // A null name makes this string switch throw NullPointerException before any case is
            // tried.
            switch (permission) {
                case "android.permission.POST_NOTIFICATIONS":
                    return NotificationPermission.INSTANCE;
                case "android.permission.ACCESS_FINE_LOCATION":
                    return LocationPermission.INSTANCE;
                case "android.permission.BLUETOOTH_CONNECT":
                    return LocationPermission.INSTANCE;
                case "android.permission.CAMERA":
                    return CameraPermission.INSTANCE;
                case "android.permission.BLUETOOTH_SCAN":
                    return LocationPermission.INSTANCE;
                default:
                    break;
            }

            // Reached for any name outside the five cases; the checked Exception leaves the caller
            // unchanged, so a result map holding such a name aborts the caller midway.
            throw sneakyThrow(new Exception("Permission: Requested unknown permission " + permission));
        }

        // Throws a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked, so the original exception object propagates as is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }

    public Permission(String[] permissions, DefaultConstructorMarker marker) {
        this.permissions = permissions;
    }
}
