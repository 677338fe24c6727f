/*
 * Holds the SaveDsnAPI client and the AuthHeaderProvider given to its constructor, as a
 * BaseApiManager that also serves as the DsnSaveHandler.
 */
package app.adddevice;

import androidx.compose.ui.platform.AuthHeaderProvider;

import com.philips.respironics.adddevice.SaveDsnAPI;

import api.error.BaseApiManager;

public final class DeviceDsnSaver extends BaseApiManager implements DsnSaveHandler {
    public final AuthHeaderProvider androidView;
    public SaveDsnAPI saveDsnApi;

    public DeviceDsnSaver(SaveDsnAPI saveDsnAPI, AuthHeaderProvider androidView) {
        this.saveDsnApi = saveDsnAPI;
        this.androidView = androidView;
    }
}
