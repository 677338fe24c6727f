package app.cylenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.ble.command.PlaceholderO;
import app.ble.command.PlaceholderP;
import app.ble.command.PlaceholderQ;
import app.ble.command.PlaceholderV;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.devices.DeviceBatchDao;
import app.devices.SessionDao;
import app.feed.model.DbDevice;
import app.ixsalio.NtpClient;
import app.ixsalio.SyncSuccessMessage;
import app.preferences.AppPreferences;
import app.sync.BluetoothEvent;
import app.sync.SyncState;
import app.sync3.MaxSessionIdDelegate;
import app.sync3.UploadTherapyDataDelegate;
import app.tasks2.SessionStore;

import com.google.gson.JsonArray;
import com.philips.respironics.adddevice.SaveDsnAPI;
import com.philips.respironics.adddevice.SaveDsnRequest;
import com.philips.respironics.adddevice.SaveDsnResponse;
import com.philips.respironics.authorization.PCMSessionRequest;

import connection.BTBaseConnectionImpl;
import ixsalio.IxsaLioRepositoryImpl;
import ixsalio.TherapySyncRepository;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import logging.Logger2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pridarex.IxsaLioLocalDataSource;
import pridarex.SyncApiHolder;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;
import stubs.device.TherapyDevice;
import stubs.device.TimeServer;

/**
 * The background sync of the primary device, as the sync worker's state machine runs it: connect
 * over Bluetooth to the device stand-in, ask the backend stand-in for the sessions it holds, set the
 * device clock, pull the logs packet by packet in chunks, upload them and keep the next packet keys,
 * so that the next sync sends only the new nights.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncUseCaseTest {
    private static final String SERIAL = "D1234567890123";
    private static final String ADDRESS = "00:11:22:33:44:55";

    private BackendServer server;
    private Store.Account account;
    private AppPreferences prefs;
    private TherapyDevice device;
    private final DbDevice stored = new DbDevice();

    /** The app's device table as far as the sync reads and writes it: one primary device. */
    private final class Sessions implements SessionDao {
        @Override public Object clearSessions(Continuation<? super Unit> c) { return Unit.INSTANCE; }
        @Override public Object deleteSession(DbDevice d, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        @Override public Object findSession(String guid, String key, Continuation<? super DbDevice> c) { return null; }
        @Override public Object findSessionByKey(String guid, int key, Continuation<? super DbDevice> c) {
            return key == 0 && guid.equals(stored.emailId) ? stored : null;
        }
        @Override public Object listSessionsByGuid(String guid, Continuation<? super List<DbDevice>> c) { return new ArrayList<>(); }
        @Override public Object saveSession(DbDevice d, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        @Override public Object saveSessions(List<DbDevice> d, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        @Override public Object updateSession(DbDevice d, Continuation<? super Integer> c) { return 1; }
    }

    private static final class Records implements DeviceBatchDao {
        @Override public Object getAll(Continuation c) { return new ArrayList<>(); }
        @Override public Object insertAll(List list, Continuation c) { return Unit.INSTANCE; }
        @Override public Object deleteAll(Continuation c) { return Unit.INSTANCE; }
        @Override public Object updateOne(app.feed.model.SyncRecord r, Continuation c) { return 1; }
        @Override public Object updateAll(List list, Continuation c) { return 1; }
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123");
        prefs = testing.SignedIn.signIn(server, account, "sync-test");
        DeviceEndpoints.manufacture(server, SERIAL, "DSX500T11", "DreamStation", true);
        SaveDsnAPI api = (SaveDsnAPI) ApiClient.create(SaveDsnAPI.class);
        PCMSessionRequest header = new PCMSessionRequest(prefs.getUserSessionId(), prefs.getUserSessionKey());
        BaseApiManager manager = new BaseApiManager() { };
        Object saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<SaveDsnResponse>apiCall(call -> api.saveDsn(header, new SaveDsnRequest(SERIAL, ""), call), cont));
        assertTrue(saved instanceof BaseApiManager.ApiResult.ApiSuccess);

        TimeServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device = TherapyDevice.install(SERIAL, "DSX500T11", ADDRESS, 3);

        stored.serialNumber = SERIAL;
        stored.deviceAddress = ADDRESS;
        stored.emailId = prefs.getActiveUserName();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sync chain as the application component builds it, on the app's Bluetooth connection. */
    private BackgroundSyncUseCase useCase() {
        Application app = RuntimeEnvironment.getApplication();
        Logger2 logger = new Logger2();
        SyncApiHolder remote = new SyncApiHolder(Dispatchers.getIO(), new j0_2(prefs), new MaxSessionIdDelegate(), new UploadTherapyDataDelegate());
        TherapySyncRepository repository = new IxsaLioRepositoryImpl(new IxsaLioLocalDataSource(new Sessions(), prefs), new SessionStore(new Records()), remote);
        RaspBackgroundSyncUseCase rasp = new RaspBackgroundSyncUseCase(app, new NtpClient(), new PlaceholderO(), new PlaceholderV(), new PlaceholderQ(), new PlaceholderP(), new StatusCodes(), new TransferSession(), logger);
        return new BackgroundSyncUseCase(app, repository, rasp, new BTBaseConnectionImpl(app), logger);
    }

    private BluetoothEvent sync() throws InterruptedException {
        BackgroundSyncUseCase useCase = useCase();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> useCase.fetchSyncSummary(0, cont));
    }

    /** What the upload holds for the nights: each packet's sizes and session id, then its data. */
    private static byte[] expectedLogs(int... nights) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int log = 0; log < TherapyDevice.LOGS; log++) {
            for (int night : nights) {
                byte[] data = TherapyDevice.packetData(log, night);
                byte[] header = new byte[12];
                app.codec.BigEndianCodec.writeInt((data.length + TherapyDevice.BLOCK - 1) / TherapyDevice.BLOCK, header, 0);
                app.codec.BigEndianCodec.writeInt(data.length, header, 4);
                app.codec.BigEndianCodec.writeInt(night, header, 8);
                out.write(header);
                out.write(data);
            }
        }
        return out.toByteArray();
    }

    private byte[] upload(int index) {
        JsonArray uploads = DeviceEndpoints.uploads(account);
        String base64 = uploads.get(index).getAsJsonObject().getAsJsonObject("LogData").get("Base64").getAsString();
        return Base64.getDecoder().decode(base64);
    }

    @Test
    public void theDeviceLogsAreUploadedAndTheNextSyncSendsOnlyTheNewNight() throws Exception {
        BluetoothEvent first = sync();

        assertTrue(first instanceof SyncState.DeviceStatusState);
        assertTrue(((SyncState.DeviceStatusState) first).deviceStatus instanceof SyncSuccessMessage);
        assertTrue("the device clock was set", Math.abs(device.clockSeconds - System.currentTimeMillis() / 1000) < 60);
        assertEquals(1, DeviceEndpoints.uploads(account).size());
        assertArrayEquals(expectedLogs(1, 2, 3), upload(0));
        assertEquals(SERIAL, DeviceEndpoints.uploads(account).get(0).getAsJsonObject().get("SerialNumber").getAsString());
        assertArrayEquals(new byte[] {0, 0, 0, 3}, stored.nextPacketKey.get(0));

        device.sessions.add(4);
        BluetoothEvent second = sync();

        assertTrue(((SyncState.DeviceStatusState) second).deviceStatus instanceof SyncSuccessMessage);
        assertEquals(2, DeviceEndpoints.uploads(account).size());
        assertArrayEquals(expectedLogs(4), upload(1));
    }
}
