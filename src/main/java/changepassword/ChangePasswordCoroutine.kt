package changepassword

import com.philips.respironics.changepassword.ChangePasswordRequest
import com.philips.respironics.changepassword.ChangePasswordResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * Change password coroutine
 * @param dataSource remote data source holding the change password API and the auth header provider
 * @param request Change password Request Model
 */
public suspend fun changePassword(
    dataSource: ChangePasswordRemoteDataSourceImpl,
    request: ChangePasswordRequest
): Response<ChangePasswordResponse> = suspendCoroutineUninterceptedOrReturn { dataSource.api.changePasswordApi(dataSource.owner.getAuthHeader(), request, it) }
