/*
 * Sends mask info under the user auth header and returns the raw Response; the !! on maskInfoApi
 * and view throws before the request if either is null.
 */
package app.mask.remote

import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

suspend fun MaskRemoteDataSourceImpl.setMaskInfo(maskInfoRequestModel: MaskInfoRequestResponse) =
    suspendCoroutineUninterceptedOrReturn<Response<SetMaskInfoResponse>> { this.maskInfoApi!!.setMaskInfo(
        this.view!!.authHeader(),
        maskInfoRequestModel, it
    ) }
