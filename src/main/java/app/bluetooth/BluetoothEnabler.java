/*
 * Scans for a Bluetooth device whose name contains a target string, hands the first match to
 * DeviceConnector to connect, and handles the request codes the scan reports. onDeviceFound
 * filters scan results by a case-insensitive name match, stops scanning and posts a connect to the
 * main thread, guarded by the found flag. handleRequest stops scanning and then branches on the
 * code. 2001 turns the adapter on, directly with the state callback registered when config.enabled
 * is set, or else through the system dialog. 2002 requests missing location and Bluetooth
 * permissions, and 2013 asks to turn on GPS. When no controller exists, or for any other code, the
 * code goes to onPermissionResult with no connection.
 */
package app.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;

import app.analysis.PermissionRequest;
import app.permissions.PermissionCallback;

import callbacks.ScanListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import callbacks.AdapterStateListener;

import com.google.android.gms.tasks.Task;

public class BluetoothEnabler implements ScanListener 
{
    public static final int defaultCode = 0;

    /**
     * Registered with BluetoothStateReceiver only when handleRequest turns the adapter on
     * directly.
     */
    public final StateCallback callback = new StateCallback();

    /**
     * Handed to the Bluetooth state receiver while the adapter turns on, so that the receiver can
     * restart this scan from the values kept here.
     */
    public final class StateCallback implements AdapterStateListener {
        public final BluetoothEnabler outer = BluetoothEnabler.this;
    }
    public final Context context;
    public final String targetName;
    public final ConnectionSettings config;
    public final PermissionCallback listener;
    public final DeviceConnector owner;
    /**
     * Set on the first match and never cleared in this class, so later matches only stop the scan;
     * volatile so scan threads see the change.
     */
    public volatile boolean found;

    public BluetoothEnabler(Context context, String deviceName, ConnectionSettings scanOptions, PermissionCallback listener, DeviceConnector manager) 
    {
        this.context = context;
        this.targetName = deviceName;
        this.config = scanOptions;
        this.listener = listener;
        this.owner = manager;
        this.found = false;
    }

    public void onDeviceFound(BaseDeviceConnection device) 
    {
        // With the target "PR BT" (any case), every result goes to onPermissionDenied without the
        // name check, without stopping the scan and without a connect.
        if (this.targetName.equalsIgnoreCase("PR BT")) 
        {
            this.listener.onPermissionDenied(device);
            return;
        }
        // A result without a name is compared as "No Device Name", so a target such as "device"
        // still matches it.
        String deviceName = TextUtils.isEmpty(device.getName()) ? "No Device Name" : device.getName();
        // Substring match in the default locale: the target "sensor" matches "My SENSOR 2".
        if (!deviceName.toLowerCase(Locale.getDefault()).contains(this.targetName.toLowerCase(Locale.getDefault()))) {
            return;
        }
        // Scanning stops on every match, including repeats after found is set.
        BluetoothController.stopScanning();
        if (!found) 
        {
            found = true;
            // The matching device is connected on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> owner.connect(context, device, config, listener));
        }
    }

    @Override
    public void handleRequest(int code) 
    {
        BluetoothController controller = DeviceConnector.bluetoothSdk;
        BluetoothController.stopScanning();
        int mappedCode = code;
        if (controller == null) 
        {
            this.listener.onPermissionResult(null, mappedCode);
            return;
        }
        if (mappedCode != 2001) 
        {
            if (mappedCode != 2002) 
            {
                if (mappedCode != 2013) 
                {
                    // Codes other than 2001, 2002 and 2013 pass through unchanged.
                    PermissionCallback callback = this.listener;
                    BaseDeviceConnection baseConnection2 = null;
                    callback.onPermissionResult(baseConnection2, mappedCode);
                    return;
                }
                // Code 2013: the context must be an Activity.
                Activity activity = (Activity)this.context;
                Objects.requireNonNull(controller);
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                // Ask to turn on location when GPS is off.
                if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) 
                {
                    SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
                    // The request is used only for the settings check.
                    LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, Long.MAX_VALUE).build();
                    ArrayList<LocationRequest> requests = new ArrayList<>();
                    requests.add(request);
                    Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
                    // A settings check that can be resolved shows the system dialog to turn location on.
                    settingsTask.addOnFailureListener(activity, exception -> {
                        // Failures that cannot be resolved get no dialog.
                        if (exception instanceof ResolvableApiException) {
                            // A SendIntentException is swallowed, so the listener hears nothing
                            // about it.
                            try {
                                ((ResolvableApiException) exception).startResolutionForResult(activity, 2013);
                            } catch (android.content.IntentSender.SendIntentException ignored) {
                            }
                        }
                    });
                }
                return;
            }
            Activity activity = (Activity)this.context;
            Objects.requireNonNull(controller);
            // Code 2002: nothing happens when the Bluetooth permissions are already held.
            if (!PermissionUtil.hasBluetoothPermissions(activity)) 
            {
                ArrayList permissions = new ArrayList<>();
                // Only permissions not yet granted are collected.
                if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android
                // 12 (API 31) on, so older versions ask for location alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                {
                    if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                    }
                    if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
                    }
                }
                String[] missing = (String[]) permissions.toArray(new String[0]);
                int length = missing.length;
                int index = 0;
                // Looks for the first permission that needs a rationale; the result is not used.
                for (; index < length && !activity.shouldShowRequestPermissionRationale(missing[index]); index++) {}
                // The missing permissions go to the listener under the key "LOCATION_PERMISSION"
                // with request code 10.
                PermissionRequest permissionRequest = new PermissionRequest(activity, missing, 10);
                this.listener.handlePermission("LOCATION_PERMISSION", permissionRequest);
            }
            return;
        }
        // Code 2001 with config.enabled set: the adapter is switched on without asking the user.
        if (this.config.enabled) 
        {
            StateCallback callback = this.callback;
            Objects.requireNonNull(controller);
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // Hand the state listener to the receiver before turning the adapter on.
            if (callback != null) {
                BluetoothStateReceiver.listener = callback;
            }
            defaultAdapter.enable();
        } 
        else 
        {
            // Otherwise the system dialog asks the user, with request code 111, and only while the
            // adapter is off; the context must then be an Activity.
            Context context = this.context;
            Objects.requireNonNull(controller);
            if (!BluetoothController.adapter.isEnabled()) 
            {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) context).startActivityForResult(intent, 111);
            }
        }
    }
}
