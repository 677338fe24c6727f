/*
 * Sends change-phone requests through the remote data source to a local backend server, as a
 * freshly signed-in account. Each request runs to completion under runBlocking, and its ApiResult
 * is checked. A success is confirmed by reading the number from the account's stored JSON. A
 * refusal is confirmed by passing the key in the error message to the phone format error handler.
 */
package app.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.preferences.AppPreferences;
import app.registration.errors.PhoneFormatErrorHandler;

import changephone.ChangePhoneNumberApiProxy;

import com.philips.respironics.changephonenumber.ChangePhoneNumberRequest;
import com.philips.respironics.changephonenumber.ChangePhoneNumberResponse;

import consent.PhoneResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedIn;

/**
 * Change phone (POST V004/User/ChangePatientMobilePhone) through the remote source the DI hub builds:
 * the new number is stored; a malformed one comes back as the server's InvalidPhoneFormat, which the
 * change-phone error handler turns into the invalid-format state.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberCallTest {

    private BackendServer server;
    private Store.Account account;
    private ChangePhoneNumberRemoteDataSourceImpl source;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("phone@example.com", "Secret123!");
        AppPreferences prefs = SignedIn.signIn(server, account, "change-phone-test");
        // The source gets the signed-in preferences and an auth header provider over them, so its
        // requests carry this account's session.
        source = new ChangePhoneNumberRemoteDataSourceImpl(new ChangePhoneNumberApiProxy(), prefs, new AuthHeaderProvider(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * apiCall receives a block that runs changePhoneNumberCoroutine with the request and wraps its
     * outcome as an ApiResult; runBlocking waits for that result before the cast.
     */
    private BaseApiManager.ApiResult<?> change(String phone) throws Exception {
        ChangePhoneNumberRequest request = new ChangePhoneNumberRequest(phone);
        return (BaseApiManager.ApiResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                source.<ChangePhoneNumberResponse>apiCall(block -> ChangePhoneNumberCoroutineKt.changePhoneNumberCoroutine(source, request, block), cont));
    }

    @Test
    public void newNumberIsStoredForTheAccount() throws Exception {
        assertTrue(change("+1 555 0100 200") instanceof BaseApiManager.ApiResult.ApiSuccess);
        // The server keeps the number at accounts, then Contact, then MobilePhone in the account's
        // JSON, and it must match the sent text exactly, spaces included.
        assertEquals("+1 555 0100 200",
                account.data.getAsJsonObject("accounts").getAsJsonObject("Contact").get("MobilePhone").getAsString());
    }

    @Test
    public void malformedNumberIsRefusedAsInvalidFormat() throws Exception {
        BaseApiManager.ApiResult<?> result = change("call me");
        // If the call succeeded, this cast throws ClassCastException, so a number that is wrongly
        // accepted fails the test here.
        BaseApiManager.ApiResult.ApiError error = (BaseApiManager.ApiResult.ApiError) result;
        // The server's validation errors carry code 2 and "<kind>.<key>"; the handler reads the key.
        assertEquals(2, error.getErrorType().errorCode);
        // The key is the text after the first dot: "<kind>.<key>" gives "<key>". If there is no
        // dot, indexOf returns -1 and substring(0) keeps the whole message.
        String key = error.getErrorType().errorMessage.substring(error.getErrorType().errorMessage.indexOf('.') + 1);
        assertTrue(new PhoneFormatErrorHandler(key).execute() instanceof PhoneResult.InvalidFormat);
    }
}
