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
import scopes.viewModelScope
import app.consent.UiState
import state.ValidationResult
import state.errorTypeOf
import app.changepassword.usecase.ServiceBundle

class ChangePasswordViewModel(
    application: Application,
    private val passwordRepository: ServiceBundle,
    private val userSession: LoginUseCase,
    private val sharedPreferencesHelper: AppPreferences,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel(application) {

    private val mutableOldPasswordError = MutableLiveData<Int>()
    val oldPasswordError: LiveData<Int>
        get() = mutableOldPasswordError

    private val mutableNewPasswordError = MutableLiveData<Int>()
    val newPasswordError: LiveData<Int>
        get() = mutableNewPasswordError

    val mutablePasswordInput = MutableLiveData<String>()
    val mutableNewPassword = MutableLiveData<String>()
    val mutableConfirmPassword = MutableLiveData<String>()

    private val mutableValidationResult = MutableLiveData<UiState>()
    val validationResult: LiveData<UiState>
        get() = mutableValidationResult

    val mutableSubmitting = MutableLiveData<Boolean>()

    private val changePasswordModel by lazy { ChangePasswordModel.NULL_MODEL }

    /**
     * Runs the service check and then a direct comparison with currentPassword, in that order,
     * within one coroutine.
     */
    fun validateOldPassword(value: String) {
        viewModelScope.launch {
            changePasswordModel.oldPassword.postValue(value)
            passwordRepository.service.validateOldPassword(changePasswordModel)
                .collect {
                    // Each state the service emits replaces validationResult while the flow is
                    // collected.
                    mutableValidationResult.value = it
                }

            // 1: entered password does not match, 2: nothing entered
            val result: ValidationResult = if (value == passwordRepository.service.currentPassword) {
                ValidationResult.Valid
            } else {
                ValidationResult.Invalid(if (value.isNotEmpty()) 1 else 2)
            }
            // This runs only after the service flow completes, so a Valid result overwrites its
            // last state; an Invalid one leaves that state and is reported through postError
            // instead.
            if (result is ValidationResult.Invalid) {
                postError(mutableNewPasswordError, errorTypeOf(result.reason), R.string.OLD_PASSWORD_EMPTY)
            } else {
                mutableValidationResult.value = result
            }
        }
    }
}
