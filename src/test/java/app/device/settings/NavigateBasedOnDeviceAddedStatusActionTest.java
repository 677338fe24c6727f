/*
 * Checks which remote-control start screen the action emits for a given set of stored devices. The
 * start helper wraps the devices in a DeviceSettings whose only working member is getDevices,
 * passes it through RemoteDevicesUseCase to a new action, and collects the action as a flow in a
 * blocking coroutine. It checks that the first state is the placeholder and returns the last one.
 * The test runs four device lists through it, and each run builds a fresh action.
 */
package app.device.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.consent.RemoteSetupState;
import app.consent.UiState;
import app.feed.model.DbDevice;

import com.philips.respironics.selrofen.SelroFenResponse;

import devices.RemoteDevicesUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

import selrofen.DeviceSettings;

/**
 * Where the remote control starts from the user's devices: connecting to a paired device,
 * Bluetooth setup for a System One device not paired yet, otherwise the add-device card.
 */
public class NavigateBasedOnDeviceAddedStatusActionTest {

    /**
     * hasBluetooth sets isPaired, and a non-empty address both stores the address and marks
     * pairing consent as given, so an empty address gives a device with no consent. The address
     * must not be null, because isEmpty is called on it.
     */
    private static DbDevice device(String serial, boolean hasBluetooth, String address) {
        DbDevice device = new DbDevice();
        device.setSerialNumber(serial);
        device.isPaired = hasBluetooth;
        device.pairingDeviceConsentGiven = !address.isEmpty();
        device.setDeviceAddress(address);
        return device;
    }

    /** The last state the remote-control start emits for these stored devices. */
    private static UiState start(DbDevice... devices) throws Exception {
        DeviceSettings stored = new DeviceSettings() {
            @Override
            public Object getRemoteSelroFen(Continuation<? super UiState> continuation) {
                // Throwing here, and in saveResponse, fails the test if the action touches
                // anything but getDevices.
                throw new AssertionError("the remote control reads the devices on the phone only");
            }

            @Override
            public Object getDevices(Continuation<? super List<DbDevice>> continuation) {
                // Returns at once without suspending; start() with no arguments gives an empty
                // list.
                return Arrays.asList(devices);
            }

            @Override
            public Object saveResponse(SelroFenResponse data, Continuation<? super Unit> continuation) {
                throw new AssertionError("nothing is saved");
            }
        };
        NavigateBasedOnDeviceAddedStatusAction action = new NavigateBasedOnDeviceAddedStatusAction(new RemoteDevicesUseCase(stored));
        List<UiState> states = new ArrayList<>();
        // toCollection appends every emitted state to states, and runBlocking returns only once
        // the flow completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toCollection(action, states, cont));
        assertEquals(UiState.Placeholder.INSTANCE, states.get(0));
        // If the flow emitted only the placeholder, that placeholder is returned and the callers'
        // casts or instanceof checks fail.
        return states.get(states.size() - 1);
    }

    @Test
    public void startScreenFollowsTheStoredDevices() throws Exception {
        // One device with an address and one without: the connecting screen holds 1 of the 2
        // devices.
        UiState paired = start(device("D12345678901234", true, "00:11:22:33:44:55"), device("J123456789", false, ""));
        assertEquals(1, ((RemoteSetupState.RemoteConnectingScreen) paired).deviceList.size());

        // The same Bluetooth device with an empty address, so no consent and no address, leads to
        // Bluetooth setup instead.
        UiState notPaired = start(device("D12345678901234", true, ""));
        assertTrue(notPaired instanceof RemoteSetupState.RemoteBtSetupScreen);

        // The harmless mistake: a device without Bluetooth cannot be controlled, so the card offers
        // adding a device.
        UiState noBluetooth = start(device("J123456789", false, ""));
        assertEquals(1, ((RemoteSetupState.RemoteDeviceAddingScreen) noBluetooth).deviceList.size());
        // With no stored devices at all, the add-device screen shows as well.
        assertTrue(start() instanceof RemoteSetupState.RemoteDeviceAddingScreen);
    }
}
