package app.changeemail

import com.philips.respironics.changecontactemail.ChangeEmailRequest

/**
 * Adds the viewOwner's auth header to every request. The call returns whatever changeEmailApi
 * returns.
 */
internal suspend fun ChangeEmailRemoteDataSourceImpl.ChangeEmailApiCoroutine(request: ChangeEmailRequest) =
    changeEmailApi.changeEmailApi(viewOwner.authHeader(), request)
