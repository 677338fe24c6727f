/*
 * Holds the push-notification API and an AuthHeaderProvider for callers, adding no behaviour
 * beyond BaseApiManager; unlike pushNotificationApi, composeHost is not final and can be replaced
 * after construction.
 */
package app.pushnotification;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.pushnotification.PushNotificationAPI;

public final class PushNotificationSourceImpl extends BaseApiManager implements PushNotificationSource {
    public final PushNotificationAPI pushNotificationApi;
    public AuthHeaderProvider composeHost;

    public PushNotificationSourceImpl(PushNotificationAPI pushNotificationApi, AuthHeaderProvider composeHost) {
        this.pushNotificationApi = pushNotificationApi;
        this.composeHost = composeHost;
    }
}
