package app.pushnotification;

import androidx.compose.ui.platform.j0_2;

import api.error.BaseApiManager;

import com.philips.respironics.pushnotification.PushNotificationAPI;

public final class PushNotificationSourceImpl extends BaseApiManager implements PushNotificationSource {
    public final PushNotificationAPI pushNotificationApi;
    /**
     * Unlike the API field, this field is not final and can be reassigned after construction.
     */
    public j0_2 composeHost;

    public PushNotificationSourceImpl(PushNotificationAPI pushNotificationApi, j0_2 composeHost) {
        this.pushNotificationApi = pushNotificationApi;
        this.composeHost = composeHost;
    }
}
