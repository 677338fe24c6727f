package changepassword.flow

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel

suspend fun ChangePasswordViewModel.validatePasswordCoroutine(innerNewPassword: String) {
    changePasswordModel().password.set(innerNewPassword)
    // Every value the flow emits is posted, not only the last one.
    passwordRepository.service.validatePasswordAllConditionSatisfied(changePasswordModel())
        .collect {
            mutableValidationResult.postValue(it)
        }
}
