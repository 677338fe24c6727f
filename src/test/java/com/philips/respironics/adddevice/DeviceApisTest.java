/*
 * Each test starts a BackendServer and signs an account in, so the preferences hold a session id
 * and key. It also registers one manufactured device serial that the save-DSN call can claim.
 * Every request is sent the way the app sends it: ApiClient.create builds the declared interface
 * and a PCMSessionRequest built from the saved session signs it. BaseApiManager.apiCall, run
 * inside runBlocking, turns the callback into an ApiResult that the helpers unwrap. In the first
 * test later reads depend on earlier writes, so the order of its calls matters.
 */
package com.philips.respironics.adddevice;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.error.BaseApiManager;
import app.api.ApiClient;
import app.preferences.AppPreferences;

import com.philips.respironics.authorization.PCMSessionRequest;
import com.philips.respironics.ixsalio.MaxSessionIdAPI;
import com.philips.respironics.ixsalio.MaxSessionIdResponse;
import com.philips.respironics.selrofen.DeviceFriendlyNameAPI;
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest;
import com.philips.respironics.selrofen.DeviceFriendlyNameResponse;
import com.philips.respironics.selrofen.SelroFenApi;
import com.philips.respironics.selrofen.SelroFenResponse;
import com.philips.respironics.uploadtherapydata.LogData;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse;
import com.philips.respironics.uploadtherapydata.UploadTherapyDataApi;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.DeviceEndpoints;

/**
 * The device part's service calls as the app declares them (paths, JSON names, signed session), through
 * the app's ApiClient and BaseApiManager against the backend stand-in: add a device, list and name it,
 * upload a log and read the session count back; a malformed serial number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceApisTest {

    private BackendServer server;
    private AppPreferences prefs;
    /**
     * One manager serves every call; the empty anonymous subclass is only what instantiating it
     * needs.
     */
    private final BaseApiManager manager = new BaseApiManager() { };

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // signIn returns the preferences holding the new session, which header() reads for every
        // request.
        prefs = SignedIn.signIn(server, server.store.addAccount("sleeper@example.com", "Secret123"), "device-test");
        // Registers serial J12345678901 with model DSX500T11 before any call, so saveDsn has a
        // known device to claim and the upload and session lookups can name it.
        DeviceEndpoints.manufacture(server, "J12345678901", "DSX500T11", "DreamStation", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Built anew for each call, so it always carries the session values currently saved in prefs.
     */
    private PCMSessionRequest header() {
        return new PCMSessionRequest(prefs.getUserSessionId(), prefs.getUserSessionKey());
    }

    /**
     * Only the primary serial varies and the secondary is an empty string; the raw ApiResult is
     * returned so a caller can check either success or an error.
     */
    private BaseApiManager.ApiResult<?> saveDsn(String primary) throws InterruptedException {
        SaveDsnAPI api = (SaveDsnAPI) ApiClient.create(SaveDsnAPI.class);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<SaveDsnResponse>apiCall(call -> api.saveDsn(header(), new SaveDsnRequest(primary, ""), call), cont));
    }

    /**
     * Called again after each change, so every assertion sees the server's current listing rather
     * than an earlier copy.
     */
    private SelroFenResponse devices() throws InterruptedException {
        SelroFenApi api = (SelroFenApi) ApiClient.create(SelroFenApi.class);
        return (SelroFenResponse) data(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<SelroFenResponse>apiCall(call -> api.getSelroFenInfo(header(), call), cont)));
    }

    /**
     * Throws ClassCastException on an ApiError, so the test fails at the call that went wrong.
     */
    private static Object data(BaseApiManager.ApiResult<?> result) {
        return ((BaseApiManager.ApiResult.ApiSuccess<?>) result).getData();
    }

    @Test
    public void addedDeviceIsListedNamedAndTakesItsLogs() throws Exception {
        // The serial is sent in lower case and the listing reports it as J12345678901.
        assertTrue(((SaveDsnResponse) data(saveDsn("j12345678901"))).getSuccess());
        assertEquals("J12345678901", devices().getPrimaryDevice().getSerialNumber());
        assertTrue(devices().getPrimaryDevice().getHasBluetooth());
        // Only a primary serial was saved, so the secondary slot is null.
        assertNull(devices().getSecondaryDevice());

        DeviceFriendlyNameAPI names = (DeviceFriendlyNameAPI) ApiClient.create(DeviceFriendlyNameAPI.class);
        // Names the device by its serial, and the next listing shows that the name took effect.
        DeviceFriendlyNameResponse named = (DeviceFriendlyNameResponse) data(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<DeviceFriendlyNameResponse>apiCall(call -> names.deviceFriendlyNameAPI(header(),
                        new DeviceFriendlyNameRequest("Bedroom", "J12345678901"), call), cont)));
        assertTrue(named.getSuccess());
        assertEquals("Bedroom", devices().getPrimaryDevice().getDeviceFriendlyName());

        UploadTherapyDataApi upload = (UploadTherapyDataApi) ApiClient.create(UploadTherapyDataApi.class);
        // Uploads one log whose Base64 text is "AQID", together with the version string "1.2", the
        // model and the serial.
        UploadSelroFenDataResponse uploaded = (UploadSelroFenDataResponse) data(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<UploadSelroFenDataResponse>apiCall(call -> upload.uploadTherapyData(header(),
                        new UploadSelroFenDataRequest("1.2", new LogData("AQID"), "DSX500T11", "J12345678901"), call), cont)));
        assertTrue(uploaded.getDataUploaded());
        // Reads the stored upload from the account's JSON data: the first entry, its LogData
        // object, then its Base64 field. This confirms the JSON names the request class writes.
        assertEquals("AQID", DeviceEndpoints.uploads(server.store.account("sleeper@example.com"))
                .get(0).getAsJsonObject().getAsJsonObject("LogData").get("Base64").getAsString());

        MaxSessionIdAPI info = (MaxSessionIdAPI) ApiClient.create(MaxSessionIdAPI.class);
        MaxSessionIdResponse session = (MaxSessionIdResponse) data(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.<MaxSessionIdResponse>apiCall(call -> info.fetchMaxSessionId(header(), "J12345678901", call), cont)));
        // After this single upload the server reports session id 1 and the model registered in
        // setUp.
        assertEquals(1, session.getMaxSessionId());
        assertEquals("DSX500T11", session.getModelNumber());
    }

    @Test
    public void malformedSerialNumberIsRefusedWithTheCodeTheAppReads() throws Exception {
        // J123-45 does not match the registered serial's format; the cast expects an ApiError and
        // fails if the call succeeds.
        BaseApiManager.ApiResult.ApiError error = (BaseApiManager.ApiResult.ApiError) saveDsn("J123-45");
        assertEquals(400, error.getErrorType().httpStatusCode);
        assertEquals(2, error.getErrorType().errorCode);
        // The message is split on dots and only its second segment is compared; a message without
        // a dot would throw ArrayIndexOutOfBoundsException here.
        assertEquals("ExceptionDeviceSNFormat", error.getErrorType().errorMessage.split("\\.")[1]);
        // The refused call must leave no Primary entry in the account's devices object.
        assertFalse(server.store.account("sleeper@example.com").data.getAsJsonObject("devices").has("Primary"));
    }
}
