package com.philips.dreammapper.common.pushnotification;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.philips.sleepmapper.root.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Push messages: the messaging service the app registers shows a message's notification (none for
 * an empty one); after a new token, the dashboard of a user who allows notifications on a phone
 * with Google Play services registers the messaging token with the server
 * (POST V002/User/PushNotifications).
 */
@RunWith(RobolectricTestRunner.class)
public class DMFirebaseMessagingServiceTest {

    private BackendServer server;
    private Store.Account account;
    private ServiceController<DMFirebaseMessagingService> service;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("push@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        if (service != null) {
            service.destroy();
        }
        server.stop();
    }

    @Test
    public void aMessageIsShownAndANewTokenIsRegisteredAtTheServer() {
        service = Robolectric.buildService(DMFirebaseMessagingService.class).create();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // a message without a body shows nothing
        service.get().onMessageReceived(new RemoteMessage(null, new RemoteMessage.Notification("Reminder", "")));
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());

        service.get().onMessageReceived(new RemoteMessage(null, new RemoteMessage.Notification("Reminder", "Time to clean your mask")));
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Time to clean your mask", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Reminder", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        service.get().onNewToken("refreshed");
        // the user allows notifications
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        app = SignedInApp.start(server, account);
        app.waitFor("the dashboard", () -> app.nav().getCurrentDestination() != null && app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        // the machine has no Google Play services, which the app checks at every resume: a phone with them
        app.activity.getViewModel().playServicesAvailable.setValue(true);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        app.waitFor("the token at the server", () -> {
            JsonObject content = account.data.getAsJsonObject("content");
            return content != null && content.has("pushTokens") && content.getAsJsonObject("pushTokens").has(token);
        });
    }
}
