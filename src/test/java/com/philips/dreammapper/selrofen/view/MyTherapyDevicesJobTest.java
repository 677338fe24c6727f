package com.philips.dreammapper.selrofen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.di.AppComponent;
import app.feed.model.DbDevice;

import com.philips.dreammapper.main.DreamMapperApplication;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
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
 * My therapy devices from the start: the list shows the account's device (GET
 * V004/User/PatientDevices) by its serial number; its row opens the detail screen, whose name row
 * opens the name editor; an empty name keeps save off, a new one is stored (POST
 * V004/User/PatientDevicename) and the detail screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTherapyDevicesJobTest {

    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        PairedDevice.forgetBluetooth();
        paired = new PairedDevice(1);
        app = SignedInApp.start(paired.server, paired.account);
        app.waitFor("the API client", () -> ApiClient.retrofit != null);
    }

    @After
    public void tearDown() {
        app.close();
        PairedDevice.forgetBluetooth();
        paired.server.stop();
    }

    /** Clicks what takes clicks in the list's row holding the view (the row or its edit icon). */
    private static void click(RecyclerView rows, View view) {
        View row = view;
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theDeviceIsListedAndRenamedFromItsDetail() {
        // the dashboard fetches the account's devices and keeps them on the phone
        app.waitFor("home", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment home = (DashBoardContainerFragment) app.shown();
        app.waitFor("the devices fetched", () -> Boolean.TRUE.equals(home.dashBoardContainerViewModel().getRefreshingStatus().getValue()));
        // the profile's therapy-device entry
        RecyclerView rows = detailRows();
        click(rows, SignedInApp.withText(rows, app.activity.getString(R.string.DEVICE_NAME_TITLE)));
        app.waitFor("the name editor", () -> app.nav().getCurrentDestination().getId() == R.id.deviceFriendlyEditNameFragment);
        SelroFenFriendlyNameEditFragment editor = (SelroFenFriendlyNameEditFragment) app.shown();

        editor.getBinding().deviceNameEditText.setText("   ");
        app.idle();
        // the save button (the binding's cancelButton is the layout's savebutton)
        assertFalse(editor.getBinding().cancelButton.isEnabled());

        editor.getBinding().deviceNameEditText.setText("Bedroom");
        app.waitFor("save on", () -> editor.getBinding().cancelButton.isEnabled());
        editor.getBinding().cancelButton.performClick();
        app.waitFor("the detail screen again", () -> app.nav().getCurrentDestination().getId() == R.id.therapydevicedetailsFragment);
        assertEquals("Bedroom", paired.account.data.getAsJsonObject("devices").getAsJsonObject("Primary").get("DeviceFriendlyName").getAsString());
    }

    @Test
    public void theSecondDeviceRowOfAUserWithOneDeviceOpensAddDevice() {
        app.waitFor("home", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment home = (DashBoardContainerFragment) app.shown();
        app.waitFor("the devices fetched", () -> Boolean.TRUE.equals(home.dashBoardContainerViewModel().getRefreshingStatus().getValue()));
        app.nav().navigate(R.id.selrofenFragment);
        SelroFenFragment list = (SelroFenFragment) app.shown();
        app.waitFor("the device row", () -> PairedDevice.SERIAL.contentEquals(list.binding.titleLabel.getText()));
        assertEquals(app.activity.getString(R.string.ADD_DEVICE_TITLE), list.binding.subtitleLabel.getText().toString());
        list.binding.subtitleLabel.performClick();
        app.idle();
        assertEquals(R.id.add_device_screen, app.nav().getCurrentDestination().getId());
        // the choice is process-wide: the primary device is the chosen one again for later tests
        selection.DeviceSelection.INSTANCE.setPrimaryDevice(true);
    }

    /** Opens the primary device's detail screen from the device list and waits for its rows. */
    private RecyclerView detailRows() {
        app.nav().navigate(R.id.selrofenFragment);
        SelroFenFragment list = (SelroFenFragment) app.shown();
        app.waitFor("the device row", () -> PairedDevice.SERIAL.contentEquals(list.binding.titleLabel.getText()));
        list.binding.titleLabel.performClick();
        app.waitFor("the detail screen", () -> app.nav().getCurrentDestination().getId() == R.id.therapydevicedetailsFragment);
        SelroFenDetailFragment detail = (SelroFenDetailFragment) app.shown();
        RecyclerView rows = detail.requireView().findViewById(R.id.recyclerview_details);
        app.waitFor("the detail rows", () -> {
            SignedInApp.layout(detail.requireView());
            return rows.getAdapter() != null && rows.getChildCount() > 0;
        });
        return rows;
    }

    @Test
    public void aDeviceNotYetPairedIsPairedFromItsDetail() throws Exception {
        app.waitFor("home", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment home = (DashBoardContainerFragment) app.shown();
        app.waitFor("the devices fetched", () -> Boolean.TRUE.equals(home.dashBoardContainerViewModel().getRefreshingStatus().getValue()));
        RecyclerView rows = detailRows();
        // no sync runs: the pair row says nothing beside it
        assertNull(SignedInApp.withText(rows, "Syncing..."));
        click(rows, SignedInApp.withText(rows, app.activity.getString(R.string.DEVICE_PAIR_TITLE)));

        // found by its serial number over Bluetooth: the try-again step says it paired
        app.waitFor("the pairing's screen", () -> app.nav().getCurrentDestination().getId() == R.id.try_again_screen);
        View result = app.shown().requireView();
        assertNotNull(SignedInApp.withText(result, app.activity.getString(R.string.PAIR_DEVICE)));
        assertNotNull(SignedInApp.withText(result, app.activity.getString(R.string.PAIRED_SUCCESSFULLY)));
        assertNotNull(SignedInApp.withText(result, app.activity.getString(R.string.PAIRED_DESCRIPTION_SUCCESSFULLY)));
        // the device table keeps the paired device's address: a later sync (manual or background) finds it by it
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        DbDevice found = (DbDevice) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideUseCases().getSessionById(0, cont));
        assertNotNull("the sync finds the paired device", found);
        assertEquals(PairedDevice.ADDRESS, found.deviceAddress);
        assertTrue(found.pairingDeviceConsentGiven);
    }
}
