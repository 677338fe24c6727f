/*
 * Turns an incoming Firebase push message into a local notification that opens the splash screen.
 * When the data map is non-empty, the text comes from its "default" entry; otherwise it comes from
 * the notification part's a() value. A notification is shown only if that text is non-empty.
 */
package com.philips.dreammapper.pushnotification;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.philips.dreammapper.application.DreamMapperApp;
import com.philips.sleepmapper.activity.SplashScreenActivity;

import java.util.Map;

import unnamed.Logger;
import unnamed.NotificationHelper;

public class DMFireBaseMessagingService extends FirebaseMessagingService {

    private static final String logTag = DMFireBaseMessagingService.class.getSimpleName();

    public DMFireBaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.d(logTag, "onMessageReceived called " + System.currentTimeMillis());

        // A null data map ends handling before the notification part is checked, so the fallback
        // branch below is reached only with an empty data map.
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }

        Map<String, String> data;
        String notificationMessage = null;
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            // data payload: the text to show is stored under the "default" key
            data = remoteMessage.getData();
            if (data != null) {
                Logger.d(logTag, "Notification remote msg : " + data.toString());

                // A non-empty data map without a "default" key leaves the text null. Nothing is
                // then shown, and the notification part is not consulted.
                if (data.containsKey("default")) {
                    notificationMessage = data.get("default");
                }
            }
        } else if (remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().a())) {
            notificationMessage = remoteMessage.getNotification().a();
        }

        Logger.d(logTag, "Notification msg : " + notificationMessage);

        if (!TextUtils.isEmpty(notificationMessage)) {
            // The boolean extra flags the splash screen launch as coming from a remote
            // notification.
            final Intent resultIntent = new Intent(DreamMapperApp.getAppContext(), SplashScreenActivity.class);
            resultIntent.putExtra("com.philips.sleepmapper.activity.LaunchedFromRemoteNotification", true);
            unnamed.NotificationHelper.showNotification(DreamMapperApp.getAppContext(), notificationMessage, resultIntent);
        }
        Logger.d(logTag, "---------- End OF onMessageReceived ----------");
    }
}
