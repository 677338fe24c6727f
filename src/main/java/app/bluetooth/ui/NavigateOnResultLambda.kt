/*
 * Ignores its Boolean argument and asks the host activity's listener to check location settings,
 * handing it a ConnectionResultHandler built from the same view model and fragment.
 */
package app.bluetooth.ui

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment
import com.philips.dreammapper.bluetoothsetup.viewmodel.BluetoothSetupViewModel
import com.philips.dreammapper.main.view.AppMainActivity

@Suppress("UNCHECKED_CAST")
class NavigateOnResultLambda(
    private val fragment: BluetoothSetupFragment,
    private val viewModel: BluetoothSetupViewModel
) :
    (Boolean) -> Unit {
    /**
     * The cast throws if the fragment is detached or hosted by another activity.
     */
    override fun invoke(p1: Boolean) {
        (fragment.activity as AppMainActivity).btAndLocationStateListener.checkLocationSettings(
            ConnectionResultHandler(viewModel, fragment)
        )
    }

}
