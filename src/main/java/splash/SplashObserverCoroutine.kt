package splash

import com.philips.dreammapper.splash.view.SplashFragment
import com.philips.dreammapper.splash.view.SplashFragment.Companion.showRootedDeviceDialog

// Shows the rooted device dialog from the fragment's observers
object SplashObserverCoroutine {
    suspend fun observeRootedDevice(splashFragment: SplashFragment) {
        // Nothing here suspends. It runs the fragment's dialog code on the calling coroutine.
        splashFragment.showRootedDeviceDialog()
    }
}
