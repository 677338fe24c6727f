/*
 * Gives the app's fragments shared navigation, dialog and error helpers. The navigation helpers
 * act only when a view is given or when the nav controller is at an expected destination. The
 * dialog helpers fetch the shared DialogManager through getAlertDialogHelper, which rebuilds its
 * builder and instance when the fragment manager changes; they then fill
 * DialogManager.dialogBuilder and show through the helper. handleErrorCode records the error, then
 * routes it to login, to an error dialog or to the global error dialog, each with a message
 * resource looked up in ErrorCodeMapping.
 */
package com.philips.dreammapper.main.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.philips.platform.uid.view.widget.AlertDialogFragment
import com.philips.platform.uid.view.widget.Label
import com.philips.sleepmapper.root.R
import ui.DialogDismissAlternateClickListener
import ui.DialogDismissClickListener
import ui.DialogManager
import api.error.ErrorCodeMapping
import javax.inject.Inject
import kotlinx.coroutines.launch
import main.ui.ActionClickListener
import main.ui.NavigateClickListener
import main.ui.PositiveClickListener
import app.preferences.AppPreferences
import viewutils.ViewUtils

abstract class BaseFragment : Hilt_BaseFragment() {

    // This var is an AnalyticsTracker
    @Inject
    lateinit var adobeAnalyticsInterface: AnalyticsTracker

    @Inject
    lateinit var preferencesHelper: AppPreferences

    /**
     * Navigates only when a view is given and ViewUtils returns a controller for requestId; in any
     * other case nothing happens.
     */
    fun navigateTo(requestId: Int, view: View?, nextDestinationResId: Int) {
        view?.let {
            ViewUtils.navControllerIfAtDestination(this, requestId)?.let {
                it.navigate(nextDestinationResId, null)
            }
        }
    }

    /**
     * Unlike navigateTo, this navigates from wherever the fragment's controller currently is; only
     * a null view skips it. showAlert's default action goes through here, so an override changes
     * that default too.
     */
    open fun navigateToDestination(view: View?, destinationId: Int) {
        view?.let { findNavController().navigate(destinationId, null) }
    }

