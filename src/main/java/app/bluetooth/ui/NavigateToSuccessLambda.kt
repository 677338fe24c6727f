/*
 * Ignores its Boolean and asks the host activity's listener to enable Bluetooth with a
 * ConnectStartHandler for the fragment; the cast fails on any other or missing activity.
 */
package app.bluetooth.ui

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment
import com.philips.dreammapper.main.view.AppMainActivity

@Suppress("UNCHECKED_CAST")
class NavigateToSuccessLambda(
    private val fragment: BluetoothSetupFragment
) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (fragment.activity as AppMainActivity).btAndLocationStateListener.enableBluetooth(
            ConnectStartHandler(fragment)
        )
    }

}
