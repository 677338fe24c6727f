package app.bluetooth2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;
import android.text.TextUtils;

import app.analysis.CodecUtils;
import app.analysis.PermissionRequest;
import app.bluetooth.BaseDeviceConnection;
import app.bluetooth.BluetoothController;
import app.bluetooth.BluetoothStateReceiver;
import app.bluetooth.LocationUtil;
import app.bluetooth.PermissionUtil;
import app.permissions.PermissionCallback;

import callbacks.LocationRequest2;
import callbacks.ScanListener;
import callbacks.StateListener;

import checks.PriorityCheck;

import com.google.android.gms.location.LocationRequest;

import dispatch.DispatchRunnable;

import imaging.ImageAnalyzer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import location.LocationSettingsHandler;

import locationsettings.LocationSettingsConstants;
import locationsettings.LocationSettingsRequest;
import locationsettings.LocationSettingsResponse;

import settings.SettingsClient;

import tasks.FailureListener;
import tasks.MainExecutor;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskImpl;
import tasks.TaskRegistry;

/**
 * Matches scan results by name and turns request codes into Bluetooth, permission or
 * location-settings actions.
 */
public class BluetoothEnabler implements ScanListener, LocationRequest2 
{
    public static final int defaultCode = 0;

    public final StateListener callback = new StateListener() 
    {

    };
    public final Context context;
    public final String targetName;
    public final ScanConfig config;
    public final PermissionCallback listener;
    public final DeviceConnector owner;
    public volatile boolean found;

    public BluetoothEnabler(Context context, String deviceName, ScanConfig scanOptions, PermissionCallback listener, DeviceConnector manager) 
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
        // A target of "PR BT" (any case) reports every found device as denied and never matches by
        // name.
        if (this.targetName.equalsIgnoreCase("PR BT")) 
        {
            this.listener.onPermissionDenied(device);
            return;
        }
        // Nameless devices are compared as "No Device Name", so a target that is a substring of
        // that text matches them.
        String deviceName = TextUtils.isEmpty(device.getName()) ? "No Device Name" : device.getName();
        // Case-insensitive substring match, lowercased with the default locale.
        if (!deviceName.toLowerCase(Locale.getDefault()).contains(this.targetName.toLowerCase(Locale.getDefault()))) {
            return;
        }
        // Scanning is stopped on every match, including matches after the first.
        BluetoothController.stopScanning();
        // Only the first match is posted to the main thread; found is never reset in this class.
        if (!found) 
        {
            found = true;
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, device, 2));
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
                    PermissionCallback callback = this.listener;
                    BaseDeviceConnection baseConnection2 = null;
                    callback.onPermissionResult(baseConnection2, mappedCode);
                    return;
                }
                // The 2002 and 2013 paths, and the 2001 path when enabled is false, require
                // context to be an Activity; otherwise the cast throws.
                Activity activity = (Activity)this.context;
                Objects.requireNonNull(controller);
                int locationCode = LocationUtil.requestCode;
                LocationManager locationManager = (LocationManager) activity.getSystemService("location");
                // Ask to turn on location when GPS is off.
                if (locationManager != null && !locationManager.isProviderEnabled("gps")) 
                {
                    int settingsCode = LocationSettingsConstants.value;
                    SettingsClient settingsClient = new SettingsClient(activity);
                    PriorityCheck.validate(100);
                    // Priority 100 is checked by PriorityCheck.validate just before this. The
                    // request is used only for the settings check.
                    LocationRequest request = new LocationRequest(100, Long.MAX_VALUE, Long.MAX_VALUE,
                            Math.max(0L, Long.MAX_VALUE), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F,
                            true, Long.MAX_VALUE, 0, 0, null, false, new WorkSource(null), null);
                    ArrayList requests = new ArrayList<>();
                    requests.add(request);
                    Task<LocationSettingsResponse> settingsTask = settingsClient.checkSettings(new LocationSettingsRequest(requests, false, false));
                    ImageAnalyzer analyzer = ImageAnalyzer.INSTANCE;
                    TaskImpl taskImpl = (TaskImpl) settingsTask;
                    Objects.requireNonNull(taskImpl);
                    Executor executor = MainExecutor.executor;
                    SuccessListener successListener = new SuccessListener(executor, analyzer);
                    taskImpl.listeners.add(successListener);
                    TaskRegistry.forActivity(activity).register(successListener);
                    // Each listener is registered with the activity's registry and then followed
                    // by dispatchIfComplete. This way a task that has already finished still
                    // delivers to the listener just added.
                    taskImpl.dispatchIfComplete();
                    LocationSettingsHandler settingsHandler = new LocationSettingsHandler(activity, locationManager, this);
                    FailureListener failureListener = new FailureListener(executor, settingsHandler);
                    taskImpl.listeners.add(failureListener);
                    TaskRegistry.forActivity(activity).register(failureListener);
                    taskImpl.dispatchIfComplete();
                }
                return;
            }
            Activity activity = (Activity)this.context;
            Objects.requireNonNull(controller);
            // Does nothing when PermissionUtil reports the permissions are already held.
            if (!PermissionUtil.hasPermissions(activity)) 
            {
                ArrayList permissions = new ArrayList<>();
                // 0 is PackageManager.PERMISSION_GRANTED. Only permissions not yet granted are
                // collected.
                if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                    permissions.add("android.permission.ACCESS_FINE_LOCATION");
                }
                // The scan and connect permissions exist only from API 31; below that only fine
                // location is requested.
                if (Build.VERSION.SDK_INT >= 31) 
                {
                    if (activity.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != 0) {
                        permissions.add("android.permission.BLUETOOTH_SCAN");
                    }
                    if (activity.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
                        permissions.add("android.permission.BLUETOOTH_CONNECT");
                    }
                }
                String[] missing = (String[]) permissions.toArray(new String[0]);
                int length = missing.length;
                int index = 0;
                // Looks for the first permission that needs a rationale; the result is not used.
                for (; index < length && !activity.shouldShowRequestPermissionRationale(missing[index]); index++) {}
                PermissionRequest permissionRequest = new PermissionRequest(activity, missing, 10);
                // The request itself, with request code 10, is left to the listener.
                this.listener.requestPermission("LOCATION_PERMISSION", permissionRequest);
            }
            return;
        }
        // If enabled (the default), the adapter is turned on directly. Otherwise the system enable
        // dialog is shown, with request code 111.
        if (this.config.enabled) 
        {
            StateListener callback = this.callback;
            Objects.requireNonNull(controller);
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            int mode = CodecUtils.mode;
            // Hand the state listener to the receiver before turning the adapter on.
            if (callback != null) {
                BluetoothStateReceiver.listener = callback;
            }
            defaultAdapter.enable();
        } 
        else 
        {
            Context context = this.context;
            Objects.requireNonNull(controller);
            // When the adapter is already on, nothing happens and the listener is not called.
            if (!BluetoothController.adapter.isEnabled()) 
            {
                int mode = CodecUtils.mode;
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                ((Activity) context).startActivityForResult(intent, 111);
            }
        }
    }
}
