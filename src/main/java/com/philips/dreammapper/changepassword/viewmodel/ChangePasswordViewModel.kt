package com.philips.dreammapper.changepassword.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.changepassword.ChangePasswordModel
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.login.domain.LoginUseCase
import app.preferences.AppPreferences
import androidx.lifecycle.viewModelScope
import app.consent.UiState
import app.changepassword.usecase.ServiceBundle

class ChangePasswordViewModel(
    application: Application,
    @JvmField val passwordRepository: ServiceBundle,
    @JvmField val userSession: LoginUseCase,
    @JvmField val sharedPreferencesHelper: AppPreferences,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val ioDispatcher: CoroutineDispatcher
) : BaseViewModel(application) {

    @JvmField val mutableOldPasswordError = MutableLiveData<Int>()
    @JvmField val oldPasswordError: LiveData<Int> = mutableOldPasswordError

    @JvmField val mutableNewPasswordError = MutableLiveData<Int>()
    @JvmField val newPasswordError: LiveData<Int> = mutableNewPasswordError

    // The three password fields as the screen binds them: current, new and confirmation.
    @JvmField val mutablePasswordInput = MutableLiveData<String>()
    @JvmField val mutableNewPassword = MutableLiveData<String>()
    @JvmField val mutableConfirmPassword = MutableLiveData<String>()
    @JvmField val oldPassword: MutableLiveData<String> = mutablePasswordInput
    @JvmField val passwordInput: LiveData<String> = mutablePasswordInput
    @JvmField val newPassword: MutableLiveData<String> = mutableNewPassword
    @JvmField val confirmPassword: MutableLiveData<String> = mutableConfirmPassword

    @JvmField val mutableValidationResult = MutableLiveData<UiState>()
    @JvmField val validationResult: LiveData<UiState> = mutableValidationResult

    @JvmField val mutableSubmitting = MutableLiveData<Any>()
    @JvmField val submitting: LiveData<Any> = mutableSubmitting

    // The screen's form: the current password plus the registration form's password fields.
    private val passwordForm by lazy { ChangePasswordModel(androidx.databinding.ObservableField("")) }

    fun getChangePasswordModel(): ChangePasswordModel = passwordForm

    fun changePasswordModel(): ChangePasswordModel = passwordForm

    /**
     * Checks the new password against the password rules (each rule's state goes to
     * validationResult) and then the current password: nothing entered shows OLD_PASSWORD_EMPTY.
     * Whether the current password is right only the server tells (OldPasswordDoesNotMatch).
     */
    fun validateOldPassword(value: String) {
        viewModelScope.launch {
            passwordForm.password.set(value)
            passwordRepository.service.validatePasswordAllConditionSatisfied(passwordForm)
                .collect {
                    // Each state the service emits replaces validationResult while the flow is
                    // collected.
                    mutableValidationResult.value = it
                }

            val current = mutablePasswordInput.value.orEmpty()
            if (current.isEmpty()) {
                mutableOldPasswordError.value = R.string.OLD_PASSWORD_EMPTY
            } else if (mutableOldPasswordError.value == R.string.OLD_PASSWORD_EMPTY) {
                // Only the empty-password error is withdrawn; a server error stays.
                mutableOldPasswordError.value = null
            }
        }
    }
}
