package callerel;

import android.content.Context;
import android.content.Intent;
import android.os.WorkSource;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import app.core.CallbackAdapter;

import app.listeners.LocationSuccessListener;

import app.util2.AppUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.philips.dreammapper.main.view.AppMainActivity;

import contracts.StartActivityForResult;
import contracts.StartIntentSenderForResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import locationclient.LocationSettingsClient;

import locationsettings.LocationSettingsConstants;
import locationsettings.LocationSettingsRequest;

/**
 * Owns launchers registered on the main activity and sends their results to the listener from the
 * latest enableBluetooth or checkLocationSettings call.
 */
public final class CalleRelHelper {

    public WeakReference<AppMainActivity> activityRef;

    /**
     * Shared by both requests; a new call before the previous result arrives replaces it, so only
     * the newer caller is told.
     */
    public Function1<? super Boolean, Unit> resultListener;

    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    public final ActivityResultLauncher<Intent> enableBluetoothLauncher;

    public CalleRelHelper(WeakReference<AppMainActivity> activityRef, DefaultConstructorMarker marker) {
        this.activityRef = activityRef;

        // Registration happens once, here, and must come before the activity is started. If the
        // activity is already gone, the launchers stay null and later requests do nothing.
        AppMainActivity activity = this.activityRef.get();
        settingsLauncher = activity != null ?
                activity.registerForActivityResult(new StartIntentSenderForResult(), new ActivityResultHandler(this)) : null;

        AppMainActivity activity1 = this.activityRef.get();
        enableBluetoothLauncher = activity1 != null ?
                activity1.registerForActivityResult(new StartActivityForResult(),
                        new CallbackAdapter(this, 22)) : null;
    }

    public final void enableBluetooth(Function1<? super Boolean, Unit> resultListener) {
        this.resultListener = resultListener;
        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        ActivityResultLauncher<Intent> bluetoothLauncher = enableBluetoothLauncher;
        // With no launcher, no request is made and the listener is never called.
        if (bluetoothLauncher != null) {
            bluetoothLauncher.launch(enableBtIntent, null);
        }
    }

    public final void checkLocationSettings(Function1<? super Boolean, Unit> resultListener) {
        this.resultListener = resultListener;

        AppUtils.setPriority(100);
        long j = Long.MAX_VALUE;
        // This request only describes the location use the check should cover; it is not used to
        // fetch locations here.
        LocationRequest locationRequest = new LocationRequest(100, j, j, Math.max(0L, j), j, j, Integer.MAX_VALUE, 0.0f, true, j, 0, 0, null, false, new WorkSource(null), null);

        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        AppMainActivity activity = this.activityRef.get();
        // If the activity is gone, no check runs and the listener is not called.
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            int i = LocationSettingsConstants.VALUE;
            Task task = new LocationSettingsClient(applicationContext)
                    .checkLocationSettings(new LocationSettingsRequest(arrayList, true, false));

            if (task != null) {
                task.addOnSuccessListener(new LocationSuccessListener(this, 2));
            }
        }
    }
}
