/*
 * Saves a mask through MaskRemoteDataSourceImpl.apiCall against a local BackendServer with a
 * signed-in account. It then checks both the ApiResult returned and the account JSON the server
 * stored. The refused save runs first, so an absent mask afterwards shows that the rejected
 * request wrote nothing.
 */
package app.mask.remote;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;
import app.preferences.AppPreferences;

import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import maskinfo.api.MaskInfoLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Saving the chosen mask: type and model reach the server; a save without a type is refused. */
@RunWith(RobolectricTestRunner.class)
public class MaskRemoteDataSourceImplTest {

    private BackendServer server;
    private Store.Account account;
    private MaskRemoteDataSourceImpl provider;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        // The account is kept so the test can read the data the server stored for it.
        account = server.store.addAccount("mask@example.com", "Secret123!");
        // signIn gives preferences holding a session, which the AuthHeaderProvider uses to sign
        // each call.
        AppPreferences prefs = SignedIn.signIn(server, account, "mask-test");
        provider = new MaskRemoteDataSourceImpl(Dispatchers.getIO(), new MaskInfoLocator(), new AuthHeaderProvider(prefs));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The helper takes the type first, but MaskInfoRequestResponse takes the model first and the
     * type second.
     */
    private Object save(String type, String model) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                provider.<SetMaskInfoResponse>apiCall(call -> SetMaskInfoCoroutineKt.setMaskInfo(provider, new MaskInfoRequestResponse(model, type), call), cont));
    }

    @Test
    public void savedMaskReachesTheServerAndAMissingTypeIsRefused() throws Exception {
        // The harmless mistake: a model without its mask type is not saved.
        Object refused = save("", "dreamwear");
        // The cast also serves as the type check: a success result would throw ClassCastException
        // here.
        assertEquals(400, ((BaseApiManager.ApiResult.ApiError) refused).getErrorType().errorCode);
        // Both has() guards are needed, so a missing "content" object also counts as nothing
        // saved.
        assertFalse(account.data.has("content") && account.data.getAsJsonObject("content").has("mask"));

        Object saved = save("NASAL", "dreamwear");
        // getResponse() reports whether the server accepted the save.
        assertTrue(((SetMaskInfoResponse) ((BaseApiManager.ApiResult.ApiSuccess<?>) saved).getData()).getResponse());
        // The server stores the fields under MaskType and MaskModelNumber inside content.mask.
        assertEquals("NASAL", account.data.getAsJsonObject("content").getAsJsonObject("mask").get("MaskType").getAsString());
        assertEquals("dreamwear", account.data.getAsJsonObject("content").getAsJsonObject("mask").get("MaskModelNumber").getAsString());
    }
}
