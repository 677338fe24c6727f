/*
 * Runs the account registration form screen. It inflates a data-bound layout tied to
 * RegisterViewModel and a FormModel adapter of consent rows, and passes clicks, focus changes and
 * DSN text to the view model. It reacts to the view model's LiveData by enabling controls,
 * scrolling to fields, showing progress and showing the DSN error. A country picked in the picker
 * dialog comes back as a fragment result, and updateCountryInfo then refreshes the hints, calling
 * code, consent rows and submit state. onDestroy clears the shared RegistrationFormModel.DEFAULT.
 */
package com.philips.dreammapper.registration.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel
import com.philips.sleepmapper.root.R
import syvera.view.FormModel
import app.config.Country
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCreateAccountBinding
import app.registration.model.RegistrationFormModel
import hint.HintText
import kotlinx.coroutines.launch
import app.registration.DsnNumberTextWatcher
import app.registration.RegisterResultHandler
import spans.highlightAndLink
import viewutils.ImeDoneListener
import viewutils.ViewUtils

@AndroidEntryPoint
class CreateAccountFragment : Hilt_CreateAccountFragment() {

    /**
     * Assigned in onCreateView. Anything that reads it earlier throws
     * UninitializedPropertyAccessException, including updateCountryInfo, showDsnError and onStop.
     */
    private lateinit var mBinding: FragmentCreateAccountBinding
    /** The screen's views, as its listeners read them. */
    val binding: FragmentCreateAccountBinding get() = mBinding
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and is cleared
     * only when the fragment is finally destroyed.
     */
    val viewModel: RegisterViewModel by viewModels()
    /**
     * Built in onCreate before any view exists, handed to the layout in onCreateView, and refilled
     * by updateCountryInfo.
     */
    private lateinit var adapter: FormModel
    /**
     * Set only when the picker result holds a Country.
     */
    private var selectedCountry: Country? = null
    /**
     * Attached in onViewCreated to the EULA phrase of the terms label, so a tap on that phrase
     * opens the license agreement.
     */
    private val eulaSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            ViewUtils.openLicenseAgreement(this@CreateAccountFragment, preferencesHelper)
        }
    }
    /**
     * One span instance links three phrases across two labels, and all of them open the same data
     * policy PDF.
     */
    private val privacySpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            ViewUtils.openDataPolicyPdf(this@CreateAccountFragment, preferencesHelper)
        }
    }
    /**
     * The adapter row position indexes the view model's current selection list, so positions must
     * match the list last passed to adapter.updateData. A stale position can throw
     * IndexOutOfBoundsException.
     */
    private val onConsentInfoClick: (Int) -> Unit = { position ->
        val selection = viewModel.getSelectionList()[position].additionalDescription
        findNavController().navigate(
            R.id.action_global_consentWhatDoesThisMeanFragment,
            bundleOf(
                "_keyArg" to selection,
            ),
        )
    }
    /**
     * The checked value is ignored; any consent toggle makes the view model recompute whether
     * submit is allowed.
     */
    private val onCheckedChange: (Boolean) -> Unit = {
        viewModel.updateSubmitEnabled()
    }
    companion object {
        /**
         * Calling code written back into the shared form model when the screen is destroyed.
         */
        const val DEFAULT_VALUE = 0
        /** Read by the shared button listener (ButtonClickListener). */
        const val `$stable` = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the root to the fragment manager. The adapter variable
        // set below must already exist, which onCreate guarantees.
        mBinding = FragmentCreateAccountBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            viewModel = this@CreateAccountFragment.viewModel
            countryInfo = this@CreateAccountFragment.viewModel.getCountryInfo()
            adapter = this@CreateAccountFragment.adapter
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties every field of the shared default form model, so the next registration starts
        // blank rather than reusing this screen's input.
        RegistrationFormModel.DEFAULT.apply {
            this.firstName = ObservableField("")
            this.lastName = ObservableField("")
            this.email = ObservableField("")
            this.confirmEmail = ObservableField("")
            this.password = ObservableField("")
            this.confirmPassword = ObservableField("")
            this.phone = ObservableField("")
            this.dsnNumber = ObservableField("")
            this.country = ""
            this.countryCallingCode = DEFAULT_VALUE
            this.countryCode = ""
            this.mode = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block restarts each time the fragment reaches RESUMED and is cancelled when it
            // drops below that state. The country list is therefore fetched again on every resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchCountryList()
            }
        }

        SyveRaDialogFragment()

        // Has to run here, before onCreateView reads adapter into the binding.
        adapter = FormModel(onConsentInfoClick, onCheckedChange)
        // The picker returns its choice under "arg_key". Fragment results arrive only while this
        // fragment is at least STARTED, so the view exists by the time updateCountryInfo runs.
        setFragmentResultListener(
            "request_key",
        ) { _, bundle ->
            val country: Country? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the type-checked getParcelable. Older versions cast with
                // as?, so a value of the wrong type becomes null and is ignored.
                bundle.getParcelable("arg_key", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("arg_key") as? Country
            }
            country?.let {
                selectedCountry = country
                // The Int from getCountryCallingCode is used twice: as a string resource for the
                // country hint and as the calling code stored in the view model.
                updateCountryInfo(
                    viewModel.getCountryCallingCode(country.code),
                    country.code,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adobeAnalyticsInterface.trackScreen("Create Account Screen")
        mBinding.apply {
            setLabelText(
                includeToolbar.tvTitleToolbar,
                R.string.SCREEN_REGISTRATION_TITLE,
            )
            // Refetches the list before opening the picker, whose result lands in the listener set
            // in onCreate.
            countryField.setOnClickListener {
                viewModel.fetchCountryList()
                findNavController().navigate(R.id.action_createAccountFragment_to_countryListDialog)
            }
            topBarBack.setOnClickListener {
                findNavController().navigate(R.id.action_global_startFragment2)
            }
            // The outcome comes back asynchronously through registrationStateLive.
            registerButton.setOnClickListener {
                viewModel.registerUser()
            }
            includeToolbar.UserButton.setOnClickListener {
                findNavController().navigate(
                    R.id.action_global_loginNav_pops,
                    bundleOf(
                        "clearInputFlag" to true,
                    ),
                )
            }
            // Keeps the DSN field on one line, and the Done action only clears its focus, which
            // triggers dsnNumberFocusCheck(false).
            createAccountEtDsnNumber.imeOptions = EditorInfo.IME_ACTION_DONE
            createAccountEtDsnNumber.maxLines = 1
            createAccountEtDsnNumber.setOnEditorActionListener(
                ImeDoneListener {
                    createAccountEtDsnNumber.clearFocus()
                },
            )
        }
        mBinding.createAccountEtDsnNumber.addTextChangedListener(
            DsnNumberTextWatcher(this),
        )
        // Both gaining and losing focus are forwarded, with hasFocus telling the view model which
        // one happened.
        mBinding.firstName.setOnFocusChangeListener { _, hasFocus ->
            viewModel.firstNameFocusCheck(hasFocus)
        }
        mBinding.lastName.setOnFocusChangeListener { _, hasFocus ->
            viewModel.lastNameFocusCheck(hasFocus)
        }
        mBinding.email.setOnFocusChangeListener { _, hasFocus ->
            viewModel.emailFocusCheck(hasFocus)
        }
        mBinding.confirmEmail.setOnFocusChangeListener { _, hasFocus ->
            viewModel.confirmEmailFocusCheck(hasFocus)
        }
        mBinding.phoneNumber.setOnFocusChangeListener { _, hasFocus ->
            viewModel.phoneFocusCheck(hasFocus)
        }
        mBinding.createAccountEtDsnNumber.setOnFocusChangeListener { _, hasFocus ->
            viewModel.dsnNumberFocusCheck(hasFocus)
        }
        val model = viewModel
        // highlightAndLink is applied twice to the same label so that two phrases each get their
        // own span.
        mBinding.includeIdCheckboxReg.labelAcceptTermsConditions.highlightAndLink(getString(R.string.CONSENTS_EULA), eulaSpan)
        mBinding.includeIdCheckboxReg.labelAcceptTermsConditions.highlightAndLink(getString(R.string.CONSENTS_PRIVACY), privacySpan)
        mBinding.includeIdCheckboxReg.labelPrivacyNoticeMsg.highlightAndLink(getString(R.string.CONSENTS_PRIVACY), privacySpan)
        mBinding.includeIdCheckboxReg.labelPrivacyNoticeMsg.highlightAndLink(getString(R.string.CONSENTS_PRIVACY_2), privacySpan)
        model.agreementEnabledLive.observe(viewLifecycleOwner) {
            mBinding.registerButton.isEnabled = it
        }
        // Scrolls only when exactly one error is reported. A count of 2 or 0 leaves the scroll
        // position unchanged.
        model.errorCountLive.observe(viewLifecycleOwner) { errCount ->
            if (errCount == 1) mBinding.scrollViewParent.smoothScrollTo(0, mBinding.firstName.top)
        }
        // Showing sets visibility directly, while hiding goes through the same helper that onStop
        // uses.
        model.progressLive.observe(viewLifecycleOwner) { showHide ->
            val progress = mBinding.progressCircular
            if (showHide) {
                progress.visibility = View.VISIBLE
            } else {
                ViewUtils.hideAndEnableTouches(progress, getAppMainActivity())
            }
        }
        // A true value scrolls to the phone field; false does nothing.
        model.stepIndexLive.observe(viewLifecycleOwner) { valid ->
            if (valid) mBinding.scrollViewParent.smoothScrollTo(0, mBinding.phoneNumber.top)
        }
        model.retryCountLive.observe(viewLifecycleOwner) { errCount ->
            if (errCount == 1) mBinding.scrollViewParent.smoothScrollTo(0, mBinding.confirmEmail.top)
        }
        // This value gates the country field and the phone layout, not the register button, which
        // follows agreementEnabledLive.
        model.submitEnabledLive.observe(viewLifecycleOwner) { enabled ->
            mBinding.countryField.isEnabled = enabled
            mBinding.phoneNumberLayout.isEnabled = enabled
        }
        // The availability answer: on to the password step, or the field's or the generic error.
        model.registrationStateLive.observe(viewLifecycleOwner) { RegisterResultHandler(this, model).invoke(it) }
        // The validation result is mapped to a string resource id and shown on the DSN field.
        model.validationStateLive.observe(viewLifecycleOwner) { result ->
            showDsnError(model.getErrorMessage(result))
        }
    }

    /**
     * msg is a string resource id. Analytics are sent only while a context is attached, but the
     * error is always set on dsnInputLayout, which needs the view to exist.
     */
    fun showDsnError(msg: Int) {
        context?.let {
            adobeAnalyticsInterface.trackError(
                "rg_verify_account_failure",
                2,
                it.getString(msg),
                "User Error",
            )
        }
        ViewUtils.showErrorAndScroll(mBinding.dsnInputLayout, msg, mBinding.scrollViewParent)
    }

    private fun updateCountryInfo(countryCode: Int, cc: String) {
        // Any exception, including requireContext when the fragment is detached, skips the
        // remaining steps and shows the error dialog instead.
        try {
            mBinding.countryField.setHint(getString(countryCode))
            updatePhoneHint(cc)
            viewModel.setCountryCallingCode(countryCode, requireContext())
            // Must run before getSelectionList below, so the adapter receives the consents for the
            // new country.
            viewModel.populateConsentInfo(
                cc,
                requireContext(),
            )
            viewModel.updateSubmitEnabled()
            adapter.updateData(
                viewModel.getSelectionList(),
            )
        } catch (e: Exception) {
            showErrorDialog()
        }
    }

    // Mainland China numbers get a different phone hint and keep any shown error
    private fun updatePhoneHint(countryCode: String) {
        if (viewModel.isChinaCountry(countryCode)) {
            // The 2 is passed unchanged to HintText, the same value used in the else branch.
            mBinding.phoneNumber.hint = HintText(getString(R.string.REGISTRATION_PHONE), 2)
        } else {
            mBinding.phoneNumberLayout.hideError()
            mBinding.phoneNumber.hint = HintText(getString(R.string.SCREEN_PROFILE_PHONE), 2)
        }
    }

    override fun onStop() {
        // Hides the progress indicator before the fragment stops, so a spinner left showing does
        // not remain when the fragment is started again.
        ViewUtils.hideAndEnableTouches(mBinding.progressCircular, getAppMainActivity())
        super.onStop()
    }
}
