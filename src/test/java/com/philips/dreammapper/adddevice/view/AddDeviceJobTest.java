package com.philips.dreammapper.adddevice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import app.api.ApiClient;

import androidx.navigation.fragment.NavHostFragment;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Adding a device by scanning its serial number: the instructions open the scanner, which binds
 * the phone's back camera; the code it reads fills the serial-number screen, whose save stores the
 * device (POST V003/Device/Equipment) and opens the naming screen. A device the service won't take
 * (one without Bluetooth) leads to the failure screen instead, which says why; its "Try again" lets
 * the user type another number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("scan@example.com", "Secret123!");
        DeviceEndpoints.manufacture(server, "J123456789", "DSX500T11", "DreamStation", true);
        DeviceEndpoints.manufacture(server, "J555555555", "REMSTAR", "REMstar", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        // what ML Kit's provider in the manifest does at the process start (Robolectric doesn't create it), once a process
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        app = SignedInApp.start(server, account);
        app.waitFor("the API client", () -> ApiClient.retrofit != null);
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /** From the instructions to the serial-number screen holding what the camera read. */
    private EnterDsnFragment scan(String code) {
        app.nav().navigate(R.id.add_device_screen);
        AddDeviceFragment instructions = (AddDeviceFragment) app.shown();
        instructions.getBinding().button.performClick();
        app.waitFor("the scanner", () -> app.shown() instanceof BarcodeCameraScannerFragment);
        BarcodeCameraScannerFragment scanner = (BarcodeCameraScannerFragment) app.shown();
        app.waitFor("the camera bound", () -> scanner.camera != null && scanner.imageAnalysis.getCamera() != null);
        // the code the barcode scanner read from a camera frame (ML Kit's detector has no native library here)
        scanner.onSerialNumberScanned(code);
        app.waitFor("the serial-number screen", () -> app.nav().getCurrentDestination().getId() == R.id.enterDsnFragment);
        EnterDsnFragment entry = (EnterDsnFragment) app.shown();
        assertEquals(code, String.valueOf(entry.getBinding().emailField.getText()));
        app.waitFor("save on", () -> entry.getBinding().submitButton.isEnabled());
        return entry;
    }

    @Test
    public void aScannedSerialNumberIsSavedAndTheNamingScreenFollows() {
        scan("J123456789").getBinding().submitButton.performClick();
        app.waitFor("the naming screen", () -> app.nav().getCurrentDestination().getId() == R.id.deviceFriendlyNameFragment);
        assertEquals("J123456789", account.data.getAsJsonObject("devices").getAsJsonObject("Primary").get("SerialNumber").getAsString());
    }

    @Test
    public void aDeviceTheServiceWontTakeLeadsToTheFailureScreen() {
        scan("J555555555").getBinding().submitButton.performClick();
        app.waitFor("the failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.add_device_failure_screen);
        assertNotNull(app.shown().getView());
        assertFalse(account.data.has("devices") && account.data.getAsJsonObject("devices").has("Primary"));
        // it says why, and its "contact us" opens the contact screen
        AddDeviceFailureFragment failure = (AddDeviceFailureFragment) app.shown();
        Spanned description = (Spanned) failure.getBinding().primaryButton1.getText();
        assertEquals(app.activity.getString(R.string.ADD_DEVICE_FAILURE_DESCRIPTION), description.toString());
        ClickableSpan[] links = description.getSpans(0, description.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(failure.getBinding().primaryButton1);
        app.waitFor("the contact screen", () -> app.nav().getCurrentDestination().getId() == R.id.helpFragment);
    }

    @Test
    public void aRefusedSerialNumberCanBeRetriedAndAGoodOneAdded() {
        app.nav().navigate(R.id.add_device_screen);
        ((AddDeviceFragment) app.shown()).getBinding().button2.performClick();
        EnterDsnFragment entry = typed("J555555555");
        entry.getBinding().submitButton.performClick();
        app.waitFor("the failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.add_device_failure_screen);

        // "Try again": back to the instructions, whose "type it" opens an empty serial-number screen that stays
        ((AddDeviceFailureFragment) app.shown()).getBinding().secondaryButton1.performClick();
        app.waitFor("the instructions", () -> app.nav().getCurrentDestination().getId() == R.id.add_device_screen);
        ((AddDeviceFragment) app.shown()).getBinding().button2.performClick();
        typed("J123456789").getBinding().submitButton.performClick();
        app.waitFor("the naming screen", () -> app.nav().getCurrentDestination().getId() == R.id.deviceFriendlyNameFragment);
        assertEquals("J123456789", account.data.getAsJsonObject("devices").getAsJsonObject("Primary").get("SerialNumber").getAsString());
    }

    /** Turning the phone builds the scanner again before its window is shown: it opens and binds the camera again. */
    @Test
    public void theScannerOpensAgainWhenThePhoneIsTurned() {
        app.nav().navigate(R.id.add_device_screen);
        ((AddDeviceFragment) app.shown()).getBinding().button.performClick();
        app.waitFor("the scanner", () -> app.shown() instanceof BarcodeCameraScannerFragment);
        app.controller.recreate();
        NavHostFragment host = (NavHostFragment) app.controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        app.waitFor("the scanner's camera bound again", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BarcodeCameraScannerFragment
                && ((BarcodeCameraScannerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).camera != null);
        app.controller.pause().stop().destroy();
    }

    /** Types the serial number into the serial-number screen just opened, once it stays shown. */
    private EnterDsnFragment typed(String serial) {
        app.waitFor("the serial-number screen", () -> app.nav().getCurrentDestination().getId() == R.id.enterDsnFragment);
        EnterDsnFragment entry = (EnterDsnFragment) app.shown();
        assertEquals(R.id.enterDsnFragment, app.nav().getCurrentDestination().getId());
        entry.getBinding().emailField.setText(serial);
        app.waitFor("save on", () -> entry.getBinding().submitButton.isEnabled());
        return entry;
    }
}
