package splash

import com.philips.dreammapper.splash.view.SplashFragment
import kotlinx.coroutines.delay

/**
 * For a rooted device: dismisses the dialog
 * after a delay and closes the app
 */

internal object RootedDeviceDialogCoroutine {
        internal suspend fun showDialog(splashFragment : SplashFragment) {
                // The dialog stays up 4.5 s. The task is removed 250 ms after dismissal, even when
                // there is no dialog helper.
                delay(4500)
                splashFragment.getAlertDialogHelper()?.dismiss()
                delay(250)
                splashFragment.getAppMainActivity().finishAndRemoveTask()
        }
    }
