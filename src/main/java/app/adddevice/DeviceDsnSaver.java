package app.adddevice;

import androidx.compose.ui.platform.j0_2;

import com.philips.respironics.adddevice.SaveDsnAPI;

import api.error.BaseApiManager;

/**
 * Holds the DSN save API and the view it was created with. saveDsnApi stays reassignable.
 */
public final class DeviceDsnSaver extends BaseApiManager implements DsnSaveHandler {
    public final j0_2 androidView;
    public SaveDsnAPI saveDsnApi;

    public DeviceDsnSaver(SaveDsnAPI saveDsnAPI, j0_2 androidView) {
        this.saveDsnApi = saveDsnAPI;
        this.androidView = androidView;
    }
}
