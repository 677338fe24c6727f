package com.philips.dreammapper.bluetoothsetup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.api.ApiClient;
import app.di.AppComponent;
import app.feed.model.DbDevice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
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
 * Bluetooth setup from the start, for the account's device named by its serial number: continue
 * finds the therapy-device stand-in and connects; the success screen's home-care switch sends the
 * consent (POST V004/User/PatientConsent). A device that is not around ends, after the connection's
 * time-out (the scan finds no device: 3001), on the failure screen with the message for its code.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSetupJobTest {

    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(1);
        app = SignedInApp.start(paired.server, paired.account);
        app.waitFor("the API client", () -> ApiClient.retrofit != null);
    }

    @After
    public void tearDown() {
        app.close();
        paired.server.stop();
    }

    /** Opens the setup the way the device detail does (pair this device), and presses continue. */
    private void pair(String serial) {
        Bundle args = new Bundle();
        args.putString("_bundle_key_serial_number", serial);
        app.nav().navigate(R.id.bluetoothsetup_nav, args);
        BluetoothSetupFragment setup = (BluetoothSetupFragment) app.shown();
        setup.getBinding().mModifier.performClick();
    }

    @Test
    public void theDeviceConnectsAndTheConsentIsSent() throws Exception {
        // the dashboard keeps the account's devices on the phone
        app.waitFor("home", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment home = (DashBoardContainerFragment) app.shown();
        app.waitFor("the devices fetched", () -> Boolean.TRUE.equals(home.dashBoardContainerViewModel().getRefreshingStatus().getValue()));
        pair(PairedDevice.SERIAL);
        app.waitFor("the success screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothSuccessFragment);
        // the paired device's row keeps its address: the syncs and the remote control find it by it
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        DbDevice found = (DbDevice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideUseCases().getSessionById(0, cont));
        assertNotNull("the sync finds the paired device", found);
        assertEquals(PairedDevice.ADDRESS, found.deviceAddress);
        BluetoothSuccessFragment success = (BluetoothSuccessFragment) app.shown();
        success.getBinding().switchBtConsent.setChecked(true);
        app.waitFor("the consent stored", () -> consent("DMToEADataSharing") != null);
        assertTrue(consent("DMToEADataSharing").get("IsConsented").getAsBoolean());
    }

    @Test
    public void aDeviceThatIsNotAroundEndsOnTheFailureScreenAfterTheTimeOut() {
        // a serial number no device in range advertises
        pair("D9999999999999");
        app.waitFor("the failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.bluetoothFailureFragment);
        BluetoothFailureFragment failure = (BluetoothFailureFragment) app.shown();
        assertEquals(3001, failure.requireArguments().getInt("_bundle_key_bt_error_code"));
        assertNotNull(SignedInApp.withText(failure.requireView(), app.activity.getString(R.string.BLUETOOTH_FAILURE_SCAN_TIMEOUT)));
    }

    private JsonObject consent(String type) {
        JsonObject record = paired.account.data.getAsJsonObject("accounts");
        if (record == null || !record.has("Consents")) {
            return null;
        }
        for (JsonElement element : record.getAsJsonArray("Consents")) {
            if (type.equals(element.getAsJsonObject().get("ConsentType").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
