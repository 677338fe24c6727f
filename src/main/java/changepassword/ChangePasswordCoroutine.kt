package changepassword

import com.philips.respironics.changepassword.ChangePasswordRequest

/**
 * Change password coroutine
 * @param dataSource remote data source holding the change password API and the auth header provider
 * @param request Change password Request Model
 */
public suspend fun changePassword(
    dataSource: ChangePasswordRemoteDataSourceImpl,
    request: ChangePasswordRequest
) = dataSource.changePasswordApi.changePasswordApi(dataSource.authHeaderProvider.getAuthHeader(), request)
