/*
 * Lets the user enter a six-character PIN to connect a care provider and reports the outcome. The
 * PIN view's listener keeps otpCode filled only while a complete PIN is shown. Submit checks its
 * length and hands the patient id from the arguments, plus the PIN, to the activity-scoped
 * AccountViewModel. Results come back through LiveData observers: the processing flag toggles the
 * submit button, user info refreshes the settings rows and leaves the screen, PIN errors appear in
 * red under the input, and server errors and linkage status open a pop-up.
 */
package com.philips.dreammapper.account.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.philips.dreammapper.account.viewmodel.AccountViewModel
import com.philips.sleepmapper.root.R
import databinding.FragmentValidateProviderBinding
import com.philips.dreammapper.pin.PinViewListener

class ValidateProviderFragment : Hilt_ValidateProviderFragment() {

    /**
     * Scoped to the host activity, so other fragments there get this same instance and see the
     * settings rows that handlePatientData rebuilds.
     */
    private val viewModel by activityViewModels<AccountViewModel>()
    private var patientId: String? = null
    private var otpCode = ""
    private lateinit var binding: FragmentValidateProviderBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValidateProviderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedLayout.title.text = context?.getString(R.string.CONNECT_CARE_PROVIDER)
        binding.includedLayout.backButton.setOnClickListener { onBackPressed() }
        this.adobeAnalyticsInterface.trackScreen("Link Account Screen")
        // Focus is requested first so that focusedChild below is the PIN field the keyboard opens
        // for.
        binding.otpView.editText?.requestFocus()
        // Open the keyboard on the PIN input
        val activity: Activity = getAppMainActivity()
        val focusedChild: View = binding.otpView.focusedChild
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(focusedChild, InputMethodManager.SHOW_IMPLICIT)
        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed and
        // are attached afresh for each new view.
        viewModel.successState.observe(
            this.viewLifecycleOwner
        ) { state -> handleValidateSuccessState(state) }
        viewModel.userInfo.observe(
            viewLifecycleOwner
        ) { handlePatientData() }
        // The emitted value is ignored: any code, for example 500 from handleErrorState, shows the
        // generic server error inline and in a pop-up.
        viewModel.errorRes.observe(viewLifecycleOwner) { handleValidateErrorState() }
        viewModel.pinErrorRes.observe(viewLifecycleOwner) {
            showPinErrorText(it, R.color.content_danger_color)
        }
        viewModel.statusRes.observe(viewLifecycleOwner) { handleLinkageCreateState(it) }
        binding.otpView.setOtpListener(
            object : PinViewListener {
                override fun onComplete(otp: String) {
                    // otpCode is set only when the full PIN is entered. Until then it stays
                    // empty, and any later edit to the PIN clears it again.
                    otpCode = otp
                }

                override fun onTyping(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // If the text still equals the completed PIN, the error line is blanked in
                    // white. Any other text, such as one digit deleted from six, clears otpCode,
                    // so a later submit reports the length failure.
                    if (otpCode == text.toString()) {
                        showPinErrorText(error = R.string.empty_string, textColor = R.color.white)
                    } else {
                        otpCode = ""
                    }
                }

                override fun onBackspacePressed() {
                }
            }
        )

        binding.submitButton.setOnClickListener { validatePin() }
    }

    private fun handleLinkageCreateState(status: Int) {
        showPopUpDialog(message = resources.getString(status), isRetry = false)
    }

    private fun handleValidateErrorState() {
        showPinErrorText(
            R.string.GENERIC_SERVER_ERROR,
            textColor = R.color.content_danger_color,
            isServerError = true
        )
    }

    private fun handleValidateSuccessState(isProcessing: Boolean?) {
        // null or false enable submit; only true disables it while validation runs.
        binding.submitButton.isEnabled = isProcessing != true
    }

    private fun handlePatientData() {
        viewModel.updateSettingItems()
        parentFragmentManager.popBackStack()
    }

    private fun validatePin() {
        // otpCode is either empty or the full PIN, so an incomplete entry reaches this check as
        // length 0 and never calls the view model.
        if (otpCode.length < 6) {
            showPinErrorText(
                error = R.string.PIN_VALIDATION_FAILURE,
                textColor = R.color.content_danger_color
            )
        } else {
            viewModel.validatePin(patientId.toString(), otpCode)
        }
    }

    private fun showPinErrorText(error: Int, textColor: Int, isServerError: Boolean = false) {
        binding.incorrectPinText.text = resources.getString(error)
        binding.incorrectPinText.setTextColor(
            ContextCompat.getColor(
                requireContext(), textColor
            )
        )
        if (isServerError) {
            showPopUpDialog(
                message = resources
                    .getString(error),
                isRetry = false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments patientId stays null; with arguments but no such key it becomes empty.
        patientId = arguments?.getString("dm_appPatient_id", "")
    }

    /**
     * Shows the message in an alert with one OK button; without a retry (the screen's pop-ups never
     * offer one) OK closes the screen, and the account screen loads the linkage again.
     */
    private fun showPopUpDialog(message: String, isRetry: Boolean) {
        getAlertDialogHelper()?.showMessage(message, getString(R.string.ALERT_OK_BUTTON)) { if (!isRetry) onBackPressed() }
    }
}
