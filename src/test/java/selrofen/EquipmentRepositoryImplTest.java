/*
 * Adds a therapy device to a signed-in account on a local BackendServer, then checks that
 * EquipmentRepositoryImpl lists it and that a friendly name can be saved and read back. The serial
 * is made known to the server with DeviceEndpoints.manufacture, saved to the account through
 * DeviceDsnSaver, listed through getRemoteSelroFen, and renamed through setDeviceFriendlyName. The
 * repository, the saver and each rename provider are built separately, but all use header
 * providers over the same preferences. This sends every call to the same server as the same
 * signed-in user. The order matters: the device must be saved before it is listed, and the final
 * name comes from a new listing.
 */
package selrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.adddevice.DeviceDsnSaver;
import app.adddevice.DsnSaveHandlerKt;
import app.analysis.CodecUtils;
import app.consent.SelroFenState;
import app.preferences.AppPreferences;

import com.philips.respironics.adddevice.SaveDsnRequest;
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest;
import com.philips.respironics.selrofen.DeviceFriendlyNameResponse;
import com.philips.respironics.selrofen.SelroFenResponse;

import device.dsn.SaveDsnApiDelegate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;
import stubs.backend.Store;

import sync.RepositoryHolder;

import testing.SignedIn;

import therapy.datasource.DeviceNameProvider;
import therapy.datasource.SelroFenLocalDataSourceImpl;
import therapy.datasource.SelroFenProvider;
import therapy.datasource.SetDeviceFriendlyNameCoroutineKt;

import therapyapi.DeviceFriendlyNameApi;
import therapyapi.SelroFenApi;

/**
 * My therapy devices, their server side: the added device is listed (GET V004/User/PatientDevices)
 * through the therapy-device repository the view-model component builds, and its friendly name is
 * saved (POST V004/User/PatientDevicename) and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentRepositoryImplTest {

    private BackendServer server;
    /**
     * Kept as a field because the saver and the rename providers built inside the test need the
     * same signed-in preferences.
     */
    private AppPreferences prefs;
    private EquipmentRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("devices@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "therapy-devices-test");
        // The serial given here must match the one saved and renamed in the test; the server only
        // knows devices made this way.
        DeviceEndpoints.manufacture(server, "J123456789", "DSX500T11", "DreamStation", true);
        // The remote provider runs on the IO dispatcher; the local data source gets a
        // RepositoryHolder built with null and is not used by the calls in this test.
        repository = new EquipmentRepositoryImpl(
                new SelroFenProvider(Dispatchers.getIO(), new SelroFenApi(), new AuthHeaderProvider(prefs)),
                new SelroFenLocalDataSourceImpl(new RepositoryHolder(null), prefs),
                new CodecUtils(), new AdobeAnalyticsTracker(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call asks the repository again, so every check reads the device list as it stands at
     * that moment.
     */
    private SelroFenResponse listed() throws Exception {
        Object state = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getRemoteSelroFen(cont));
        // A result that is not a SelroFenState makes this cast throw and fails the test.
        return ((SelroFenState) state).response;
    }

    /**
     * Builds a new name provider on each call and unwraps the ApiSuccess; an ApiError result would
     * fail the cast instead of returning a response.
     */
    private DeviceFriendlyNameResponse rename(String serial, String name) throws Exception {
        DeviceNameProvider provider = new DeviceNameProvider(new DeviceFriendlyNameApi(), Dispatchers.getIO(), new AuthHeaderProvider(prefs));
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SetDeviceFriendlyNameCoroutineKt.setDeviceFriendlyName(provider, new DeviceFriendlyNameRequest(name, serial), cont));
        return (DeviceFriendlyNameResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData();
    }

    @Test
    public void addedDeviceIsListedAndRenamed() throws Exception {
        DeviceDsnSaver saver = new DeviceDsnSaver(new SaveDsnApiDelegate(), new AuthHeaderProvider(prefs));
        // Saves the serial to the account with an empty second field; listing depends on this save
        // having succeeded first.
        Object saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                DsnSaveHandlerKt.save(saver, new SaveDsnRequest("J123456789", ""), cont));
        assertTrue(saved instanceof BaseApiManager.ApiResult.ApiSuccess);

        // One added device becomes the primary device, and no secondary device is set.
        assertEquals("J123456789", listed().getPrimaryDevice().getSerialNumber());
        assertEquals(null, listed().getSecondaryDevice());

        // The harmless mistake: an empty name is refused.
        assertFalse(rename("J123456789", " ").getSuccess());
        // Renaming with a real name succeeds, and the next listing returns that name for the
        // primary device.
        assertTrue(rename("J123456789", "Bedroom").getSuccess());
        assertEquals("Bedroom", listed().getPrimaryDevice().getDeviceFriendlyName());
    }
}
