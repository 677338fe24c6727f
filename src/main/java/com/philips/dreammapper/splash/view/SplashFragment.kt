/*
 * Shows the loading screen and routes four SplashViewModel LiveData streams to handler objects,
 * each wrapped in ChangeObserver. All observers are registered before screen tracking and
 * migratePreviousUsers run. The companion extension showRootedDeviceDialog waits briefly, then
 * configures and shows an alert through the fragment's dialog helper, and finally hands control to
 * RootedDeviceDialogCoroutine. ChangeObserver turns a function into a LiveData Observer whose
 * equality follows that function.
 */
package com.philips.dreammapper.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.philips.dreammapper.splash.viewmodel.SplashViewModel
import com.philips.sleepmapper.root.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoadingBinding
import kotlinx.coroutines.delay
import splash.ProgressVisibilityHandler
import splash.LoginFailureHandler
import splash.DecisionStarter
import splash.ScreenFlowNavigator
import splash.RootedDeviceDialogCoroutine
import ui.DialogManager

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    lateinit var binding: LoadingBinding
    val viewModel by viewModels<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching to the parent, because the fragment manager adds the returned
        // root view itself.
        binding = LoadingBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner, so observers are removed when the view is destroyed and are not
        // stacked when the view is recreated.
        viewModel.successState.observe(
            viewLifecycleOwner,
            ChangeObserver(ProgressVisibilityHandler(this))
        )
        viewModel.progress.observe(viewLifecycleOwner, ChangeObserver(LoginFailureHandler(this)))
        viewModel.ready.observe(
            viewLifecycleOwner,
            ChangeObserver(DecisionStarter(this))
        )
        viewModel.state.observe(
            viewLifecycleOwner,
            ChangeObserver(ScreenFlowNavigator(this))
        )
        adobeAnalyticsInterface.trackScreen("Splash Screen")
        viewModel.migratePreviousUsers(requireContext())
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
        suspend fun SplashFragment.showRootedDeviceDialog() {
            // Suspends for 250 ms, so this must be called from a coroutine.
            delay(250)
            val title = getString(R.string.ALERT_OOPS_TITLE)
            val message = getString(R.string.ALERT_ROOTED_DEVICE_MSG)
            // With no helper, nothing is shown, yet showDialog still runs. With a null
            // dialogBuilder, setup is skipped but the helper is still shown.
            getAlertDialogHelper()?.let { helper ->
                DialogManager.dialogBuilder?.let {
                    it.setDialogType(0).setTitle(title).setMessage(message).setDimLayer(1).setCancelable(false)
                }
                helper.show()
            }
            RootedDeviceDialogCoroutine.showDialog(this)
        }
    }
}

/**
 * Equality and hash come from the wrapped function, so two wrappers around equal functions count
 * as one observer.
 */
internal class ChangeObserver<T>(
    private val function: (T?) -> Any?
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ChangeObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
