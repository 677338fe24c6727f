/*
 * Fetches the user's mask information through the inherited apiCall wrapper and maps the result to
 * a UiState. On success, the mask type and model number are each saved to preferences only when
 * present, and the response is returned inside MaskInfoSuccess. On an API error, a
 * "get_mask_failure" event goes to the analytics tracker, and the error handler resolves the error
 * with a MaskErrorMapper built from the same result. Any other result throws StartupException.
 */
package app.data.repository

import analytics.AnalyticsTracker
import androidx.compose.ui.platform.AuthHeaderProvider
import api.error.BaseApiManager
import api.error.BaseApiManager.ApiResult
import app.analysis.CodecUtils
import app.consent.UiState
import app.consent.MaskInfoError
import app.consent.MaskInfoSuccess
import app.preferences.AppPreferences
import app.startup.StartupException
import com.philips.respironics.maskinfo.MaskInfoApi
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class MaskInformationRepository(
    private val maskInfoApi: MaskInfoApi,
    private val errorHandler: CodecUtils,
    private val sharedPreferencesHelper: AppPreferences,
    private val authProvider: AuthHeaderProvider,
    private val adobeAnalyticsInterface: AnalyticsTracker
) : BaseApiManager(){

   suspend fun getMaskInfo() : UiState{

      val apiResponse = apiCall {
          // The API method gets the current continuation directly, so it either returns the
          // Response immediately or suspends until it arrives.
          suspendCoroutineUninterceptedOrReturn<Response<MaskInfoRequestResponse>> { maskInfoApi.getMaskInfo(authProvider.g(), it) }
       }

       when (apiResponse) {
           is ApiResult.ApiSuccess -> {
               val data = apiResponse.data
               // When maskType is null, nothing is written, so any earlier saved value under
               // "user_mask_type_selected" stays as it was.
               data.maskType?.let {
                  val maskType = it
                  sharedPreferencesHelper.putValue("user_mask_type_selected", maskType)
               }
               // The same rule holds here: a null modelNumber leaves "user_mask_selected"
               // untouched.
               data.modelNumber?.let {
                  val model = it
                   sharedPreferencesHelper.putValue("user_mask_selected", model)
               }

              return MaskInfoSuccess(apiResponse.data)
           }

           is ApiResult.ApiError -> {
               val apiError = apiResponse.errorType
               adobeAnalyticsInterface.trackError("get_mask_failure", apiError.errorCode, apiError.errorMessage, "")
               return errorHandler.resolveResponse(apiError,MaskErrorMapper(apiResponse)) as UiState
           }

           else -> throw StartupException()
       }
    }

    /**
     * It must be built with an ApiError result, because invoke casts to ApiError and throws
     * otherwise. It ignores its string argument and returns a MaskInfoError that carries only the
     * error code.
     */
    class MaskErrorMapper(
        val apiResult: ApiResult<MaskInfoRequestResponse>
    ) : (String) -> MaskInfoError {
        override fun invoke(p1: String): MaskInfoError {
        val result = apiResult as ApiResult.ApiError
          return  MaskInfoError(errorCode = result.errorType.errorCode)
        }
    }
}
