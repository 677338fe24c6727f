/*
 * Shows the detail list for the primary or secondary device held in the shared DeviceSelection
 * object, and starts manual Bluetooth sync or pairing from it. onCreateView inflates the binding;
 * onViewCreated restores DeviceSelection from a saved bundle, picks the serial number and title,
 * and asks SelroFenViewModel for the list data. onCreate registers observers on
 * ManualSyncViewModel and SelroFenViewModel once for each new view. Taps on list sections reach
 * onSectionSelected, which navigates or starts a Bluetooth connect. The observers then show or
 * dismiss a ProgressDialogFragment and move to the success, try-again or Bluetooth-failure screen.
 */
package com.philips.dreammapper.selrofen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.philips.dreammapper.manualsync.ManualSyncViewModel
import com.philips.dreammapper.manualsync.ProgressDialogFragment
import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel
import com.philips.sleepmapper.root.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SelroFenDetailBindingBase
import details.SectionItem
import details.SectionListener
import details.SelroFenDetailsAdapter
import app.ui.FragmentClickListener
import logging.Logger
import permission.Permission.LocationPermission
import permission.PermissionManager
import selection.DeviceSelection
import app.therapy.DeviceListHelper
import viewutils.ViewUtils
import java.lang.ref.WeakReference
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.consent.DeviceDetailsState

@AndroidEntryPoint
class SelroFenDetailFragment : Hilt_SelroFenDetailFragment(), SectionListener {

