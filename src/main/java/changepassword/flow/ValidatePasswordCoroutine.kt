package changepassword.flow

import app.consent.PasswordValidationResult
import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel

/**
 * The current (old) password as typed: kept in the form beside the new one. Whether it is right
 * only the server tells (OldPasswordDoesNotMatch); nothing entered shows Cleared (its error).
 */
suspend fun ChangePasswordViewModel.validatePasswordCoroutine(innerNewPassword: String) {
    changePasswordModel().oldPassword.set(innerNewPassword)
    if (innerNewPassword.isEmpty()) {
        mutableValidationResult.postValue(PasswordValidationResult.Cleared.INSTANCE)
    }
}
