/*
 * Drives the passcode screen of the forgotten-password flow by inflating a data-bound layout and
 * binding the fragment-scoped ForgotPasswordViewModel and its state into it. Each resend, input
 * and verify emission goes to a newly built handler. Username edits are copied into the bound
 * state and revalidated. All observers use the view lifecycle, and onCreateView must set binding
 * before onViewCreated reads it.
 */
package com.philips.dreammapper.forgetpassword.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel
import com.philips.sleepmapper.root.R
import app.consent.EmailErrorMessages
import consent.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ForgotPasswordBinding
import app.forgotpassword.PasscodeInputHandler
import app.forgotpassword.PasscodeResendHandler
import app.forgotpassword.PasscodeVerifyHandler
import listeners.FocusListener as EmailFocusListener
import app.ui.playercontrols.ClickListener
import app.registration.FieldFocusListener
import viewutils.ViewUtils

@AndroidEntryPoint
class PasscodeEntryFragment : Hilt_PasscodeEntryFragment() {

    val viewModel by viewModels<ForgotPasswordViewModel>()

    lateinit var binding: ForgotPasswordBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.forgot_password_enterpasscode, container, false)
        binding.viewModel = viewModel
        binding.state = viewModel.state
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any enter/exit from the password field occurs here
        binding.passwordInput.onFocusChangeListener = FieldFocusListener(this, 2)

        binding.emailInput.onFocusChangeListener = EmailFocusListener(this, 2)

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.resendState.observe(viewLifecycleOwner) {
            PasscodeResendHandler(this).invoke(it)
        }

        viewModel.inputState.observe(viewLifecycleOwner) {
            PasscodeInputHandler(binding, this).invoke(it)
        }

        viewModel.verifyState.observe(viewLifecycleOwner) {
            PasscodeVerifyHandler(this).invoke(it)
        }

        binding.includeCreatePassword.title.text = context?.getString(R.string.FORGOT_PASSWORD_TITLE)
        binding.includeCreatePassword.btnNavigationBack.visibility = View.GONE
        binding.primaryButton.setOnClickListener(ClickListener(this, 17))
        binding.emailInput.text?.clear()
        adobeAnalyticsInterface.trackScreen("Forgot Password Passcode Screen")
        // Seeding usernameInput from the bound state means the observer registered below receives
        // this value once the view starts, clearing the error and running validateForm.
        viewModel.usernameInput.value = viewModel.state.username.get()

        // Show or clear the username error
        viewModel.usernameError.observe(viewLifecycleOwner) {
            if (it is ValidationState.Invalid) {
                ViewUtils.setErrorMessage(binding.usernameInputLayout, EmailErrorMessages.getEmailMessageRes(it.errorCode))
            } else {
                ViewUtils.clearErrorMessage(binding.usernameInputLayout)
            }
        }

        // Hide keyboard when requested
        viewModel.hideKeyboard.observe(viewLifecycleOwner) { shouldHide ->
            if (shouldHide) {
                // currentFocus is null when nothing has focus; then no window token exists and the
                // keyboard is left as is.
                val view = this@PasscodeEntryFragment.requireActivity().currentFocus
                if (view != null) {
                    val imm = this@PasscodeEntryFragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
        // Clear the username error, store the new input and revalidate the form.
        viewModel.usernameInput.observe(viewLifecycleOwner) { email: String? ->
            ViewUtils.clearErrorMessage(binding.usernameInputLayout)
            if (email != null) {
                viewModel.state.username.let {
                    // This is a reference comparison, so the state is set only when it does not
                    // already hold this exact string instance.
                    if (email !== it.get()) {
                        it.set(email)
                    }
                }
                // Revalidation runs on every non-null value, including one equal to the stored
                // username.
                viewModel.validateForm()
            }
        }

    }



}
