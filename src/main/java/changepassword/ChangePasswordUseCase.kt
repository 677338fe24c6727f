package changepassword

import results.DeleteCardSignal
import app.consent.UsageResult

import com.philips.respironics.changepassword.ChangePasswordRequest
import com.philips.respironics.changepassword.ChangePasswordResponse

import kotlinx.coroutines.flow.flow

import app.registration.errors.PasswordChangeErrorHandler

import api.error.BaseApiManager.ApiResult

import data.BaseRepository
import data.ChangePasswordCoroutine

import domain.ChangePasswordRepository

import delegation.DelegatingHolder

import resolvers.ErrorResolver

class ChangePasswordUseCase(
    private val tracker: ChangePasswordRepository,
    private val store: ErrorResolver
) {

    /**
     * Emits DeleteStarted, then at most one result, then DeleteFinished, so collectors can show
     * and hide progress around the call.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest) = flow<Any> {
        emit(DeleteCardSignal.DeleteStarted)
        (tracker as DelegatingHolder).delegate.run {
            // Requires tracker to be a DelegatingHolder whose delegate is a BaseRepository;
            // otherwise the casts throw ClassCastException.
            val apiManager = this as BaseRepository
            when (val result: ApiResult = apiManager.execute<ChangePasswordResponse>(ChangePasswordCoroutine(apiManager, changePasswordRequest, null))) {
                is ApiResult.ApiSuccess<*> -> emit(UsageResult.SuccessResult(result.data as ChangePasswordResponse))
                is ApiResult.ApiError -> emit(store.resolveResponse(result.errorType) { errorString ->
                    store.handleError(PasswordChangeErrorHandler(errorString))
                })
                else -> {
                    // Other results emit nothing
                }
            }
            // Sent after every result branch, including ones that emit no result.
            emit(DeleteCardSignal.DeleteFinished)
        }
    }
}
