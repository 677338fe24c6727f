package permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The permission flow's result rules: a request counts as granted only when every name was granted,
 * each name is reported under its kind (a later name of the same kind wins), and a result is
 * delivered once: afterwards the pending kinds are gone and later results reach no caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private final List<Boolean> granted = new ArrayList<>();
    private final List<Map<Permission, Boolean>> perKind = new ArrayList<>();

    private PermissionManager manager() {
        // The screen is gone: nothing is launched, the results come in by hand.
        PermissionManager manager = new PermissionManager(new WeakReference<>(null), null, null);
        manager.requestPermissions(all -> {
            granted.add(all);
            return Unit.INSTANCE;
        });
        manager.permissionsResultCallback = map -> {
            perKind.add(map);
            return Unit.INSTANCE;
        };
        return manager;
    }

    @Test
    public void aRequestIsGrantedOnlyWhenEveryNameIsAndIsAnsweredOnce() {
        PermissionManager manager = manager().addPermissions(Permission.CameraPermission.INSTANCE,
                Permission.LocationPermission.INSTANCE);
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"},
                manager.getMissingPermissions());

        Map<String, Boolean> result = new LinkedHashMap<>();
        result.put("android.permission.CAMERA", true);
        result.put("android.permission.ACCESS_FINE_LOCATION", true);
        result.put("android.permission.BLUETOOTH_SCAN", false);
        manager.onPermissionsResult(result);

        assertEquals(List.of(false), granted);
        assertEquals(1, perKind.size());
        assertEquals(Boolean.TRUE, perKind.get(0).get(Permission.CameraPermission.INSTANCE));
        // fine location was granted, but the Bluetooth scan of the same kind after it was not
        assertEquals(Boolean.FALSE, perKind.get(0).get(Permission.LocationPermission.INSTANCE));

        // nothing is pending any more, and a second result reaches neither caller
        assertNull(manager.getMissingPermissions());
        manager.onPermissionsResult(Map.of("android.permission.CAMERA", true));
        assertEquals(1, granted.size());
        assertEquals(1, perKind.size());
    }

    @Test
    public void everyNameGrantedGrantsTheRequest() {
        PermissionManager manager = manager().addPermissions(Permission.NotificationPermission.INSTANCE);
        manager.onPermissionsResult(Map.of("android.permission.POST_NOTIFICATIONS", true));
        assertEquals(List.of(true), granted);
        assertEquals(Boolean.TRUE, perKind.get(0).get(Permission.NotificationPermission.INSTANCE));
    }
}
