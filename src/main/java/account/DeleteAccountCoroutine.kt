/*
 * Deletes the active user's account through the remote API and reports progress as a flow of UI
 * states. Placeholder comes first, then AccountLoading on success or a resolved error state on
 * failure, then Idle. On success the linkage request settings are cleared before AccountLoading is
 * emitted.
 */
package account

import app.account.AccountRemoteDataSourceImpl
import app.consent.AccountFailure.AccountLoading
import app.consent.UiState
import app.linkage.AccountRepositoryImpl
import app.registration.errors.PasswordChangeErrorHandler
import app.registration.errors.UserRegistrationErrorHandler
import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import com.philips.respironics.account.deleteaccount.DeleteAccountRequestBody
import kotlinx.coroutines.flow.FlowCollector
import app.account.LinkageRequestSettings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun FlowCollector<Any?>.deleteAccount(useCase: AccountUseCase, password: String) {
    emit(UiState.Placeholder)
    val deleteAccountRequestBody = DeleteAccountRequestBody(useCase.helper.getActiveUserName(), password)
    // Both casts throw if sink is not a AccountRepositoryImpl or its context is not a
    // AccountRemoteDataSourceImpl.
    val deleteAccountViewModel = (useCase.sink as AccountRepositoryImpl).linkageContext as AccountRemoteDataSourceImpl
    // suspendCoroutineUninterceptedOrReturn passes the continuation straight to the api call. A
    // result that is neither ApiSuccess nor ApiError matches no branch and emits nothing here.
    when (val deleteAccountApiResult = deleteAccountViewModel.apiCall { suspendCoroutineUninterceptedOrReturn { deleteAccountViewModel.api.deleteAccount(deleteAccountViewModel.uiHost.authHeader(), deleteAccountRequestBody, it) } }) {
        is ApiSuccess<*> -> {
            useCase.adobeAnalytics.trackAction("delete_account_success", null)
            ((useCase.sink as AccountRepositoryImpl).linkageRequestSettings as LinkageRequestSettings).clearSettings()
            emit(AccountLoading.instance)
        }
        is ApiError -> emit(
            useCase.settings.resolveResponse(
                deleteAccountApiResult.errorType,
                fun(errorString: Any?)  = useCase.settings.executeFirstNonSuccess(
                    UserRegistrationErrorHandler(errorString as String),
                    PasswordChangeErrorHandler(errorString)
                )
            )
        )
    }
    // Idle follows either outcome and closes the Placeholder emitted first.
    emit(UiState.Idle)
}
