/*
 * Drives FirebaseNotificationRepositoryImpl, built on PushNotificationSourceImpl and a signed-in
 * account, against a local BackendServer. The test first shows that no request is built and no
 * call is made while the token counts as up to date. It then sets the refresh flag in
 * AppPreferences and builds and sends the registration. It checks the recorded call, the token
 * stored on the account and that the token then counts as up to date.
 */
package app.pushnotification;

import testing.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.api.ApiClient;
import app.preferences.AppPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.philips.respironics.pushnotification.PushNotificationAPI;
import com.philips.respironics.pushnotification.RegisterPushNotificationRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** A refreshed messaging token is registered with the backend once; an up-to-date one is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationRepositoryImplTest {

    private BackendServer server;
    private Store.Account account;
    private AppPreferences prefs;
    private FirebaseNotificationRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("push@example.com", "Secret123!");
        prefs = SignedIn.signIn(server, account, "push-test");
        // The API comes from ApiClient, which SignedIn is expected to have pointed at this server.
        PushNotificationSourceImpl source = new PushNotificationSourceImpl(
                (PushNotificationAPI) ApiClient.create(PushNotificationAPI.class), new AuthHeaderProvider(prefs));
        repository = new FirebaseNotificationRepositoryImpl(source, prefs, "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs one suspend call to completion and returns its raw result for the test to cast.
     */
    private Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void refreshedTokenIsRegisteredAndUpToDateTokenIsNotSent() throws Exception {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token is read from the task's result directly, without waiting on it.
        String token = messaging.getToken().getResult();

        // The harmless mistake: with the token up to date no request is built and nothing is sent.
        assertNull(run((scope, cont) -> repository.createRegisterRequest(token, true, cont)));
        // A null request is not sent and the result is false.
        assertFalse((Boolean) run((scope, cont) -> repository.updateTokenToServer(null, cont)));
        // server.calls records every request, so an empty list shows nothing reached the server.
        assertEquals(0, server.calls.size());

        // The refresh flag is what makes the next call build a request.
        prefs.setFirebaseTokenRefresh(true);
        RegisterPushNotificationRequest request =
                (RegisterPushNotificationRequest) run((scope, cont) -> repository.createRegisterRequest(token, true, cont));
        assertTrue((Boolean) run((scope, cont) -> repository.updateTokenToServer(request, cont)));

        // Only one call is made, so index 0 is the registration.
        assertEquals("V002/User/PushNotifications", server.calls.get(0).path);
        // The server keeps registered tokens as keys in content.pushTokens.
        JsonObject tokens = account.data.getAsJsonObject("content").getAsJsonObject("pushTokens");
        assertEquals("firebase:DreamMapperFirebase", tokens.get(token).getAsString());
        // After a successful registration the repository no longer treats the token as needing an
        // update.
        assertTrue((Boolean) run((scope, cont) -> repository.isTokenUpToDate(cont)));
    }
}
