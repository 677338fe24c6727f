package changepassword

import app.changepassword.usecase.ServiceBundle
import app.consent.UiState
import app.consent.UsageResult

import com.philips.respironics.changepassword.ChangePasswordRequest
import com.philips.respironics.changepassword.ChangePasswordResponse

import kotlinx.coroutines.flow.flow

import app.registration.errors.PasswordChangeErrorHandler

import api.error.BaseApiManager.ApiResult

import api.error.BaseApiManager as BaseRepository

import repository.ChangePasswordRepository

import delegation.ChangePasswordRepositoryImpl

import app.analysis.CodecUtils as ErrorResolver

class ChangePasswordUseCase(
    private val tracker: ChangePasswordRepository,
    private val store: ErrorResolver
) {

    /**
     * Emits DeleteStarted, then at most one result, then DeleteFinished, so collectors can show
     * and hide progress around the call.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest) = flow<Any> {
        emit(UiState.Placeholder)
        (tracker as ChangePasswordRepositoryImpl).delegate.run {
            // Requires tracker to be a ChangePasswordRepositoryImpl whose delegate is a BaseRepository;
            // otherwise the casts throw ClassCastException.
            val apiManager = this as BaseRepository
            when (val result: ApiResult<*> = apiManager.apiCall { changePassword(apiManager as changepassword.ChangePasswordRemoteDataSourceImpl, changePasswordRequest) }) {
                is ApiResult.ApiSuccess<*> -> emit(UsageResult.SuccessResult(result.data as ChangePasswordResponse))
                is ApiResult.ApiError -> emit(store.resolveResponse(result.errorType) { errorString ->
                    store.executeFirstNonSuccess(PasswordChangeErrorHandler(errorString as String))
                })
                else -> {
                    // Other results emit nothing
                }
            }
            // Sent after every result branch, including ones that emit no result.
            emit(UiState.Idle)
        }
    }
}

/** The change-password use case as the view model holds it: its repository and error mapper run the call. */
fun ServiceBundle.changePassword(changePasswordRequest: ChangePasswordRequest) =
    ChangePasswordUseCase(tracker, store).changePassword(changePasswordRequest)
