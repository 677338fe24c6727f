/*
 * Builds a list of consent categories, loads their state through ConsentViewModel and shows them
 * in a ConsentAdapter list, in one of two modes chosen by the "_navigate_to_consent" argument: a
 * registration step or a preferences screen. onCreate reads the arguments, builds the adapter,
 * registers the categories and starts the fetch. onCreateView binds the adapter and view model,
 * and onViewCreated observes the view model's LiveData. The fetch result replaces
 * viewModel.consents and keeps copies in originalConsents. The enabled event ends the screen,
 * going to mask selection, the dashboard or back, depending on mode and on "dsn_number".
 */
package com.philips.dreammapper.consent.view

import app.consent.ui.ConsentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.philips.dreammapper.consent.viewmodel.ConsentViewModel
import com.philips.sleepmapper.root.R
import app.consent.ConsentApiResult
import app.consent.ConsentCategory
import app.consent.OtherErrorState
import app.consent.UiState
import app.consent.ConsentListModel
import consent.ui.ConsentBackPressedCallback
import consent.ui.ConsentCheckedListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConsentBindingBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import viewutils.disableTouches
import viewutils.enableTouches
import viewutils.hideView
import viewutils.navControllerIfAtDestination
import app.consent.viewmodel.getPatientConsent

@AndroidEntryPoint
internal class ConsentFragment : Hilt_ConsentFragment() {
    /**
     * Must be read before the adapter is built, because the adapter takes it. True also shows the
     * all-consents switch, takes over back presses and sends a successful finish onward instead of
     * popping.
     */
    private var navigateToConsent: Boolean = false
    /**
     * In registration mode, a non-empty value sends the finished flow to mask selection instead of
     * the dashboard.
     */
    private var dsnNumber: String? = null

    @Inject
    lateinit var sharedPreferencesHelper: AppPreferences

    private lateinit var consentAdapter: ConsentAdapter

    lateinit var binding: ConsentBindingBase

    val viewModel: ConsentViewModel by viewModels()

    // called when the checked state of a consent item changes
    private val onConsentCheckedChanged = { _: Boolean ->
        binding.consentSwitch.isChecked = viewModel.isNoneSelected()
    }

    // called when more information about a consent is requested
    private val onInfoClick = { position: Int, code: String ->
        when (code) {
            "OutOfAppMarketing" -> {
                // This code passes a fixed key string, not displayed text, unlike the other
                // branches.
                openConsentInfo(
                    destinationId = R.id.action_global_marketing_consent,
                    keyArg = "help/WhatDoesThisMeanOutOfMarketingGuide"
                )
            }
            "DMToEADataSharing" -> {
                // The two localized strings are joined with a newline into one argument.
                openConsentInfo(
                    destinationId = R.id.action_global_consentWhatDoesThisMeanFragment,
                    keyArg = getString(R.string.CONSENT_HOMECARE_DATA_TRANSFER_ADDITIONAL_INFO) + "\n" + getString(
                        R.string.CONSENTS_PRIVACY
                    )
                )
            }
            else -> {
                // The position indexes viewModel.consents, so it must be within that list. A null
                // additionalDescription is passed on as null.
                openConsentInfo(
                    destinationId = R.id.action_global_consentWhatDoesThisMeanFragment,
                    keyArg = viewModel.consents[position].additionalDescription
                )
            }
        }
    }

