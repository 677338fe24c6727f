/*
 * Implements MaskInfoApi by building a client with ApiClient.create(MaskInfoApi.class) on every
 * call, saving it in delegate and forwarding the auth header, any body and the continuation to it.
 * The Object returned is whatever the client returns for the suspending call.
 */
package maskinfo.api;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.maskinfo.MaskInfoApi;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import app.api.ApiClient;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class MaskInfoLocator implements MaskInfoApi {

    /**
     * The last client built by either method; null before the first call and replaced on each
     * call.
     */
    public MaskInfoApi delegate;

    public MaskInfoLocator() { }

    @Override
    public Object getMaskInfo(IAuthHeader authHeader, Continuation<? super
            Response<MaskInfoRequestResponse>> completion) {
        MaskInfoApi api = (MaskInfoApi) ApiClient.create(MaskInfoApi.class);
        this.delegate = api;
        return api.getMaskInfo(authHeader, completion);
    }

    @Override
    public Object setMaskInfo(IAuthHeader authHeader, MaskInfoRequestResponse maskInfoDout,
                              Continuation<? super Response<SetMaskInfoResponse>> completion) {
        MaskInfoApi api = (MaskInfoApi) ApiClient.create(MaskInfoApi.class);
        this.delegate = api;
        return api.setMaskInfo(authHeader, maskInfoDout, completion);
    }

}
