/*
 * Drives manual sync through the real screens. syncNow signs in, stores the paired device on the
 * phone, opens the device list and the primary device's details, and clicks the Sync now row. Each
 * test then waits on navigation destinations, the progress dialog or the app's device table, and
 * asserts on what the paired device's server received and which commands the device saw. setUp and
 * tearDown both clear Bluetooth state, and tearDown stops the device's server, so each test starts
 * from an empty Bluetooth setup.
 */
package com.philips.dreammapper.manualsync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;


import app.di.AppComponent;
import app.feed.model.DbDevice;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFragment;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.PairedDevice;
import testing.SignedInApp;

/**
 * Manual sync from the start: a signed-in user whose paired device (stored by an earlier Bluetooth
 * setup) is the therapy-device stand-in opens My therapy devices, the primary device's details and
 * taps Sync now; the progress dialog shows while the logs are pulled over Bluetooth and uploaded
 * (POST V002/Usage/Data), then the sync success screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualSyncJobTest {
    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        PairedDevice.forgetBluetooth();
        // A fresh paired device per test, so its server, upload count and command list start
        // empty.
        paired = new PairedDevice(2);
    }

    @After
    public void tearDown() {
        // The app is only created inside syncNow, so it stays null if a test fails before that.
        if (app != null) {
            app.close();
        }
        PairedDevice.forgetBluetooth();
        paired.server.stop();
    }

    /** Starts the app, stores the paired device as the Bluetooth setup does, opens its details and taps Sync now. */
    private SignedInApp syncNow() throws Exception {
        // Stored in the field before any later step that can throw, so tearDown can still close
        // it.
        app = SignedInApp.start(paired.server, paired.account);
        paired.storeOnPhone(PairedDevice.ADDRESS);

        app.nav().navigate(R.id.selrofenFragment);
        SelroFenFragment list = (SelroFenFragment) app.shown();
        // A title that is empty or still shows the add-device text does not count as a listed
        // device; only another non-empty title does.
        String addDevice = app.activity.getString(R.string.ADD_DEVICE_TITLE);
        app.waitFor("the primary device listed", () -> list.binding.titleLabel.getText().length() > 0
                && !list.binding.titleLabel.getText().toString().equals(addDevice));
        list.binding.titleLabel.performClick();
        app.waitFor("the device details", () -> app.nav().getCurrentDestination().getId() == R.id.therapydevicedetailsFragment);
        SelroFenDetailFragment details = (SelroFenDetailFragment) app.shown();
        View rows = details.requireView();
        // A one-element array lets the lambda hand back the found row, since a lambda may only
        // capture effectively final locals.
        View[] syncRow = new View[1];
        app.waitFor("the Sync now row", () -> {
            // Layout is redone on every poll, because the details rows may still be filling when
            // the wait starts.
            SignedInApp.layout(details.requireView());
            syncRow[0] = SignedInApp.withText(rows, app.activity.getString(R.string.MANUAL_SYNC_LABEL));
            return syncRow[0] != null;
        });
        View row = syncRow[0];
        // The match is the label itself; the loop climbs to the first ancestor that has a click
        // listener and clicks that.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return app;
    }

    @Test
    public void syncNowUploadsTheDeviceLogsAndShowsTheSuccess() throws Exception {
        syncNow();
        SelroFenDetailFragment details = (SelroFenDetailFragment) app.shown();
        // The dialog is looked up by tag in the details fragment's child manager, so it must be
        // shown as a child of the details screen.
        app.waitFor("the progress dialog", () -> details.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment") != null);

        app.waitFor("the sync success screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothSuccessFragment);
        assertNotNull(SignedInApp.withText(app.shown().requireView(), app.activity.getString(R.string.STATUS_BT_SETUP_SUCCESS)));
        // Exactly one upload, whose bytes must equal what expectedLogs builds from the same
        // numbers the test passes.
        assertEquals(1, paired.uploads());
        assertArrayEquals(PairedDevice.expectedLogs(1, 2), paired.upload(0));
        // The device clock, in seconds, must be within 60 s of wall-clock time: a clock set to
        // 1000 passes at 1030 and fails at 1061.
        assertTrue("the device clock was set", Math.abs(paired.device.clockSeconds - System.currentTimeMillis() / 1000) < 60);
    }

    @Test
    public void aBondedDeviceWithoutANameDoesNotStopTheSync() throws Exception {
        // the phone also keeps a bonded device whose name it has not read
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        // The extra device is added first and the existing bonded devices after it; the
        // LinkedHashSet keeps that order in the set handed to the shadow adapter.
        bonded.add(adapter.getRemoteDevice("66:77:88:99:AA:BB"));
        bonded.addAll(adapter.getBondedDevices());
        shadowOf(adapter).setBondedDevices(bonded);

        syncNow();
        // The same success screen and single upload as the plain sync show that the unnamed bonded
        // device did not stop it.
        app.waitFor("the sync success screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothSuccessFragment);
        assertEquals(1, paired.uploads());
    }

    /** The sync's progress dialog, once its view shows. */
    private ProgressDialogFragment progressDialog(SelroFenDetailFragment details) {
        ProgressDialogFragment[] dialog = new ProgressDialogFragment[1];
        // The assignment inside the condition keeps the latest lookup. Requiring a non-null
        // binding waits for the dialog's view, not just for its fragment.
        app.waitFor("the progress dialog", () -> (dialog[0] = (ProgressDialogFragment) details.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment")) != null && dialog[0].binding != null);
        return dialog[0];
    }

    /** The device's row in the app's device table. */
    private DbDevice storedDevice() throws Exception {
        // Reads through the application's own component, so it sees the table the sync writes. The
        // suspend DAO call gets its continuation as the last argument from runBlocking.
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        return (DbDevice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideSessionDao().findSessionByKey(paired.account.email, 0, cont));
    }

    @Test
    public void theProgressShowsAndTheCrossStopsTheSync() throws Exception {
        // the device keeps its first command (the clock) unanswered until the cross has taken effect
        paired.device.hold();
        syncNow();
        SelroFenDetailFragment details = (SelroFenDetailFragment) app.shown();
        ProgressDialogFragment dialog = progressDialog(details);
        // Waiting for progress above 0 makes sure the label has been filled before it is compared
        // with the SYNC_PERCENTAGE text for that same value.
        app.waitFor("the progress", () -> dialog.binding.progressBar.getProgress() > 0);
        assertEquals(app.activity.getString(R.string.SYNC_PERCENTAGE, dialog.binding.progressBar.getProgress()), dialog.binding.label.getText().toString());

        dialog.binding.imageView.performClick();
        // The device is released only after the stored cancel flag is seen. Released earlier, the
        // device could answer and the sync could move on before the cancel applies.
        app.waitFor("the sync marked cancelled", () -> {
            try {
                return storedDevice().isSyncCancelled;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        paired.device.release();
        ManualSyncViewModel model = dialog.getViewModel();
        // isSyncingEnabled turning true marks the end of the sync, so the checks below see its
        // final state.
        app.waitFor("the sync's end", () -> model.isSyncingEnabled.get());

        assertNull(details.getChildFragmentManager().findFragmentByTag("ProgressDialogFragment"));
        // The device's command list must hold only that first command.
        assertEquals("the device is asked nothing after the clock", Arrays.asList(8192), paired.device.commands);
        assertEquals(0, paired.uploads());
    }

    @Test
    public void aDeviceThatDoesNotAnswerEndsOnTheFailureScreen() throws Exception {
        // The device never answers, so each command has to run into its timeout.
        paired.device.silent = true;
        syncNow();

        // the device's commands time out (13 s each, on the main looper's clock)
        app.waitFor("the Bluetooth failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothFailureFragment);
        Fragment failure = app.shown();
        // The failure screen receives SYNC_FAILURE as its error-code argument.
        assertEquals(R.string.SYNC_FAILURE, failure.requireArguments().getInt("_bundle_key_bt_error_code"));
        assertEquals(0, paired.uploads());
    }

    @Test
    public void aSyncFailingAfterTheUserCameBackToTheAppShowsTheFailureWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions from any thread are collected instead of ending the run; the finally
        // block restores the previous handler even if the wait fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            paired.device.silent = true;
            syncNow();
            // the user leaves the app while the device is asked, and comes back
            app.controller.pause().stop();
            app.controller.start().resume();

            app.waitFor("the Bluetooth failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothFailureFragment);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list prints any collected throwables in the failure message.
        assertEquals("the app crashed", Collections.emptyList(), crashes);
    }
}
