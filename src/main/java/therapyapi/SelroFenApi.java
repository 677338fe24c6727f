package therapyapi;

import app.api.ApiClient;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.selrofen.SelroFenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * The patient-devices API (GET V004/User/PatientDevices) as the view-model component hands it to
 * the therapy-device remote source: each call goes through a client made by ApiClient, like
 * device.dsn.SaveDsnApiDelegate.
 */
public final class SelroFenApi implements com.philips.respironics.selrofen.SelroFenApi {

    @Override
    public Object getSelroFenInfo(IAuthHeader header, Continuation<? super Response<SelroFenResponse>> cont) {
        com.philips.respironics.selrofen.SelroFenApi api =
                (com.philips.respironics.selrofen.SelroFenApi) ApiClient.create(com.philips.respironics.selrofen.SelroFenApi.class);
        return api.getSelroFenInfo(header, cont);
    }
}
