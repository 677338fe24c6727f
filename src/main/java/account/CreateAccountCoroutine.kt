/*
 * Sends a create-account request under the guest auth header with the default locale, and passes
 * the response of the suspended call through apiCall.
 */
package account

import com.philips.respironics.createAccount.CreateAccountRequest
import com.philips.respironics.createAccount.CreateAccountResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import java.util.Locale

suspend fun (RegisterRemoteDataSourceImpl).createAccount(createAccountRequest: CreateAccountRequest) =
    run {
        val dataSource = this
        // Locale.toLanguageTag() gives en_US → en-US, so en_US_POSIX →
        // en-US-POSIX.
        apiCall { suspendCoroutineUninterceptedOrReturn<Response<CreateAccountResponse>> {
        dataSource.createAccountApi.createAccountApi(
            dataSource.view.guestAuthHeader(),
            createAccountRequest,
            // locale sent with '-' as separator, e.g. en-US
            Locale.getDefault().toLanguageTag(), it
        ) } }
    }
