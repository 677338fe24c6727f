/*
 * Drives runtime permission requests for one fragment: callers add permission groups with
 * addPermissions, then call requestPermissions with a boolean callback. That method checks every
 * name of the pending groups and either reports an all-granted result at once, opens the system
 * dialog through the launcher registered in the constructor, or hands over to handleDenied, which
 * relaunches the dialog or starts ShowPopupCoroutine for a two-button popup. Both real and
 * synthetic results go through onPermissionsResult, which notifies the callbacks, empties the
 * pending list and swaps in no-op callbacks. deniedCount is shared with the popup and stored in
 * preferences.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.ActivityResultCallback;

import app.preferences.AppPreferences;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class PermissionManager {
    /**
     * Held weakly; if the fragment is gone, the constructor registers no launcher and
     * requestPermissions returns without calling back.
     */
    public final WeakReference<BaseFragment> fragmentRef;
    public final AppPreferences preferences;
    /**
     * handleDenied raises it by one per custom denial and caps it at 2; below 1 requestPermissions
     * goes straight to the system dialog, and at 2 the popup's confirm action opens app settings
     * instead.
     */
    public int deniedCount;
    /**
     * Groups in the order added, duplicates kept; emptied only after a result has been delivered.
     */
    public final List<Permission> pendingPermissions = new ArrayList<>();
    public Function1<? super Boolean, Unit> resultCallback = ResetBooleanCallback.INSTANCE;
    public Function1<? super Map<Permission, Boolean>, Unit> permissionsResultCallback = InitialMapCallback.INSTANCE;
    public final ActivityResultLauncher<String[]> launcher;

    public PermissionManager(WeakReference fragmentRef, AppPreferences appPreferences, DefaultConstructorMarker marker) {
        this.fragmentRef = fragmentRef;
        this.preferences = appPreferences;
        Unit unit = null;
        if (appPreferences != null) {
            this.deniedCount = appPreferences.preferences.getInt("pref_denied_permission_count", 0);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.deniedCount = 0;
        }
        BaseFragment baseFragment = (BaseFragment) fragmentRef.get();
        // registerForActivityResult has to run before the fragment is created, so the manager must
        // be built while its fragment is still being set up; each system dialog result then
        // arrives in onPermissionsResult.
        this.launcher = baseFragment == null ? null : baseFragment.registerForActivityResult(new RequestMultiplePermissions(), (ActivityResultCallback<Map<String, Boolean>>) this::onPermissionsResult);
    }

    /**
     * Delivers one result: first a single boolean that is true only when every value is true (an
     * empty map counts as true), then a map keyed by group.
     */
    public final void onPermissionsResult(Map<String, Boolean> map) {
        boolean allGranted;
        Function1<? super Boolean, Unit> callback = this.resultCallback;
        if (map.isEmpty()) {
            allGranted = true;
        } else {
            Iterator<Map.Entry<String, Boolean>> iterator = map.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    allGranted = true;
                    break;
                } else if (!iterator.next().getValue().booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
        }
        callback.invoke(Boolean.valueOf(allGranted));

        Function1<? super Map<Permission, Boolean>, Unit> mapCallback = this.permissionsResultCallback;
        // Names of one group collapse into one key and the last value wins while the first
        // position stays: {ACCESS_FINE_LOCATION: true, BLUETOOTH_SCAN: false, BLUETOOTH_CONNECT:
        // true} becomes {LocationPermission: true}.
        Map<Permission, Boolean> results = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            // An unknown name throws here, after the boolean callback has already run and before
            // the pending list is cleared.
            Permission type = Permission.factory.forPermission(entry.getKey());
            results.put(type, entry.getValue());
        }
        mapCallback.invoke(results);
        // Resetting only after both callbacks run means a later result that no new request set up
        // reaches no caller.
        this.pendingPermissions.clear();
        this.resultCallback = IgnoreBooleanResult.INSTANCE;
        this.permissionsResultCallback = ResetMapCallback.INSTANCE;
    }

    /**
     * Sends every name of the pending groups, granted ones included; with nothing pending, or no
     * launcher, nothing is requested and no callback fires.
     */
    public final void launchRequest() {
        ActivityResultLauncher<String[]> launcher = this.launcher;
        String[] missing = getMissingPermissions();

        if (missing != null && !(missing.length == 0)) {

            if (launcher != null) {
                launcher.launch(missing, null);
            }
        }
    }

    /**
     * Opens the system details screen for this app's own package; NEW_TASK allows starting from
     * any context, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of the back
     * stack and recent tasks.
     */
    public final void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    // All permission names of the pending permissions, without empty ones; null if none remain
    public final String[] getMissingPermissions() {
        List<String> strings = new ArrayList<>();
        for (Permission permission : this.pendingPermissions) {
            // Flattens in group order with duplicates kept; pending [Camera, Location] on API 31
            // or later gives four names.
            CollectionsKt.addAll(strings, ArraysKt.toList(permission.permissions));
        }

        List<String> collection = new ArrayList<>();
        for (String item : strings) {
            if (item.length() > 0) {
                collection.add(item);
            }
        }

        return collection.isEmpty() ? null : collection.toArray(new String[0]);
    }

    /**
     * Stores the callback, classifies the pending groups as ACCESS_PROVIDED,
     * ACCESS_DENIED_FIRST_TIME or ACCESS_DENIED, and routes each state to a different path.
     */
    public final void requestPermissions(Function1<? super Boolean, Unit> callback) {
        boolean shouldShowRationale;
        this.resultCallback = callback;
        BaseFragment baseFragment = (BaseFragment) this.fragmentRef.get();

        if (baseFragment != null) {
            boolean allGranted = true;
            List<Permission> pending = this.pendingPermissions;
            boolean isCollection = pending instanceof Collection;
            // With no pending groups allGranted stays true, which leads to the provided branch.
            if (!isCollection || !pending.isEmpty()) {
                Iterator<Permission> iterator = pending.iterator();
                while (iterator.hasNext()) {
                    String[] permissionNames = iterator.next().permissions;
                    boolean granted = true;
                    for (String name : permissionNames) {
                        // checkSelfPermission returns 0 when granted; any other value marks the
                        // whole group as missing and ends the scan.
                        if (ContextCompat.checkSelfPermission(baseFragment.requireContext(), name) != 0) {
                            granted = false;
                            break;
                        }
                    }
                    if (!granted) {
                        allGranted = false;
                        break;
                    }
                }
            }
            String state = allGranted ? "ACCESS_PROVIDED" : null;
            if (state == null) {
                shouldShowRationale = false;
                List<Permission> requested = this.pendingPermissions;
                if (!(requested instanceof Collection) || !requested.isEmpty()) {
                    Iterator<Permission> iterator = requested.iterator();
                    while (!shouldShowRationale && iterator.hasNext()) {
                        String[] permissionNames = iterator.next().permissions;
                        for (String name : permissionNames) {
                            // One name in any group asking for a rationale is enough to pick
                            // ACCESS_DENIED_FIRST_TIME.
                            if (baseFragment.shouldShowRequestPermissionRationale(name)) {
                                shouldShowRationale = true;
                                break;
                            }
                        }
                    }
                }
                if (shouldShowRationale) {
                    state = "ACCESS_DENIED_FIRST_TIME";
                } else {
                    state = "ACCESS_DENIED";
                }
            }
            if (Intrinsics.areEqual(state, "ACCESS_PROVIDED")) {
                // Builds a result of TRUE for every name and runs the normal result path, so
                // callbacks fire and the state resets exactly as after a dialog; with nothing
                // pending the map is null, no callback fires and the stored callback stays in
                // place.
                String[] missingPermissions = getMissingPermissions();
                if (missingPermissions != null) {
                    int capacity = MapsKt.mapCapacity(missingPermissions.length);
                    // The map capacity never drops below 16.
                    Map<String, Boolean> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (String str : missingPermissions) {
                        linkedHashMap.put(str, Boolean.TRUE);
                    }

                    onPermissionsResult(linkedHashMap);
                }
                return;
            } else if (Intrinsics.areEqual(state, "ACCESS_DENIED_FIRST_TIME")) {
                handleDenied(baseFragment);
                return;
            } else if (this.deniedCount < 1) {
                launchRequest();
                return;
            } else {
                handleDenied(baseFragment);
                return;
            }
        }
    }

    /**
     * Collects the pending names whose check returns -1, the denied value, then either relaunches
     * the system dialog or counts a custom denial and shows the popup.
     */
    public final void handleDenied(BaseFragment screen) {
        boolean noneDenied;
        String[] allPermissions = getMissingPermissions();
        List<String> list = null;
        if (allPermissions != null) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String name : allPermissions) {
                boolean denied = ContextCompat.checkSelfPermission(screen.requireContext(), name) == -1;
                if (denied) {
                    deniedPermissions.add(name);
                }
            }

            list = deniedPermissions;
        }
        List<String> deniedList = list;
        // Location and notification permissions go straight back to the system dialog
        boolean needsSystemRequest = false;
        if (deniedList != null && !deniedList.isEmpty()) {
            Iterator<String> iterator = deniedList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Permission type = Permission.factory.forPermission(iterator.next());
                // One denied name from either group is enough to skip the counter and the popup
                // entirely.
                if (Intrinsics.areEqual(type, Permission.LocationPermission.INSTANCE) || Intrinsics.areEqual(type, Permission.NotificationPermission.INSTANCE)) {
                    needsSystemRequest = true;
                    break;
                }
            }
        }

        if (needsSystemRequest) {
            launchRequest();
        } else {
            int count = this.deniedCount + 1;
            this.deniedCount = count;
            // Caps the counter so later denials keep showing the settings variant: 0 becomes 1, 1
            // becomes 2, 2 stays 2.
            if (count >= 2) {
                this.deniedCount = 2;
            }
            AppPreferences appPreferences = this.preferences;
            if (appPreferences != null) {
                int preferenceValue = this.deniedCount;
                appPreferences.putValue("pref_denied_permission_count", preferenceValue);
            }
            if (deniedList == null || deniedList.isEmpty()) {
                noneDenied = true;
            } else {
                noneDenied = false;
            }
            // When nothing is denied the count is still raised and stored, but no popup appears.
            if (!noneDenied) {
                IntRef messageHolder = new IntRef();
                // Default message; the coroutine swaps it for a camera message when a camera name
                // is denied.
                messageHolder.element = R.string.ALERT_CAMERA_PERMISSION_SECOND_MESSAGE_ANDROID;
                CoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(screen);
                // With the count just raised, a first denial (0 to 1) gets the OK label and a
                // second (1 to 2) gets the settings label.
                int confirmRes = deniedCount <= 1 ? R.string.ALERT_OK_BUTTON : R.string.SCREEN_SETTINGS_TITLE;
                // Runs on the fragment's lifecycle scope, so the popup is tied to that fragment's
                // lifecycle.
                CoroutineLauncher.launch(coroutineScope, null, 0, new ShowPopupCoroutine(deniedList, messageHolder, this, screen, confirmRes, R.string.ALERT_CANCEL_BUTTON, null), 3, null);
            }
        }
    }

    /**
     * Appends without removing duplicates and returns this so calls can be chained before
     * requestPermissions.
     */
    public final PermissionManager addPermissions(Permission... permissions) {
        Collection pending = this.pendingPermissions;
        pending.addAll(CollectionsKt.listOf(permissions));
        return this;
    }
}
