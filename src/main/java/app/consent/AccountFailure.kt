package app.consent

import com.philips.respironics.account.linkage.DMEDetailsResponse
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse

/** States of the account screen's calls: care-provider linkage, provider details and account deletion. */
sealed class AccountFailure : UiState {
    /** The linked provider's details (null when they could not be read). */
    class AccountDetailsLoaded(val details: DMEDetailsResponse?) : AccountFailure()

    /** The session ended (error 1001): the screen shows the rows without a provider. */
    object AccountSessionExpired : AccountFailure() {
        @JvmField
        val instance: AccountSessionExpired = this
    }

    /** A linkage was created or the account was deleted. */
    object AccountLoading : AccountFailure() {
        @JvmField
        val instance: AccountLoading = this
    }

    /** The user's care-orchestrator ids and linkage status (V004/User/GetUserInfoForDMCO). */
    class PatientIdLoaded(val info: UserInfoForDMCOResponse) : AccountFailure()

    /** The server has no care-orchestrator patient id for this user (error 1). */
    class LinkageFailure(val error: Int) : AccountFailure()

    /** The provider PIN was accepted (gateway linkage/authenticate). */
    object PinValidated : AccountFailure()
}
