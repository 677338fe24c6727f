package com.philips.dreammapper.remote.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.ble.command.BleConnections;
import app.ble.command.ResponseHandler;
import app.bluetooth.BaseDeviceConnection;
import app.bluetooth.StateListener;
import app.remote.SetComfortJob;
import app.remote.SetHeatedTemperatureCoroutine;

import callbacks.DataCallback;
import comm.protocol.frame.DecoderContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import testing.SignedInApp;
import coroutines.CoroutineLauncher;

/**
 * The frames the remote control's settings send to the connected device, as the app's view model
 * builds them from the value picked: command address, then the setting's selector and its value
 * (a level the device does not take goes out as 0, off; a tube size it does not know as 12 mm).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsFramesTest {
    private BackendServer server;
    private SignedInApp app;
    private RemoteControlViewModel viewModel;
    /** The frames written to the device, which never answers here. */
    private final List<byte[]> written = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("sleeper@example.com", "Secret123");
        app = SignedInApp.start(server, account);
        viewModel = new ViewModelProvider(app.activity).get(RemoteControlViewModel.class);
        viewModel.btDevice = new BaseDeviceConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")) {
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public int getStateCode() { return 0; }
            @Override public boolean canConnect() { return true; }
            @Override public void write(String service, String characteristic, byte[] frame, DataCallback callback) { written.add(frame); }
            @Override public void setListener(ResponseHandler listener) { }
            @Override public void setPriority(int priority) { }
            @Override public StateListener createProtocol(Context context) { return null; }
        };
        viewModel.applyDeviceConfig();
    }

    @After
    public void tearDown() {
        // The app keeps unanswered requests process-wide: a later test's reply must not find these.
        BaseDeviceConnection device = viewModel.btDevice;
        BleConnections.connections.removeIf(request -> request.deviceRequestInfo.connection == device);
        app.close();
        server.stop();
    }

    private void launch(Function2 job) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, job, 3, null);
        app.idle();
    }

    /** The last frame written, decoded: address, then payload. */
    private void assertSent(int address, int... payload) throws Exception {
        byte[] frame = written.get(written.size() - 1);
        DecoderContext.reset();
        for (byte b : frame) {
            DecoderContext.handler.accept(b);
        }
        byte[] body = Arrays.copyOf(DecoderContext.buffer, DecoderContext.position);
        assertEquals(address, ((body[0] & 0xff) << 16) | ((body[1] & 0xff) << 8) | (body[2] & 0xff));
        byte[] expected = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            expected[i] = (byte) payload[i];
        }
        assertArrayEquals(expected, Arrays.copyOfRange(body, 3, body.length));
    }

    @Test
    public void eachSettingGoesOutInItsOwnFrame() throws Exception {
        viewModel.setRampTime(30);
        app.idle();
        assertSent(0xCF0F, 0, 30);

        viewModel.setAdvanceDevicHumidifiertLevel("5");
        app.idle();
        assertSent(0xB801, 6, 0, 0, 0, 5);

        launch(new SetHeatedTemperatureCoroutine(viewModel, "3", null));
        assertSent(0xB801, 3, 0, 0, 0, 3);

        viewModel.setMaskResistance("2");
        app.idle();
        assertSent(0xA301, 1, 0, 0, 0, 0, 0, 2);

        // tube size 12 mm: the device's code 3
        viewModel.setTubeSize("3");
        app.idle();
        assertSent(0xA301, 2, 0, 0, 0, 0, 0, 3);

        // flex (comfort type 1) at level 2, not locked
        launch(new SetComfortJob(viewModel, 1, 2, 0, null));
        assertSent(0x8601, 1, 2, 0);
    }

    @Test
    public void aValueTheDeviceDoesNotTakeGoesOutAsTheFirstOfItsChoices() throws Exception {
        launch(new SetHeatedTemperatureCoroutine(viewModel, "9", null));
        assertSent(0xB801, 3, 0, 0, 0, 0);

        viewModel.setAdvanceDevicHumidifiertLevel("7");
        app.idle();
        assertSent(0xB801, 6, 0, 0, 0, 0);

        viewModel.setTubeSize("2");
        app.idle();
        assertSent(0xA301, 2, 0, 0, 0, 0, 0, 3);
    }
}