    /**
     * View model
     */
    private val manualSyncViewModel: ManualSyncViewModel by activityViewModels()
    /**
     * Scoped to this fragment, while manualSyncViewModel above is shared through the activity, so
     * its sync state is shared with other fragments of the same activity.
     */
    private val therapyViewModel by viewModels<SelroFenViewModel>()
    private lateinit var binding: SelroFenDetailBindingBase
    /**
     * A snapshot of the list items, taken only in navigateToAnotherDeviceFragment; serialNumber
     * reads it, so until that snapshot exists serialNumber is empty.
     */
    private var deviceItems: List<SectionItem>? = null
    /**
     * Set when syncStopped fires; the isSyncing observer dismisses the dialog on the next false
     * value and clears the flag.
     */
    private var pendingDismiss = false
    /**
     * Created in onViewCreated only if absent, so a dialog already on screen from an earlier view
     * of this fragment stays the one the observers update.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Holds the adapter last built by updateAdapter; each new adapter receives the previous one in
     * its constructor.
     */
    @JvmField var bluetoothStatus: SelroFenDetailsAdapter? = null
    /**
     * Used once for a MultipleDeviceTypes result and then set to null, and also set to null in
     * navigateToAnotherDeviceFragment.
     */
    @JvmField var pairingListener: Logger? = null
    /**
     * Built with a weak reference to this fragment.
     */
    private lateinit var permissionManager: PermissionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SelroFenDetailBindingBase.inflate(inflater, container, false)
        binding.setViewModel(therapyViewModel)
        DeviceListHelper.isDetailScreenShown = true
        permissionManager = PermissionManager(WeakReference(this), null, null)
        return binding.root
    }

    /**
     * DeviceSelection is a global object shared with other screens, so its fields are copied into
     * the bundle here and written back in onViewCreated when the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            KEY_PRIMARY_DEVICE, DeviceSelection.primaryDeviceSerial
        )
        outState.putString(
            KEY_PRIMARY_FRIENDLY_NAME, DeviceSelection.primaryDeviceFriendlyName
        )
        outState.putString(
            KEY_SECONDARY_DEVICE, DeviceSelection.secondaryDeviceSerial
        )
        outState.putString(
            KEY_SECONDARY_FRIENDLY_NAME, DeviceSelection.secondaryDeviceFriendlyName
        )
        outState.putBoolean(
            KEY_IS_LINKED, DeviceSelection.isLinked
        )
        outState.putBoolean(KEY_IS_PRIMARY_DEVICE, DeviceSelection.isPrimaryDevice)
        outState.putString(
            KEY_SELECTED_SERIAL_NUMBER, DeviceSelection.selectedDeviceSerialNumber
        )
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = progressDialog ?: ProgressDialogFragment()

        // Runs only on recreation; a missing key gives "" or false, so a bundle without
        // KEY_IS_PRIMARY_DEVICE takes the secondary branch below.
        if (savedInstanceState != null) {
            DeviceSelection.primaryDeviceSerial = savedInstanceState.getString(KEY_PRIMARY_DEVICE, "")
            DeviceSelection.primaryDeviceFriendlyName = savedInstanceState.getString(KEY_PRIMARY_FRIENDLY_NAME, "")
            DeviceSelection.secondaryDeviceSerial = savedInstanceState.getString(KEY_SECONDARY_DEVICE, "")
            DeviceSelection.secondaryDeviceFriendlyName = savedInstanceState.getString(KEY_SECONDARY_FRIENDLY_NAME, "")
            DeviceSelection.isLinked = savedInstanceState.getBoolean(KEY_IS_LINKED, false)
            DeviceSelection.isPrimaryDevice = savedInstanceState.getBoolean(KEY_IS_PRIMARY_DEVICE, false)
            DeviceSelection.selectedDeviceSerialNumber = savedInstanceState.getString(KEY_SELECTED_SERIAL_NUMBER, "")
        }

        // The selected serial is always overwritten from the primary or secondary serial, even
        // right after restoring it; for example isPrimaryDevice true with primaryDeviceSerial "A"
        // selects "A" and the primary title.
        val titleRes: Int
        if (DeviceSelection.isPrimaryDevice) {
            DeviceSelection.selectedDeviceSerialNumber = DeviceSelection.primaryDeviceSerial
            titleRes = R.string.PRIMARY_DEVICE_TITLE
        } else {
            DeviceSelection.selectedDeviceSerialNumber = DeviceSelection.secondaryDeviceSerial
            titleRes = R.string.SECONDARY_DEVICE_TITLE
        }

        // The analytics state name follows the same primary flag as the title.
        adobeAnalyticsInterface.trackState(
            if (DeviceSelection.isPrimaryDevice) "Primary Device Detail Screen" else "Secondary Device Detail Screen"
        )

        // The result does not come back here; it arrives through the adapterData observer
        // registered in onCreate, which rebuilds the list.
        therapyViewModel.getSelroFenDetailAdapterData(
            DeviceSelection.isPrimaryDevice,
            manualSyncViewModel.isSyncRunning.get(),
            true
        )

        val toolbar = binding.includedToolbar
        toolbar.tvTitleToolbar.text = getString(titleRes)
        toolbar.btnNavigationBack.setOnClickListener(
            FragmentClickListener(this, 1)
        )
        // INVISIBLE hides the icon but keeps its space in the toolbar layout.
        toolbar.infoIcon.visibility = View.INVISIBLE
    }

    override fun onStop() {
        super.onStop()
        ViewUtils.hideAndEnableTouches(binding.progressBar, getAppMainActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle rather than the view's, so this single
        // observer lasts across view recreations, while the inner observers, bound to
        // viewLifecycleOwner, are removed with each view and registered fresh for the next one.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null) {
                // The block runs once for each new view, after onCreateView, so
                // viewLifecycleOwner is available when these observers are
                // registered.
                manualSyncViewModel.isSyncing.observe(viewLifecycleOwner) { isSyncing ->
                    if (isSyncing) {
                        // isSyncRunning mirrors isSyncing so that onViewCreated and
                        // dismissProgressIfIdle can read the current state without observing.
                        manualSyncViewModel.isSyncRunning.set(true)
                        showProgress()
                    } else {
                        manualSyncViewModel.isSyncRunning.set(false)
                        // The dialog closes here only if syncStopped came first; for example,
                        // syncStopped during a running sync leaves pendingDismiss true, and the
                        // next false value closes the dialog.
                        if (pendingDismiss) {
                            progressDialog?.dismiss()
                            pendingDismiss = false
                        }
                    }
                }
                manualSyncViewModel.syncStarted.observe(viewLifecycleOwner) {
                }
                manualSyncViewModel.syncStopped.observe(viewLifecycleOwner) {
                    pendingDismiss = true
                    // If no sync is running the dialog closes at once; otherwise pendingDismiss
                    // waits for the isSyncing observer.
                    dismissProgressIfIdle()
                }
                manualSyncViewModel.syncFailed.observe(viewLifecycleOwner) {
                    // A failed sync snapshots the list and goes to the try-again screen.
                    navigateToAnotherDeviceFragment()
                }
                manualSyncViewModel.progressMax.observe(viewLifecycleOwner) {
                    progressDialog?.setProgressMax(it)
                }
                manualSyncViewModel.progressStep.observe(viewLifecycleOwner) {
                    progressDialog?.setProgress(it)
                }
                manualSyncViewModel.syncCompletedMessage.observe(viewLifecycleOwner) { message ->
                    manualSyncViewModel.isSyncingEnabled.set(true)
                    // Every message enables syncing and is acknowledged; only one starting with
                    // the pair-success prefix, such as "EQ_PAIR_SUCCESS_X", opens the try-again
                    // screen with the success strings and the up arrow enabled.
                    manualSyncViewModel.ackSyncCompleted()
                    if (message.startsWith("EQ_PAIR_SUCCESS_")) {
                        navigateToTryAgainScreen(
                            R.string.PAIR_DEVICE,
                            R.string.PAIRED_SUCCESSFULLY,
                            R.string.PAIRED_DESCRIPTION_SUCCESSFULLY,
                            true
                        )
                    }
                }

                // Only a loaded state rebuilds the list; any other state leaves the current list
                // on screen.
                therapyViewModel.adapterData.observe(viewLifecycleOwner) { data ->
                    if (data is DeviceDetailsState.DeviceDetailsLoaded) updateAdapter(data.listItem)
                }
                manualSyncViewModel.syncResult.observe(viewLifecycleOwner) { result ->
                    handleSyncResult(result)
                }

                manualSyncViewModel.permissionResult.observe(viewLifecycleOwner) {
                }

                manualSyncViewModel.progressVisibility.observe(viewLifecycleOwner) { isVisible ->
                    if (isVisible) {
                        // Shown through childFragmentManager, so the dialog belongs to this
                        // fragment.
                        progressDialog?.showIfNotVisible(childFragmentManager)
                    } else {
                        progressDialog?.let {
                            // Only an added dialog is dismissed; a dialog that was never shown is
                            // left alone.
                            if (it.isAdded) it.dismiss()
                        }
                    }
                }

                // A successful refresh reloads the device by id or by serial.
                manualSyncViewModel.deviceRefresh.observe(viewLifecycleOwner) { isSuccess ->
                    if (isSuccess) loadDeviceBySerial()
                }

                manualSyncViewModel.syncErrorCode.observe(viewLifecycleOwner) {
                    navigateToBluetoothFailureScreen(it)
                }
                // A result from the try-again screen requests the permissions again
                setFragmentResultListener(KEY_TRY_AGAIN) { _, _ ->
                    requestBluetoothPermissions()
                }
            }
        }
    }

    /**
     * 1 opens the friendly-name editor, 2 opens the add-device screen unless the primary device is
     * linked, 5 starts a sync with bluetoothConnect(false), 4 starts pairing with
     * bluetoothConnect(true), and any other id does nothing.
     */
    override fun onSectionSelected(viewId: Int) {
        when (viewId) {
            1 ->
                findNavController().navigate(
                    R.id.action_device_detail_to_edit_friendly_name,
                    null
                )

            2 -> {
                // A linked primary device cannot be edited
                if (DeviceSelection.isLinked && DeviceSelection.isPrimaryDevice) {
                    showGenericError(R.string.LINKED_PATIENT_EDIT_ERROR)
                } else {
                    findNavController().navigate(R.id.action_device_detail_to_add_device, null)
                }
            }

            5 -> {
                adobeAnalyticsInterface.trackAction("eq_device_sync_click", null)
                // Data is cleared before each connect, for both sync and pairing.
                manualSyncViewModel.clearData()
                manualSyncViewModel.bluetoothConnect(false)
            }

            4 -> {
                adobeAnalyticsInterface.trackAction("eq_pair_this_device_click", null)
                manualSyncViewModel.clearData()
                manualSyncViewModel.bluetoothConnect(true)
            }
        }
    }

    /**
     * Dismisses the progress dialog once no sync is running any more.
     */
    private fun dismissProgressIfIdle() {
        // Both conditions must hold; a null or unadded dialog or a running sync changes nothing,
        // and stopSync(true) is reached only together with the dismissal.
        if (progressDialog?.isAdded == true && !manualSyncViewModel.isSyncRunning.get()) {
            progressDialog?.dismiss()
            manualSyncViewModel.stopSync(true)
        }
    }

    /**
     * A null result is ignored; NoNewData merges machine type info, enables syncing and opens the
     * success screen for the selected serial.
     */
    private fun handleSyncResult(result: SyncResult?) {
        when (result) {
            is SyncResult.NoNewData -> {
                manualSyncViewModel.mergeMachineTypeInfo()
                manualSyncViewModel.isSyncingEnabled.set(true)
                navigateToSyncSuccessScreen()
            }
            is SyncResult.MultipleDeviceTypes -> {
                // The logger is dropped after one use, so later MultipleDeviceTypes results log
                // nothing.
                pairingListener?.debug("Paired device type: ${result.pairedDeviceType}")
                pairingListener = null
            }
            SyncResult.NoDeviceFound -> {
                showGenericError(R.string.bluetooth_failure_message_no_connection)
            }
            is SyncResult.SyncFailed -> {
                navigateToBluetoothFailureScreen(result.error)
            }
            null -> Unit
        }
    }

    /**
     * Called when the try-again screen sends its result; serialNumber is non-empty only if
     * navigateToAnotherDeviceFragment captured the list first, and the device is loaded from the
     * permission request callback.
     */
    private fun requestBluetoothPermissions() {
        manualSyncViewModel.setSerialNumber(serialNumber)
        permissionManager.addPermissions(LocationPermission.INSTANCE)
        permissionManager.requestPermissions { loadDeviceBySerial() }
    }

    private fun navigateToAnotherDeviceFragment() {
        pairingListener = null
        // Captures the loaded list before leaving, so serialNumber can find the serial when the
        // try-again result comes back; if no data has loaded yet, this is null.
        deviceItems = (therapyViewModel.adapterData.value as? DeviceDetailsState.DeviceDetailsLoaded)?.listItem
        if (progressDialog?.isAdded == true) {
            progressDialog?.dismiss()
        }
        // false keeps the up arrow off on the try-again screen.
        navigateToTryAgainScreen(
            R.string.PAIR_DEVICE,
            R.string.PAIR_NEW_DEVICE_TITLE,
            R.string.PAIR_NEW_DEVICE,
            false
        )
    }

    private fun navigateToSyncSuccessScreen() {
        val args = Bundle().apply {
            // This literal has the same value as BUNDLE_KEY_SERIAL_NUMBER.
            putString("_bundle_key_serial_number", DeviceSelection.selectedDeviceSerialNumber)
        }
        findNavController().navigate(
            R.id.action_therapydetails_to_sync_success,
            args
        )
    }

    private fun navigateToTryAgainScreen(
        title: Int,
        subtitle: Int,
        description: Int,
        canUpInTitleBar: Boolean
    ) {
        // The activity's toolbar is set before navigating, so the up arrow matches canUpInTitleBar
        // when the next screen appears.
        requireActivity().setTryAgainScreenToolbar(canUpInTitleBar)
        val args = Bundle().apply {
            putInt(BUNDLE_KEY_STRING_RESOURCE_ID, title)
            putInt(BUNDLE_KEY_STRING_RESOURCE_SUBTITLE_ID, subtitle)
            putInt(BUNDLE_KEY_STRING_RESOURCE_DESCRIPTION_ID, description)
            putBoolean(BUNDLE_KEY_CAN_UP_IN_TITLE_BAR, canUpInTitleBar)
        }
        findNavController().navigate(
            R.id.action_therapydetails_to_tryagain,
            args
        )
    }

    private fun navigateToBluetoothFailureScreen(errorCode: Int) {
        // When the fragment is not resumed, the error is dropped rather than kept for later, and
        // no navigation happens.
        if (isResumed) {
            val args = Bundle().apply {
                putInt(BUNDLE_KEY_BT_ERROR_CODE_ID, errorCode)
                putString(BUNDLE_KEY_SERIAL_NUMBER, serialNumber)
                putBoolean(BUNDLE_KEY_FROM_REMOTE, false)
            }
            findNavController().navigate(
                R.id.action_therapydetails_to_bluetooth_failure,
                args
            )
        }
    }

    /**
     * For example, a DetailsSectionItemsWithImage whose listTitle is DEVICE_SERIAL_NUMBER_TITLE
     * and whose listValue is "X1" gives "X1"; a null list, no match or a null listValue gives "".
     */
    private val serialNumber: String
        get() = deviceItems
            ?.filterIsInstance<SectionItem.DetailsSectionItemsWithImage>()
            ?.find { it.listTitle == R.string.DEVICE_SERIAL_NUMBER_TITLE }
            ?.listValue
            .orEmpty()

    private fun showProgress() {
        // Sets the view model's bound progress flag and shows the dialog.
        therapyViewModel.isProgressBarVisible.set(true)
        progressDialog?.showIfNotVisible(childFragmentManager)
    }

    private fun updateAdapter(data: List<SectionItem>) {
        with(binding.detailsRecycler) {
            // Each new data set gets a fresh layout manager and adapter.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SelroFenDetailsAdapter(
                data, this@SelroFenDetailFragment, bluetoothStatus
            ).also {
                bluetoothStatus = it
            }
            setHasFixedSize(true)
            // The count check adds the divider only on the first update; otherwise every update
            // would add another divider.
            if (itemDecorationCount == 0) addItemDecoration(
                SelroFenDetailDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun loadDeviceBySerial() {
        // A non-empty id in the view model takes priority; only when it is empty is the device
        // loaded by serial.
        if (therapyViewModel.id.isNotEmpty() ) {
            manualSyncViewModel.loadDeviceById(therapyViewModel.id)
        }else{
            manualSyncViewModel.loadDeviceBySerial()
        }
    }

    /**
     * KEY_* names the saved-state entries, KEY_TRY_AGAIN the fragment result request, and
     * BUNDLE_KEY_* the navigation arguments, whose values must match the keys the destination
     * screens read.
     */
    private companion object {
        const val KEY_PRIMARY_DEVICE = "_key_primary_device"
        const val KEY_PRIMARY_FRIENDLY_NAME = "_key_primary_device_friendlyName"
        const val KEY_SECONDARY_DEVICE = "_key_secondary_device"
        const val KEY_SECONDARY_FRIENDLY_NAME = "_key_secondary_friendlyName"
        const val KEY_IS_LINKED = "_key_isLinked"
        const val KEY_IS_PRIMARY_DEVICE = "_key_is_primary_device"
        const val KEY_SELECTED_SERIAL_NUMBER = "_key_selected_serial_number"
        const val KEY_TRY_AGAIN = "_request_key_try_again"
        const val BUNDLE_KEY_BT_ERROR_CODE_ID = "_bundle_key_bt_error_code"
        const val BUNDLE_KEY_SERIAL_NUMBER = "_bundle_key_serial_number"
        const val BUNDLE_KEY_FROM_REMOTE = "_bundle_key_from_remote"
        const val BUNDLE_KEY_STRING_RESOURCE_ID = "_bundle_key_string_resource_id"
        const val BUNDLE_KEY_STRING_RESOURCE_SUBTITLE_ID = "_bundle_key_string_resource_subtitle_id"
        const val BUNDLE_KEY_STRING_RESOURCE_DESCRIPTION_ID = "_bundle_key_string_resource_description_id"
        const val BUNDLE_KEY_CAN_UP_IN_TITLE_BAR = "_bundle_key_can_up_in_title_bar"
    }
}

/**
 * The try-again screen's title bar shows the up arrow only when it may go back.
 */
private fun FragmentActivity.setTryAgainScreenToolbar(canUpInTitleBar: Boolean) {
    (this as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(canUpInTitleBar)
}