    /**
     * Starts the main activity's launchModelJob before navigating, then passes the value under
     * _keyArg to the login destination using the activity host's controller rather than the
     * fragment's own. handleErrorCode passes a message resource ID here.
     */
    fun navigateToLoginFromApp(errorCodeString: Int) {
        getAppMainActivity().launchModelJob()
        val arg = bundleOf("_keyArg" to errorCodeString)
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.login_from_app, arg)
    }

    /**
     * The helper, its fragment manager and builder are kept while callers share that fragment
     * manager; a caller under another one starts them afresh from its own.
     */
    fun getAlertDialogHelper(): DialogManager? {
        val fragmentManager = parentFragmentManager
        val context = requireContext()
        // The !== check compares identity, so only a different manager object causes a reset; the
        // new builder is then made from this fragment's context with the CustomDialog style.
        if (DialogManager.instance == null || DialogManager.fragmentManager !== fragmentManager) {
            DialogManager.fragmentManager = fragmentManager
            DialogManager.dialogBuilder =
                AlertDialogFragment.Builder(context, R.style.CustomDialog)
            DialogManager.instance = DialogManager(null)
        }
        return DialogManager.instance
    }
    /**
     * Sets the error title, the message and a single OK button on the shared builder, then shows
     * the dialog through the helper; the OK listener wraps action with the value 1, and action
     * runs only through that button.
     */
    fun showErrorDialog(messageResId: Int = R.string.GENERIC_SERVER_ERROR,
                        action: () -> Unit = {}) {
        val alertDialogHelper = getAlertDialogHelper()
        alertDialogHelper?.let {
            val title: String = requireContext().getString(R.string.ALERT_ERROR_TITLE)
            val description: String = requireContext().getString(messageResId)
            val okText = requireContext().getString(R.string.ALERT_OK_BUTTON)

            val listener = ActionClickListener(action, 1)
            DialogManager.dialogBuilder?.apply {
                setDialogType(0)
                setTitle(title)
                setMessage(description)
                setPositiveButton(okText, DialogDismissClickListener(it, listener, 1))
                setDimLayer(1)
                setCancelable(false)
            }
            it.show()
        }
    }

    /**
     * Same setup as showErrorDialog, but the title and message are strings given by the caller,
     * not resources.
     */
    fun showMessageDialog(title: String, message: String, action: () -> Unit) {
        val alertDialogHelper = getAlertDialogHelper()
        alertDialogHelper?.let {
            val messageSpannableString = message

            // define title
            val alertTitle = title

            // define description
            val alertMessage: String = messageSpannableString

            // define positive button text
            val positiveButtonText = getString(R.string.ALERT_OK_BUTTON)

            val actionClickListener = ActionClickListener(action, 1)

            DialogManager.dialogBuilder?.apply {
                setDialogType(0)
                setTitle(alertTitle)
                setMessage(alertMessage)
                setPositiveButton(
                    positiveButtonText,
                    DialogDismissClickListener(it, actionClickListener, 1)
                )
                setDimLayer(1)
                setCancelable(false)
            }

            it.show()
        }
    }

    /**
     * The positive button wraps a PositiveClickListener in DialogDismissAlternateClickListener,
     * and the negative button wraps an ActionClickListener in DialogDismissClickListener. Both use
     * 0, whereas the one-button dialogs use 1, and no title is set here.
     */
    fun showTwoButtonDialog(
        @StringRes messageResId: Int,
        @StringRes positiveTextResId: Int,
        @StringRes negativeTextResId: Int,
        actionPositive: () -> Unit,
        actionNegative: () -> Unit
    ) {
        val alertDialogHelper = getAlertDialogHelper()
        alertDialogHelper?.let {
            val desc = getString(messageResId)
            val positive = getString(positiveTextResId)
            val negative = getString(negativeTextResId)
            val positiveClickListener = PositiveClickListener(actionPositive, 0)
            val negativeClickListener = ActionClickListener(actionNegative, 0)

            DialogManager.dialogBuilder?.apply {
                setDialogType(0)
                setMessage(desc)
                setPositiveButton(
                    positive,
                    DialogDismissAlternateClickListener(it, positiveClickListener, 0)
                )
                setNegativeButton(
                    negative,
                    DialogDismissClickListener(it, negativeClickListener, 0)
                )
                setDimLayer(1)
                setCancelable(false)
            }
            it.show()
        }
    }

    fun setLabelText(label: Label, @StringRes labelString: Int) {
        label.text = getString(labelString)
    }

    /**
     * The message is shown as the title. showMessage gets a NavigateClickListener holding
     * popBackStack, this fragment and navigate. The default navigate calls requireView only when
     * the lambda runs, not when showAlert is called.
     */
    fun showAlert(messageResId: Int = R.string.GENERIC_SERVER_ERROR,
                  popBackStack: Boolean = true,
                  navigate: () -> Unit = { navigateToDestination(requireView(), R.id.login_screen) }) {

        val alertDialogHelper = getAlertDialogHelper()
        alertDialogHelper?.let {
            val title: String = requireContext().getString(messageResId)
            val okText = getString(R.string.ALERT_OK_BUTTON)
            val alertNavigationClickListener = NavigateClickListener(popBackStack, this, navigate)

            it.showMessage(title, okText, alertNavigationClickListener)
        }
    }

    companion object {
        const val NONE = 0
        /**
         * Takes the first element of the mapped pair for the code, and falls back to
         * GENERIC_SERVER_ERROR for any code not in ErrorCodeMapping.messages.
         */
        fun errorMessageResId(fragment: BaseFragment, errorCodeString: Int): Int {
            val message = ErrorCodeMapping.messages[errorCodeString]

            return if (message != null) {
                message.first
            } else {
                R.string.GENERIC_SERVER_ERROR
            }
        }
    }

    /**
     * Replaces the fragment's arguments with a bundle holding the value under error_code_string
     * (left out when null) and _isGenericError set to true, then sends that bundle to the global
     * error dialog. Navigation is skipped when Build.FINGERPRINT equals robolectric, as it does
     * under Robolectric tests.
     */
    fun showGenericError(errorCodeString: Int?) {
        val bundle = Bundle().apply {
            errorCodeString?.let { putInt("error_code_string", it) }
            putBoolean("_isGenericError", true)
        }
        arguments = bundle // sets the error
        if ("robolectric" != Build.FINGERPRINT) {
            // When the graph starts at the dashboard, the activity host's controller is used.
            // Otherwise the fragment's controller is used only if ViewUtils confirms it is at the
            // current destination; a null destination or controller returns without navigating.
            val navController = if (findNavController().graph.startDestinationId ==
                R.id.dashboard_screen
            ) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            } else {
                val destination = findNavController().currentDestination ?: return
                ViewUtils.navControllerIfAtDestination(
                    this,
                    destination.id
                ) ?: return
            }
            navController.navigate(R.id.action_global_error_dialog, arguments)
        }
    }

    /** The screens' click listeners track their events through this. */
    fun getAnalytics(): AnalyticsTracker = adobeAnalyticsInterface

    /**
     * The cast throws if the fragment has no activity or is hosted by another activity type.
     */
    fun getAppMainActivity(): AppMainActivity {
        return activity as AppMainActivity
    }

    fun handleErrorCode(
        errorCodeString: Int,
        adobeFailureEventName:String=""
    ) {
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. The
        // error is tracked first, with an empty event name by default. Codes 555 and 401 then go
        // to login, 1001 to showErrorDialog, and any other code to showGenericError, e.g. an
        // unmapped code such as 42 reaches the error dialog with GENERIC_SERVER_ERROR.
        lifecycleScope.launch {
            adobeAnalyticsInterface.trackError(adobeFailureEventName,errorCodeString, "","")
            var isHandled = false

            // Session errors send the user back to the login screen
            if ((errorCodeString == 555 && !isHandled) || errorCodeString == 401) {
                isHandled = true
                navigateToLoginFromApp(errorMessageResId(this@BaseFragment, errorCodeString))
            }

            if (!isHandled) {
                if (errorCodeString == 1001) {
                    showErrorDialog(errorMessageResId(this@BaseFragment, errorCodeString))
                } else {
                    showGenericError(errorMessageResId(this@BaseFragment, errorCodeString))
                }
            }
        }
    }

    /**
     * Records back_button_click, then goes through the activity's dispatcher, so any registered
     * back callback can take the press.
     */
    fun onBackPressed() {
        adobeAnalyticsInterface.trackAction("back_button_click", null)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Records the same back_button_click action, but pops the fragment's own nav controller
     * directly and bypasses the dispatcher's callbacks.
     */
    fun navigateBack() {
        adobeAnalyticsInterface.trackAction("back_button_click", null)
        findNavController().popBackStack()
    }
}
