package app.passwordexpiration

import com.philips.respironics.passwordexpiration.GetPasswordExpirationResponse
import com.philips.respironics.passwordexpiration.SetPasswordExpirationRequest
import com.philips.respironics.passwordexpiration.SetPasswordExpirationResponse
import kotlin.coroutines.Continuation
import retrofit2.Response

/** The block apiCall runs to read the expiry: GET V002/User/PasswordExpiration, signed with the session header. */
class GetPasswordExpiryBlock(
    private val repository: PasswordExpirationRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<GetPasswordExpirationResponse> {
    override suspend fun invoke(): Response<GetPasswordExpirationResponse> =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn {
            repository.passwordExpirationApi.getPasswordExpirationApi(repository.composeView.authHeader(), it)
        }
}

/** The block apiCall runs to set the expiry: POST V002/User/PasswordExpiration with the request. */
class SetPasswordExpiryBlock(
    private val repository: PasswordExpirationRepository,
    private val request: SetPasswordExpirationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<SetPasswordExpirationResponse> {
    override suspend fun invoke(): Response<SetPasswordExpirationResponse> =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn {
            repository.passwordExpirationApi.setPasswordExpirationApi(repository.composeView.authHeader(), request, it)
        }
}
