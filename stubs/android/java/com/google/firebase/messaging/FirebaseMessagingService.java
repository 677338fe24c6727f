/*
 * Stand-in for Firebase Cloud Messaging's service base (Firebase is not served here): a plain
 * Service whose two callbacks the app overrides. Nothing delivers messages on this machine; a test
 * or a run calls onMessageReceived/onNewToken itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