    private fun openConsentInfo(
        destinationId: Int,
        keyArg: String?
    ) {
        // Every info screen reads its content from this one key.
        val arguments: Bundle = bundleOf("_keyArg" to keyArg)
        findNavController().navigate(destinationId, arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the defaults stay false and null, which means preferences mode.
        arguments?.let {
            navigateToConsent = it.getBoolean("_navigate_to_consent", false)
            dsnNumber = it.getString("dsn_number")
        }

        consentAdapter = ConsentAdapter(
            onConsentCheckedChanged,
            onInfoClick,
            navigateToConsent
        )

        // Populate list of consents as per navigation direction
        if (!navigateToConsent) {
            // Preferences mode lists six categories. Registration mode drops this one, giving
            // five, or four when isKorea() also drops ResearchAppImprovement.
            viewModel.addConsent(ConsentCategory.DMToEADataSharing, false)
        }

        viewModel.addConsent(ConsentCategory.CookiesAnalytics, true)
        viewModel.addConsent(ConsentCategory.InAppMarketing, false)
        viewModel.addConsent(ConsentCategory.OutOfAppMarketing, false)
        if (!(navigateToConsent && viewModel.consentStore.isKorea())) viewModel.addConsent(
            ConsentCategory.ResearchAppImprovement, false
        )
        viewModel.addConsent(ConsentCategory.DeviceMarketing, false)

        // The fetch runs only after all categories are added. Its result arrives through
        // viewModel.event, which is observed in onViewCreated.
        viewModel.fetchConsent()

        if (navigateToConsent) {
            // The callback is tied to this fragment's lifecycle, so it stops handling back presses
            // once the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                ConsentBackPressedCallback(this)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_consent, container, false
        )
        binding.viewModel = viewModel
        binding.consentItem = consentAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLabelText(binding.includeToolbar.tvTitleToolbar, R.string.SCREEN_REGISTRATION_TITLE)
        binding.includeToolbar.backButton.setOnClickListener { viewModel.handleBackPress() }

        if (navigateToConsent) {
            // In registration mode, the analytics privacy status is turned off in both the stored
            // preference and the analytics interface.
            sharedPreferencesHelper.putValue("adobe_privacy_status", false)
            adobeAnalyticsInterface.setPrivacyStatus(false)
        } else {
            // Preferences mode hides the switch and title and relabels the toolbar and the accept
            // button.
            binding.consentSwitch.visibility = View.GONE
            binding.titleLabel.visibility = View.GONE
            binding.includeToolbar.tvTitleToolbar.text =
                getString(R.string.SCREEN_PROFILE_PREFERENCES)
            binding.acceptButton.text = getString(R.string.DONE_BUTTON_LABEL)
        }
        binding.consentSwitch.setOnCheckedChangeListener(
            ConsentCheckedListener(
                this
            )
        )

        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is ConsentApiResult.ConsentApiSuccess<*> -> {
                    // Any response that is not a list skips the list update and goes straight to
                    // the dashboard.
                    if (it.consentResponse is ArrayList<*>) {
                        // The response lists the ids of the consents to show
                        val responseData = mutableListOf<ConsentListModel>()
                        it.consentResponse.forEach {
                            // Elements that are not Int throw here. Ids missing from consentMap
                            // are dropped, and the response order is kept. For example, [3, 1]
                            // with only id 1 in the map gives a list holding just item 1.
                            val id = it as Int
                            viewModel.consentStore.consentMap.value[id]?.let {
                                responseData.add(it)
                            }
                        }
                        viewModel.consents.clear()
                        viewModel.consents.addAll(responseData)
                        // Each item is copied, so later changes to items in consents do not change
                        // these snapshot entries.
                        viewModel.originalConsents = viewModel.consents.map { item ->
                            item.copy()
                        }
                        if (navigateToConsent)
                            // Registration mode publishes the list as it is. Preferences mode
                            // first loads the patient's consent on the IO dispatcher.
                            viewModel.consentListData.value = viewModel.consents
                        else {
                            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                                viewModel.getPatientConsent()
                            }
                        }
                    } else {
                        navigateToDashboard()
                    }
                }
                else -> handleUiState(it)
            }
        }

        viewModel.consentList.observe(viewLifecycleOwner) {
            // The whole item list is replaced and every row is redrawn.
            consentAdapter.items.clear()
            consentAdapter.items.addAll(it)
            consentAdapter.notifyDataSetChanged()
        }

        viewModel.enabled.observe(viewLifecycleOwner) {
            if (navigateToConsent) {
                // Touches are re-enabled and the spinner hidden before leaving, because this path
                // skips handleUiState.
                if (!dsnNumber.isNullOrEmpty()) {
                    val args = Bundle().apply {
                        putString("mask_navigation", "CONSENT")
                    }
                    getAppMainActivity().enableTouches()
                    binding.progressCircular.hideView()
                    // Navigating only while still at consentFragment keeps a repeated event from
                    // navigating twice.
                    navControllerIfAtDestination(this, R.id.consentFragment)?.navigate(
                        R.id.action_consent_to_mask_selection,
                        args
                    )
                } else {
                    navigateToDashboard()
                }
            } else {
                // In preferences mode, finishing simply returns to the previous screen.
                findNavController().popBackStack()
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            handleUiState(it)
        }

        // The tracked screen name follows the mode.
        adobeAnalyticsInterface.trackScreen(
            if (navigateToConsent) "RG: Consents Screen" else
                "Preferences Screen"
        )
    }

    private fun navigateToDashboard() {
        // Navigation is skipped when the current destination is no longer consentFragment.
        navControllerIfAtDestination(this, R.id.consentFragment)?.navigate(
            R.id.action_consent_to_dashboard,
            null
        )
    }

    private fun handleUiState(it: UiState) {
        // Placeholder blocks touches and shows the spinner, and an error is passed on with an
        // empty message. Every other state unblocks touches and hides the spinner, so a
        // Placeholder must be followed by a later state.
        when (it) {
            is OtherErrorState -> {
                handleErrorCode(it.errorCode, "")
            }
            is UiState.Placeholder -> {
                getAppMainActivity().disableTouches()
                binding.progressCircular.visibility = View.VISIBLE
            }
            else -> {
                getAppMainActivity().enableTouches()
                binding.progressCircular.visibility = View.GONE
            }
        }
    }

    companion object {
        /** The first consent row. */
        const val DEFAULT_POSITION = 0
    }
}
