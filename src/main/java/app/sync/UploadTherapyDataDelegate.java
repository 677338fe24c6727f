/*
 * Serves uploadTherapyData by building a fresh UploadTherapyDataApi from ApiClient on each call,
 * keeping it in the api field and forwarding the auth header, request and continuation to it
 * unchanged.
 */
package app.sync;

import com.philips.respironics.authorization.IAuthHeader;
import com.philips.respironics.uploadtherapydata.UploadTherapyDataApi;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest;
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class UploadTherapyDataDelegate implements UploadTherapyDataApi{

    /**
     * Replaced on every upload, so it only ever refers to the delegate of the most recent call,
     * and it is null before the first one.
     */
    public UploadTherapyDataApi api;

    @Override // com.philips.respironics.uploadtherapydata.UploadTherapyDataApi
    public Object uploadTherapyData(IAuthHeader iAuthHeader, UploadSelroFenDataRequest uploadSelroFenDataRequest, Continuation<? super Response<UploadSelroFenDataResponse>> continuation) {
        ApiClient apiClient = ApiClient.INSTANCE;
        UploadTherapyDataApi delegate = (UploadTherapyDataApi) ApiClient.create(UploadTherapyDataApi.class);
        // A null delegate throws here, so the field is never set to null.
        Intrinsics.checkNotNullParameter(delegate, "<set-?>");
        this.api = delegate;
        return delegate.uploadTherapyData(iAuthHeader,uploadSelroFenDataRequest, continuation);
    }
}
