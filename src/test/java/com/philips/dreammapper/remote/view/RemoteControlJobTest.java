package com.philips.dreammapper.remote.view;

import static org.junit.Assert.assertEquals;

import app.bluetooth.BluetoothController;
import app.bluetooth2.DeviceConnector;
import app.di.AppComponent;
import app.feed.model.DbDevice;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.sleepmapper.root.R;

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
 * Remote control from the start: a signed-in user whose paired device (stored by an earlier
 * Bluetooth setup) is the therapy-device stand-in opens the remote control; the device list leads
 * to the connecting screen, which connects to the device and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlJobTest {
    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        forgetBluetooth();
        paired = new PairedDevice(1);
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        forgetBluetooth();
        paired.server.stop();
    }

    /** The app keeps its Bluetooth controller, adapter and connector process-wide (see ManualSyncJobTest). */
    private static void forgetBluetooth() {
        BluetoothController.stopScanning();
        BluetoothController.stateReceiver = null;
        BluetoothController.adapter = null;
        BluetoothController.destroy();
        DeviceConnector.destroy();
    }

    private void openRemote() throws Exception {
        app = SignedInApp.start(paired.server, paired.account);
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        DbDevice device = new DbDevice();
        device.serialNumber = PairedDevice.SERIAL;
        device.deviceAddress = PairedDevice.ADDRESS;
        device.emailId = paired.account.email;
        device.pairingDeviceConsentGiven = true;
        device.isPaired = true;
        AppComponent component = (AppComponent) application.generatedComponent();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideSessionDao().saveSession(device, cont));
        app.nav().navigate(R.id.remote_nav);
    }

    @Test
    public void theBlowerAndSettingsAreSetOnTheDevice() throws Exception {
        openRemote();
        app.waitFor("the remote home screen", () -> app.nav().getCurrentDestination().getId() == R.id.remote_home_screen);
        RemoteControlHomeFragment home = (RemoteControlHomeFragment) app.shown();
        home.getBinding().primaryButton.performClick();
        app.waitFor("the blower on", () -> Integer.valueOf(1).equals(paired.device.settings.get(0)));
    }
}
