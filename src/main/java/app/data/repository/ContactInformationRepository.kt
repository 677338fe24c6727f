/*
 * Fetches the user's contact information through the inherited apiCall wrapper and turns the
 * outcome into a UiState. On success, the userGuid is saved in preferences under "user_guid", the
 * response is stored in the static ContactInfoResponse.OBJECT, and the response is then wrapped in
 * ContactInfoSuccess. On an API error, the failure is reported to the analytics tracker and
 * converted by the error handler, with NoOpStringHandler as the mapper. Any other result throws
 * StartupException.
 */
package app.data.repository

import analytics.AnalyticsTracker
import androidx.compose.ui.platform.AuthHeaderProvider
import api.error.BaseApiManager
import api.error.BaseApiManager.ApiResult
import app.analysis.CodecUtils
import app.consent.ContactInfoSuccess
import app.consent.InitialState
import app.consent.UiState
import app.preferences.AppPreferences
import app.startup.StartupException
import com.philips.respironics.contactinfo.ContactInfoApi
import com.philips.respironics.contactinfo.ContactInfoResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class ContactInformationRepository(
    private val contactInfoApi: ContactInfoApi,
    private val errorHandler: CodecUtils,
    private val sharedPreferencesHelper: AppPreferences,
    private val authProvider: AuthHeaderProvider,
    private val adobeAnalyticsInterface: AnalyticsTracker
) : BaseApiManager() {

    suspend fun getContactInfo(): UiState {
        val result = apiCall {
            // The API method is called directly with the current continuation, so it either
            // returns the Response at once or suspends until the call completes.
            suspendCoroutineUninterceptedOrReturn<Response<ContactInfoResponse>> { contactInfoApi.getContactInfo(authProvider.g(), it) }
        }

        return when (result) {
            is ApiResult.ApiSuccess<*> -> {
                // The cast is needed because the branch matches ApiSuccess<*>, whose data has no
                // known type.
                val data = result.data as ContactInfoResponse
                val userGuid = data.userGuid
                sharedPreferencesHelper.putValue("user_guid", userGuid)
                // Every successful call overwrites this shared static, so it holds the latest
                // fetched response.
                ContactInfoResponse.OBJECT = data
                ContactInfoSuccess(data)
            }

            is ApiResult.ApiError -> {
                val apiError = result.errorType
                adobeAnalyticsInterface.trackError(
                    "get_contact_preferences_failure",
                    apiError.errorCode,
                    apiError.errorMessage,
                    ""
                )
                // The cast assumes resolveResponse returns a UiState, and it throws if it does
                // not.
                return errorHandler.resolveResponse(apiError, NoOpStringHandler) as UiState
            }

            else -> throw StartupException()
        }
    }

    /**
     * It ignores its string argument and always yields InitialState.INSTANCE.
     */
    object NoOpStringHandler : (String) -> InitialState {
        override fun invoke(p1: String) = InitialState.INSTANCE
    }

}
