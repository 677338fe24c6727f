package app.changeemail

import com.philips.respironics.changecontactemail.ChangeEmailRequest

/**
 * Adds the viewOwner's auth header to every request. The call returns whatever changeEmailApi
 * returns.
 */
internal suspend fun ChangeEmailRemoteDataSourceImpl.ChangeEmailApiCoroutine(request: ChangeEmailRequest): retrofit2.Response<com.philips.respironics.changecontactemail.ChangeEmailResponse> =
    // The API interface is Java (its Continuation parameter made explicit), so the call suspends here.
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> changeEmailApi.changeEmailApi(viewOwner.authHeader(), request, cont) }
