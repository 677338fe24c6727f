package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.ble.command.BleConnections;
import app.ble.command.SetClockTimeCommand;
import app.ble.command.SoftwareVersionCommand;
import app.ble.command.ModelNumberCommand;
import app.ble.command.SerialNumberCommand;
import app.ble.command.StatusCodes;
import app.ble.command.TransferSession;
import app.bluetooth.BluetoothController;
import app.bluetooth.DeviceConnector;
import app.codec.BigEndianCodec;
import app.cylenia.BackgroundSyncUseCase;
import app.cylenia.RaspBackgroundSyncUseCase;
import app.di.AppComponent;
import app.devices.DeviceBatchDao;
import app.devices.SessionDao;
import app.feed.model.DbDevice;
import app.feed.model.SyncRecord;
import app.ixsalio.NtpClient;
import app.preferences.AppPreferences;
import app.sync.MaxSessionIdDelegate;
import app.sync.UploadTherapyDataDelegate;
import app.tasks.SessionStore;

import com.philips.dreammapper.main.DreamMapperApplication;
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

import logging.Logger;

import org.robolectric.RuntimeEnvironment;

import pridarex.IxsaLioLocalDataSource;
import pridarex.SyncApiHolder;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;
import stubs.device.TherapyDevice;
import stubs.device.TimeServer;

/**
 * A signed-in account whose primary device (added through the app's add-device call) is the
 * therapy-device stand-in, bonded to the phone, with the app's device table holding it; builds the
 * sync chain as the application component does.
 */
public final class PairedDevice {
    public static final String SERIAL = "D1234567890123";
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final BackendServer server;
    public final Store.Account account;
    public final AppPreferences prefs;
    public final TherapyDevice device;
    /** The primary device's row of the app's device table. */
    public final DbDevice stored = new DbDevice();

    public PairedDevice(int nights) throws Exception {
        forgetBluetooth();
        server = new BackendServer().start(0);
        account = server.store.addAccount("sleeper@example.com", "Secret123");
        prefs = SignedIn.signIn(server, account, "sync-test");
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
        device = TherapyDevice.install(SERIAL, "DSX500T11", ADDRESS, nights);

        stored.serialNumber = SERIAL;
        stored.deviceAddress = ADDRESS;
        stored.emailId = prefs.getActiveUserName();
    }

    /**
     * The app keeps its Bluetooth controller, adapter and connector process-wide (a fresh process
     * starts without them): an earlier test's adapter would hand a sync that test's bonded device
     * stand-in (other nights) instead of this one; likewise its requests waiting for a reply (a later test's reply
     * would go to an earlier test's request). Tests that connect through the app call it before and after;
     * a new PairedDevice calls it first.
     */
    public static void forgetBluetooth() {
        BleConnections.connections.clear();
        BluetoothController.stopScanning();
        BluetoothController.stateReceiver = null;
        BluetoothController.adapter = null;
        BluetoothController.destroy();
        DeviceConnector.destroy();
    }

    /** Stores this device's row in the started app's device table, paired with consent, as the Bluetooth setup does. */
    public void storeOnPhone(String address) throws Exception {
        DbDevice device = new DbDevice();
        device.serialNumber = SERIAL;
        device.deviceAddress = address;
        device.emailId = account.email;
        device.pairingDeviceConsentGiven = true;
        device.isPaired = true;
        AppComponent component = (AppComponent) ((DreamMapperApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.provideSessionDao().saveSession(device, cont));
    }

    /** The app's device table as far as the sync reads and writes it: the primary device. */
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
        @Override public Object updateOne(SyncRecord r, Continuation c) { return 1; }
        @Override public Object updateAll(List list, Continuation c) { return 1; }
    }

    /** AppComponent.provideUseCases with the device table above. */
    public TherapySyncRepository repository() {
        SyncApiHolder remote = new SyncApiHolder(Dispatchers.getIO(), new AuthHeaderProvider(prefs), new MaxSessionIdDelegate(), new UploadTherapyDataDelegate());
        return new IxsaLioRepositoryImpl(new IxsaLioLocalDataSource(new Sessions(), prefs), new SessionStore(new Records()), remote);
    }

    /** AppComponent.provideSyncRepository. */
    public BackgroundSyncUseCase syncUseCase() {
        Application app = RuntimeEnvironment.getApplication();
        Logger logger = new Logger();
        RaspBackgroundSyncUseCase rasp = new RaspBackgroundSyncUseCase(app, new NtpClient(), new SetClockTimeCommand(), new SerialNumberCommand(), new ModelNumberCommand(), new SoftwareVersionCommand(), new StatusCodes(), new TransferSession(), logger);
        return new BackgroundSyncUseCase(app, repository(), rasp, new BTBaseConnectionImpl(app), logger);
    }

    /** What an upload holds for the nights: each packet's sizes and session id, then its data. */
    public static byte[] expectedLogs(int... nights) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int log = 0; log < TherapyDevice.LOGS; log++) {
            for (int night : nights) {
                byte[] data = TherapyDevice.packetData(log, night);
                byte[] header = new byte[12];
                BigEndianCodec.writeInt((data.length + TherapyDevice.BLOCK - 1) / TherapyDevice.BLOCK, header, 0);
                BigEndianCodec.writeInt(data.length, header, 4);
                BigEndianCodec.writeInt(night, header, 8);
                out.write(header);
                out.write(data);
            }
        }
        return out.toByteArray();
    }

    /** The log data of the account's upload at the index, decoded. */
    public byte[] upload(int index) {
        String base64 = DeviceEndpoints.uploads(account).get(index).getAsJsonObject().getAsJsonObject("LogData").get("Base64").getAsString();
        return Base64.getDecoder().decode(base64);
    }

    public int uploads() {
        return DeviceEndpoints.uploads(account).size();
    }
}
