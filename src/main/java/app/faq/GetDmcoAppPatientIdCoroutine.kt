/*
 * Fetches the user's patient info for the contact screen by collecting a flow and routing each
 * value by type. A loaded patient id is posted to user info, and placeholder and idle values
 * switch loading. Every error or unknown value goes to the error messenger with the submit-status
 * live data.
 */
package app.faq

import com.philips.dreammapper.help.viewmodel.ContactViewModel
import com.philips.sleepmapper.root.R

import app.consent.AccountFailure
import app.consent.OtherErrorState
import app.consent.UiState

import util.ErrorMessenger
import account.getUserInfoForDMCO
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

private suspend fun ContactViewModel.GetDmcoAppPatientIdCoroutine() {
    flow<Any> { getUserInfoForDMCO(userSession) }.collect { result ->
        when (result) {
            is AccountFailure.PatientIdLoaded -> {
                _userInfo.postValue(result.info)
            }

            UiState.Placeholder -> {
                loadingStateMutable.postValue(true)
            }

            UiState.Idle -> {
                loadingStateMutable.postValue(false)

            }

            is OtherErrorState -> {
                ErrorMessenger.showError(result.errorCode, _submitStatus)
            }

            else -> {
                // Unmatched values take the same path as OtherErrorState, with the generic server
                // error message in place of a code.
                ErrorMessenger.showError(R.string.GENERIC_SERVER_ERROR, _submitStatus)
            }
        }
    }
}

/** The form the contact screen launches: the view model first, a continuation last (unused). */
class GetDmcoAppPatientIdCoroutine(val viewModel: ContactViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ContactViewModel, cont: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.GetDmcoAppPatientIdCoroutine()
}
