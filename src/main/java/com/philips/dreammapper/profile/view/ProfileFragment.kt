/*
 * Shows the profile screen as a list bound to ProfileListAdapter and acts on its item clicks,
 * either handling a fixed item id or navigating to the clicked id as a destination.
 * ProfileViewModel drives the screen through LiveData observers registered in onViewCreated, which
 * toggle the spinner, rebind items and redraw the list after profile, country and region updates.
 * A country picked on another screen comes back as a fragment result registered in onCreate and is
 * saved through mHelper. Arguments read in onCreate set a one-time success banner that
 * onViewCreated shows, and onDestroy clears those arguments.
 */
package com.philips.dreammapper.profile.view

import app.profile.view.ProfileListAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.philips.dreammapper.manualsync.ManualSyncViewModel
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileBinding
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.preferences.AppPreferences
import app.config.Country as SelectionResult
import main.ui.AppTheme
import viewutils.ViewUtils
import app.consent.OtherErrorState

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {


    /**
     * Scoped to this fragment, so it outlives the view; see onDestroyView.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var mHelper: AppPreferences

    /**
     * Shared with the host activity, so the sync state set on logout is seen by other fragments
     * using the same activity-scoped instance.
     */
    private val manualSyncViewModel: ManualSyncViewModel by activityViewModels()


    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileBinding

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var profileListAdapter: ProfileListAdapter

    // Set from the fragment arguments; onViewCreated shows the success banner once.
    private var showSuccessBanner = false

    /**
     * On Item click
     */
    private suspend fun callback(itemId: Int, value: Boolean) {

        logger.debug("onItemClick --> $itemId")
        // An exception from any branch, such as requireActivity on a detached fragment or navigate
        // to an id with no matching destination, is logged and swallowed, so a click does not
        // crash the screen.
        try {
            when (itemId) {
                // Refresh the profile
                6 -> {
                    profileViewModel.fetchProfile()
                }
                // Log out
                11 -> {
                    showLogoutDialog()
                }
                // Theme switch
                12 -> {

                    val map = HashMap<String, String>()
                    // Analytics gets the new state as the text TRUE or FALSE under isDarkTheme.
                    if (value) map["isDarkTheme"] = "TRUE"
                    else map["isDarkTheme"] = "FALSE"
                    adobeAnalyticsInterface.trackAction("switch_theme_click", map)
                    // Suspends 200 ms before touching the activity; the coroutine runs in the
                    // fragment's lifecycleScope, so it is cancelled if the fragment is destroyed
                    // meanwhile.
                    delay(200)
                    requireActivity() // Check if the fragment is attached to an activity
                    val appTheme =
                        if (value) AppTheme.DARK_THEME else AppTheme.LITE_THEME

                    // The theme is applied to the application context first, then the default
                    // night mode is set, which can recreate the activity, and the view model is
                    // told last.
                    appTheme.applyTheme(requireActivity().applicationContext)
                    if (value) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }

                    profileViewModel.changeIsDarkMode(value)
                }
                else -> {
                    // Every other id is taken as a navigation destination and is passed
                    // mask_navigation set to PROFILE.
                    val bundle = Bundle()
                    bundle.putString("mask_navigation", "PROFILE")
                    findNavController().navigate(itemId, bundle)
                }
            }
        } catch (ex: Exception) {
            logger.error("ProfileFragment", "Exception: $ex")
        }
    }

    /**
     * Tracks the logout prompt, then asks for confirmation before any logout work runs.
     */
    fun showLogoutDialog() {
        adobeAnalyticsInterface.trackNotification(
            "logout_notification",
            getString(com.philips.sleepmapper.root.R.string.ALERT_LOGOUT_MESSAGE),
            "Ok/Cancel", "in-app"
        )


        // Runs when the user confirms the logout
        val onProceed = {
            manualSyncViewModel.updateSyncState(true)
            manualSyncViewModel.enqueueBackgroundSync()
            profileViewModel.unregisterNotification()
            Unit
        }

        // If getAlertDialogHelper returns null, no dialog is shown and onProceed never runs; the
        // trailing Unit in onProceed gives it the type () -> Unit.
        getAlertDialogHelper()?.showSDKAlert(
            getString(com.philips.sleepmapper.root.R.string.ALERT_LOGOUT_MESSAGE),
            getString(com.philips.sleepmapper.root.R.string.ALERT_OK_BUTTON),
            getString(com.philips.sleepmapper.root.R.string.ALERT_CANCEL_BUTTON),
            onProceed
        )

    }
    /**
     * On Create View
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onDestroyView() {

        super.onDestroyView()
        // The view model outlives the view, so the item list is emptied here; otherwise a
        // recreated view would start with the old items.
        profileViewModel.items.clear()

    }

    /**
     * On View Create
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adobeAnalyticsInterface.trackState("Profile Screen")

        // Fetch profile data
        profileViewModel.callProfileApi()
        binding.rvProfileScreen.adapter = profileListAdapter
        // A finished log off (200) goes back to login; a failed one shows its error.
        profileViewModel.count.observe(viewLifecycleOwner) { if (it == 200) navigateToLoginFromApp(NONE) }
        profileViewModel.state.observe(viewLifecycleOwner) { if (it is OtherErrorState) handleErrorCode(it.errorCode) }

        // Reset before showing, so a view recreated in the same fragment instance does not show
        // the banner again.
        if (showSuccessBanner) {
            showSuccessBanner = false
            ViewUtils.showSavedBanner(binding.notificationbanner)
        }
        binding.containerTitle.tvTitleToolbar.text = getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_TITLE)


        binding.containerTitle.btnBackToolbar.setOnClickListener {
            findNavController().navigateUp()
        }


        // Clicks are handled in a coroutine because callback suspends for the theme delay.
        profileListAdapter.clickListener = { id, flag ->
            lifecycleScope.launch {
                callback(id, flag)
            }
        }

        // While loading, the spinner replaces the dark-mode switch; when loading ends, a non-empty
        // updatedItems is bound and the adapter redrawn, while an empty one leaves the list as it
        // was.
        profileViewModel.loading.observe(viewLifecycleOwner) {
            binding.loadingSpinnerProfile.visibility = if (it) View.VISIBLE else View.GONE
            binding.fragmentProfileIsDarkMode.visibility = if (it) View.GONE else View.VISIBLE

            if (!it) {

                if (profileViewModel.updatedItems.size > 0) {
                    binding.updatedProfileItems = profileViewModel.updatedItems
                    profileListAdapter.notifyDataSetChanged()
                }
            }
        }

        // A saved profile hides the spinner and reloads values through readFromKV.
        profileViewModel.profileUpdated.observe(viewLifecycleOwner) {
            binding.loadingSpinnerProfile.visibility = View.GONE
            profileViewModel.readFromKV()
        }

        // Only the first component of the result is used: the list is redrawn on success, and
        // updateResult(Unit) is called either way.
        profileViewModel.onProfileUpdateResult.observe(viewLifecycleOwner) { result ->

            val (success, _) = result

            if (success) {
                profileListAdapter.notifyDataSetChanged()
            }

            profileViewModel.updateResult(Unit)
        }

        // After a country change the list is redrawn before regionUpdated is called.
        profileViewModel.onSelectCountry.observe(viewLifecycleOwner) {
            profileListAdapter.notifyDataSetChanged()
            profileViewModel.regionUpdated()
        }

        profileViewModel.regionLoaded.observe(viewLifecycleOwner) {
            binding.loadingSpinnerProfile.visibility = View.GONE
            profileViewModel.updateResult(Unit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the listener exists before a request_key result is delivered
        // when this fragment starts again.
        setFragmentResultListener("request_key") { _, bundle ->
            val result: SelectionResult? = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed getParcelable is used; older versions use the deprecated
                // form with a safe cast, so a value of another type becomes null.
                bundle.getParcelable("arg_key", SelectionResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("arg_key") as? SelectionResult
            }
            // A null or missing result leaves the stored country unchanged.
            result?.let { mHelper.setCountry(it.code) }
        }

        // The banner itself is shown in onViewCreated.
        arguments?.let {
            showSuccessBanner = it.getBoolean("mask_model_success", false)
        }
    }

    /**
     * Clearing the arguments drops mask_model_success, so a later read of these same arguments
     * falls back to false and no banner appears.
     */
    override fun onDestroy() {
        // Clear args
        arguments?.clear()
        super.onDestroy()
    }

    companion object {
        /** Read by the merged navigation click listener's back case for this screen. */
        const val DEFAULT_ARG = 0
    }
}
