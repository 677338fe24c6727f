package com.philips.dreammapper.adddevice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.api.ApiClient;
import com.google.gson.JsonObject;
import com.philips.dreammapper.selrofen.view.DeviceFriendlyNameFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Adding a device by its typed serial number: a number with a sign other than letters and digits
 * keeps save off; a known number is saved to the account (POST V003/Device/Equipment) and the
 * naming screen follows, whose name is stored too (POST V004/User/PatientDevicename).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterDsnFragmentTest {

    private BackendServer server;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("add-device@example.com", "Secret123!");
        DeviceEndpoints.manufacture(server, "J123456789", "DSX500T11", "DreamStation", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTypedSerialNumberIsSavedAndTheDeviceNamed() {
        SignedInApp app = SignedInApp.start(server, account);
        // The start sets the API client up on the saved services URL first.
        app.waitFor("the API client", () -> ApiClient.retrofit != null);
        app.nav().navigate(R.id.enterDsnFragment);
        EnterDsnFragment screen = (EnterDsnFragment) app.shown();

        screen.getBinding().emailField.setText("J1234-56789");
        app.idle();
        assertFalse(screen.getBinding().submitButton.isEnabled());

        screen.getBinding().emailField.setText("J123456789");
        app.waitFor("save on", () -> screen.getBinding().submitButton.isEnabled());
        screen.getBinding().submitButton.performClick();
        app.waitFor("the naming screen", () -> app.nav().getCurrentDestination().getId() == R.id.deviceFriendlyNameFragment);
        assertEquals("J123456789", primary().get("SerialNumber").getAsString());

        DeviceFriendlyNameFragment naming = (DeviceFriendlyNameFragment) app.shown();
        naming.getBinding().nameInput.setText("Bedroom");
        app.idle();
        naming.getBinding().saveButton.performClick();
        app.waitFor("the name stored", () -> primary().has("DeviceFriendlyName")
                && "Bedroom".equals(primary().get("DeviceFriendlyName").getAsString()));
    }

    private JsonObject primary() {
        return account.data.getAsJsonObject("devices").getAsJsonObject("Primary");
    }
}
