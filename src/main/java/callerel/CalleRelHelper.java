/*
 * Asks the user, through the activity held weakly in activityRef, to turn Bluetooth on or to meet
 * the settings needed for high-accuracy location, and reports the outcome as a Boolean to a
 * listener the caller passes in. Both result launchers are registered once, in the constructor.
 * Each request stores its listener in the shared resultListener field before it starts, so only
 * the latest request's listener is live and a newer request replaces an older one.
 * ActivityResultHandler turns location outcomes into Booleans.
 */
package callerel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.philips.dreammapper.main.view.AppMainActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class CalleRelHelper {

    public WeakReference<AppMainActivity> activityRef;

    /**
     * Shared by both request kinds and read by every callback. It stays unset until
     * enableBluetooth or checkLocationSettings runs.
     */
    public Function1<? super Boolean, Unit> resultListener;

    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    public final ActivityResultLauncher<Intent> enableBluetoothLauncher;

    /**
     * Launchers are registered here because registerForActivityResult has to be called before the
     * activity is started. If the activity has already been collected, both launchers stay null
     * and later requests cannot show any screen.
     */
    public CalleRelHelper(WeakReference<AppMainActivity> activityRef, DefaultConstructorMarker marker) {
        this.activityRef = activityRef;

        AppMainActivity activity = this.activityRef.get();
        settingsLauncher = activity != null ?
                activity.registerForActivityResult(new StartIntentSenderForResult(), new ActivityResultHandler(this)) : null;

        AppMainActivity activity1 = this.activityRef.get();
        enableBluetoothLauncher = activity1 != null ?
                activity1.registerForActivityResult(new StartActivityForResult(),
                        // -1 is Activity.RESULT_OK: the user turned Bluetooth on.
                        result -> resultListener.invoke(result.getResultCode() == -1)) : null;
    }

    public final void enableBluetooth(Function1<? super Boolean, Unit> resultListener) {
        this.resultListener = resultListener;
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ActivityResultLauncher<Intent> bluetoothLauncher = enableBluetoothLauncher;
        // Without a launcher the request is dropped, and the listener is never called.
        if (bluetoothLauncher != null) {
            bluetoothLauncher.launch(enableBtIntent, null);
        }
    }

    public final void checkLocationSettings(Function1<? super Boolean, Unit> resultListener) {
        this.resultListener = resultListener;

        // Long.MAX_VALUE is the interval argument; this request only describes the settings to
        // check and is not used to receive updates here.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, Long.MAX_VALUE).build();

        ArrayList arrayList = new ArrayList();
        arrayList.add(locationRequest);
        AppMainActivity activity = this.activityRef.get();
        // If the activity is gone, no check runs and the listener is never called.
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            Task task = LocationServices.getSettingsClient(applicationContext)
                    .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).build());

            // The success lambda uses the listener passed in, while failures use the helper's
            // field, which a later request may have replaced.
            if (task != null) {
                // Location is on: the listener hears true; a failed check goes to ActivityResultHandler.
                task.addOnSuccessListener(response -> resultListener.invoke(true));
                task.addOnFailureListener(new ActivityResultHandler(this));
            }
        }
    }
}
