/*
 * Routes a click to one of several fragment actions picked by the integer fragmentClick. Each
 * branch casts the fragment to the type it expects, so a mismatched pair throws
 * ClassCastException. The branches submit the server selection, navigate back from device details,
 * open the add-device or device-details screen, ask before leaving the friendly-name editor, or
 * close the report web view.
 */
package app.ui

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.config.Country as CountryEnum
import app.config.Environment as EnvironmentEnum
import app.state.AppState
import app.mibevio.FriendlyNameBackHandler
import app.mibevio.FriendlyNameCancelHandler
import com.philips.dreammapper.main.view.BaseFragment
import com.philips.dreammapper.serverselection.view.ServerSelectionFragment
import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment
import com.philips.dreammapper.selrofen.view.SelroFenFragment
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment
import com.philips.dreammapper.therapyreport.view.QuariTorFragment
import com.philips.sleepmapper.root.R

class FragmentClickListener(val fragment: BaseFragment, val fragmentClick: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 through 3 select specific screens; every other value falls through to the
        // report-screen branch.
        when(fragmentClick){
            0 -> submitServerSelection(fragment as ServerSelectionFragment)
            1 -> {
                (fragment as SelroFenDetailFragment).navigateBack()
            }
            2 -> {
                val deviceFragment = fragment as SelroFenFragment
                // The flag is set before navigating, so it is already true when the destination
                // opens.
                AppState.deviceScreenClicked = true
                // The destination depends on whether the title currently shows the
                // ADD_DEVICE_TITLE text; any other title opens the device details.
                val isAddDevice =
                    deviceFragment.binding.titleLabel.text == deviceFragment.getString(R.string.ADD_DEVICE_TITLE)
                deviceFragment.findNavController()
                    .navigate(if (isAddDevice) R.id.add_device_screen else R.id.therapydevicedetailsFragment, null)
            }
            3 -> {
                val editFragment = fragment as SelroFenFriendlyNameEditFragment
                // With unsaved edits a yes/no dialog decides, through the two handlers, whether to
                // leave.
                if (editFragment.isNameChanged()) {
                    editFragment.showTwoButtonDialog(
                        R.string.CHANGE_PHONE_EMAIL_SAVING, R.string.SCREEN_GENERIC_YES_BUTTON,
                        R.string.ALERT_NO_BUTTON, FriendlyNameBackHandler(editFragment) as () -> Unit,
                        FriendlyNameCancelHandler(editFragment) as () -> Unit
                    )
                } else {
                    // Without edits the back click is tracked and the fragment navigates straight
                    // to the device details.
                    editFragment.getAnalytics().trackAction("back_button_click", null)
                    editFragment.navigateToDestination(
                        view, R.id.action_deviceFriendlyEditNameFragment_to_therapydevicedetailsFragment
                    )
                }
            }
            else -> {
                val reportFragment = fragment as QuariTorFragment
                // The web view is destroyed before navigating up from the report screen.
                reportFragment.getWebView().destroy()
                reportFragment.findNavController().navigateUp()
            }
        }
    }
}
