package therapyapi;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.selrofen.DeviceFriendlyNameAPI;
import com.philips.respironics.selrofen.DeviceFriendlyNameRequest;
import com.philips.respironics.selrofen.DeviceFriendlyNameResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * The device friendly-name API (POST V004/User/PatientDevicename) as the view-model component hands
 * it to the friendly-name remote source: each call goes through a client made by ApiClient, like
 * device.dsn.SaveDsnApiDelegate.
 */
public final class DeviceFriendlyNameApi implements DeviceFriendlyNameAPI {

    @Override
    public Object deviceFriendlyNameAPI(IAuthHeader header, DeviceFriendlyNameRequest requestBody,
                                        Continuation<? super Response<DeviceFriendlyNameResponse>> cont) {
        DeviceFriendlyNameAPI api = (DeviceFriendlyNameAPI) ApiClient.create(DeviceFriendlyNameAPI.class);
        return api.deviceFriendlyNameAPI(header, requestBody, cont);
    }
}
