/*
 * Lets the user choose or type a Wi-Fi network and send it to a device over Bluetooth. When the
 * "Device" argument is true, onStart shows the scanning state, looks up the connected device by
 * the user's stored Bluetooth address and asks a new WifiController for networks. The controller
 * reports back through onNetworksFound, onError and onFinished, and each of these moves its work
 * onto the UI thread. Found names fill the network spinner, with an "other" entry last; picking
 * "other" reveals a name field, and picking a known name copies its security type. Save sends the
 * name, security position and password through the same controller, and pendingAction remembers
 * whether the last request was a scan or a save, so the Yes button on the airplane-mode dialog can
 * repeat it.
 */
package com.philips.dreammapper.fragment.wifi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.philips.dreammapper.controls.BluetoothProgressDialog;
import com.philips.dreammapper.controls.CustomSpinner;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.BtDevice;
import com.philips.prbtlib.ConnectedState;
import com.philips.sleepmapper.root.R;

import java.util.List;

import unnamed.AppTitleHost;
import unnamed.BluetoothDeviceRegistry;
import unnamed.DialogFactory;
import unnamed.TitledSpinnerAdapter;
import unnamed.UserBuilder;
import unnamed.WifiConfigurationListener;
import unnamed.WifiController;
import unnamed.WifiNetwork;

@SuppressLint("ValidFragment")
public class WiFiConfigurationFragment extends SettingsMenuFragment implements WifiConfigurationListener
{

    /**
     * Read from the "Device" argument in onCreateView and checked in onStart; onStop clears it, so
     * starting the fragment again scans again only if onCreateView has read the argument anew.
     */
    private boolean openedFromDevice = false;

    /**
     * Latest scan result; onKnownNetworkSelected matches the spinner text against these names to
     * choose a security type.
     */
    private List<WifiNetwork> networks;
    private CustomSpinner networkSpinner, securitySpinner;
    /**
     * Holds 444 for a network scan or 555 for a save; showConfirmDialog captures it, and
     * resumePendingAction uses it to repeat the matching request.
     */
    private int pendingAction;
    /**
     * Filled by startWifiScan from the user's device state; resumePendingAction looks the device
     * up again with it.
     */
    private String btAddress;
    private ProgressDialog progressDialog;
    private BluetoothProgressDialog bluetoothProgressDialog;
    private TitledSpinnerAdapter networkAdapter;
    private EditText networkNameInput, passwordInput;
    private TextInputLayout passwordLayout;
    private Button saveButton;
    private RespironicsUser user;
    /**
     * Created only in requestNetworkScan, so a save or retry before any scan ends in onError with
     * the retry message.
     */
    private WifiController wifiController;

    /**
     * No button of the retry confirmation leaves this screen.
     */
    private void onNoDialogClick(View view) {
        navigateHome();
    }


    @Override
    public void setStackType(int myStackType) {
        this.myStackType = myStackType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.wifi_configuration, null, false);

        user = new UserBuilder().build();
        networkNameInput = (EditText) view.findViewById(R.id.wifi_name_value);
        passwordLayout = (TextInputLayout) view.findViewById(R.id.wifi_password_TextInputLayout);
        passwordLayout.setVisibility(View.GONE);
        // Typed network names are capped at 33 characters and passwords at 65.
        networkNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(33)});
        passwordInput = (EditText) view.findViewById(R.id.wifi_password_value);
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(65)});
        // Requires an arguments bundle; a fragment created without one throws a
        // NullPointerException here.
        openedFromDevice = this.getArguments().getBoolean("Device");
        networkSpinner = (CustomSpinner) view.findViewById(R.id.wifi_dropdown);

        saveButton = (Button) view.findViewById(R.id.save_wifi_button);
        saveButton.setOnClickListener(saveClickListener);

        securitySpinner = (CustomSpinner) view.findViewById(R.id.wifi_security_type);

        setupTitleBar(view);
        setupSecuritySpinner();
        // Before any scan, the network spinner holds only the "other" entry, so a name can still
        // be typed by hand.
        setupNetworkSpinner();

        // Both progress dialogs are created once here and passed together to the shared show and
        // dismiss helpers.
        bluetoothProgressDialog = BluetoothProgressDialog.newInstance(8);

        progressDialog = new ProgressDialog(getActivity(), R.style.TransparentDialog_active);
        progressDialog.setCancelable(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (openedFromDevice) startWifiScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        openedFromDevice = false;
    }

    /**
     * May be called off the UI thread; it does nothing once the fragment is detached from its
     * activity.
     */
    @Override
    public void onNetworksFound(@NonNull List<WifiNetwork> list) {
        if (getActivity() != null) {

            Runnable myRunnable = () -> {
                // Progress dialogs are closed before either the list or the no-networks notice
                // appears.
                dismissDialogsDelayed(bluetoothProgressDialog, progressDialog);
                bluetoothProgressDialog.dismissAllowingStateLoss();

                networks = list;
                if (networks == null) {

                    showDialog(DialogFactory.createNotificationDialog(getActivity(),
                            -1,
                            R.string.ALERT_WIFI_NO_NETWORKS_MESSAGE,
                            R.drawable.icon_launcher,
                            R.string.ALERT_OK_BUTTON));


                } else {
                    populateNetworks(list);
                }
            };

            getActivity().runOnUiThread(myRunnable);
        }
    }

    /**
     * Builds a title array one entry longer than the list: for 3 networks, indices 0–2 hold their
     * names and index 3 holds "other". An empty list yields only "other", and the dropdown is not
     * opened.
     */
    private void populateNetworks(@NonNull List<WifiNetwork> networks) {

        String[] networksTitled = new String[networks.size() + 1];

        for (int index = 0; index < networks.size(); index++) {
            networksTitled[index] = networks.get(index).getName();
        }

        networksTitled[networks.size()] = getString(R.string.SCREEN_WIFI_CONFIGURATION_NETWORK_NAME_OTHER);

        // Replaces the placeholder adapter; the selection listener set in setupNetworkSpinner
        // stays on the spinner.
        networkAdapter = new TitledSpinnerAdapter(true, getActivity(), R.layout.spinner_title_row, networksTitled, getString(R.string.SPINNER_DEFAULT_TEXT_NETWORK));

        networkSpinner.setAdapter(networkAdapter);

        networkAdapter.notifyDataSetChanged();

        if (!networks.isEmpty()) {
            openSpinnerDelayed();
        }
    }

    private void setupTitleBar(View view) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);

        TextView titleBar = (TextView) view.findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.SCREEN_WIFI_CONFIGURATION_TITLE));
    }

    private void setupSecuritySpinner() {

        // Positions in this array are what gets sent as the security byte, and
        // WifiNetwork.getSecurityType is applied directly as a position.
        String[] wifiSecuritysList = getActivity().getResources().getStringArray(R.array.wifi_security_type_list);

        ArrayAdapter<String> securitySpinnerAdapter = new TitledSpinnerAdapter(false, getActivity(), R.layout.spinner_title_row, wifiSecuritysList,
                getResources().getString(R.string.SPINNER_DEFAULT_TEXT_SECURITYTYPE));

        securitySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        securitySpinner.setAdapter(securitySpinnerAdapter);
    }

    private final View.OnClickListener saveClickListener = v -> onSaveClicked(v);

    private void onSaveClicked(View v) {
        if (validateNetworkName()) {
            saveWifiConfig(false);
        }
    }

    /**
     * Checks only when the name field is shown, which is the "other" path; known names come from
     * the spinner and are never empty.
     */
    private boolean validateNetworkName() {
        if (networkNameInput.getVisibility() == View.VISIBLE && networkNameInput.getText().toString().isEmpty()) {
            showDialog(DialogFactory.createNotificationDialog(getActivity(),
                    R.string.ALERT_ERROR_TITLE,
                    R.string.SCREEN_WIFI_CONFIGURATION_NETWORK_NAME_EMPTY,
                    R.drawable.icon_launcher,
                    R.string.ALERT_OK_BUTTON));
            return false;
        }
        return true;
    }

    private void setupNetworkSpinner() {
        String[] others = {getActivity().getResources().getString(R.string.SCREEN_WIFI_CONFIGURATION_NETWORK_NAME_OTHER)};

        networkAdapter = new TitledSpinnerAdapter(true, getActivity(), R.layout.spinner_title_row, others,
                getResources().getString(R.string.SPINNER_DEFAULT_TEXT_NETWORK));

        networkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        networkSpinner.setAdapter(networkAdapter);
        networkSpinner.setOnItemSelectedEvenIfUnchangedListener(spinnerListener);
        networkSpinner.setOnItemSelectedListener(spinnerListener);

    }

    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Compares the shown text case-insensitively with resource strings; the prompt text
            // matches neither branch, so selecting it changes nothing.
            if (networkSpinner.getSelectedItem().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_WIFI_CONFIGURATION_NETWORK_NAME_OTHER))) {
                showOtherNetworkInput();
            } else if (!networkSpinner.getSelectedItem().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.SPINNER_DEFAULT_TEXT_NETWORK))){
                // a known network was selected
                onKnownNetworkSelected();
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private void showOtherNetworkInput() {
        networkNameInput.setVisibility(View.VISIBLE);
        networkNameInput.setText("");
        networkNameInput.requestFocus();
        securitySpinner.setVisibility(View.VISIBLE);
        // A typed network starts at security position 4, which the user can still change.
        securitySpinner.setSelection(4);
        securitySpinner.setSelection(4);
        passwordLayout.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the name field so saveWifiConfig takes the name from the spinner instead.
     */
    private void onKnownNetworkSelected() {
        networkNameInput.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        // set security spinner
        String network = networkSpinner.getSelectedItem().toString();
        // The first case-insensitive match wins, so duplicate names take the security of the
        // earlier entry; no match leaves the security spinner unchanged.
        for (WifiNetwork wifiNetwork : networks) {
            if (network.equalsIgnoreCase(wifiNetwork.getName())) {
                securitySpinner.setSelection(wifiNetwork.getSecurityType());
                break;
            }
        }
    }

    /**
     * The Save button passes false; resumePendingAction passes true when a save is repeated after
     * confirmation.
     */
    private void saveWifiConfig(boolean hiddenNetwork) {
        String network;
        // A visible name field means "other" was chosen, so the typed text is the network name.
        if (networkNameInput.getVisibility() == View.VISIBLE) {
            network = networkNameInput.getText().toString();
        } else {
            network = networkSpinner.getSelectedItem().toString();
        }
        showBluetoothSetupProgress(getString(R.string.STATUS_WIFI_CONFIGURATION_SAVING), bluetoothProgressDialog, progressDialog);

        String password = passwordInput.getText().toString();
        int security = securitySpinner.getSelectedItemPosition();
        // Security positions 0 and 1 send an empty password, whatever was typed.
        if (security == 0 || security == 1) password = "";
        pendingAction = 555;
        if (wifiController != null) {
            // The spinner position is narrowed to a byte for the controller.
            wifiController.saveConfiguration(hiddenNetwork, network, (byte) security, password);
        } else {
            onError(R.string.ALERT_RETRY_MESSAGE);
        }
    }


    /**
     * Chooses the dialog by message id. The airplane-mode message asks Yes/No to repeat
     * pendingAction, the unidentified-patient message goes to showErrorDialog, and any other id
     * shows a notification titled as an error.
     */
    @Override
    public void onError(int dialogMessageId) {
        if (getActivity() != null) {
            Runnable myRunnable = () -> {
                dismissDialogsDelayed(bluetoothProgressDialog, progressDialog);
                bluetoothProgressDialog.dismissAllowingStateLoss();

                if (dialogMessageId == R.string.ALERT_WIFI_AIRPLANE_MODE_DISABLED_MESSAGE) {
                    showConfirmDialog(dialogMessageId, pendingAction);
                } else if (dialogMessageId == R.string.ALERT_WIFI_UNIDENTIFIED_PATIENT_MESSAGE) {
                    showErrorDialog(dialogMessageId);
                } else {
                    // Posting again to the main looper makes the alert appear after the current
                    // UI-thread task, including the dismissal above, has finished.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> showErrorAlert(dialogMessageId));
                }
            };

            getActivity().runOnUiThread(myRunnable);
        }
    }

    private void openSpinner() {
        networkSpinner.performClick();
    }

    /**
     * new Handler() binds to the calling thread's looper (the UI thread, via populateNetworks);
     * the background thread only posts to it, so performClick runs 100 ms later on the UI thread.
     */
    private void openSpinnerDelayed() {
        final Handler handler = new Handler();
        new Thread(() -> postOpenSpinner(handler)).start();
    }

    private void postOpenSpinner(Handler handler) {
        handler.postDelayed(() -> openSpinner(), 100);
    }

    private void showErrorAlert(int dialogMessageId) {
        showDialog(DialogFactory.createNotificationDialog(getActivity(),
                R.string.ALERT_ERROR_TITLE,
                dialogMessageId,
                R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON));
    }

    /**
     * Yes repeats the action id captured when the dialog was shown; No navigates home.
     */
    private void showConfirmDialog(int messageId, final int actionId) {
        View.OnClickListener onYesClick = view -> onRetryConfirmed(actionId, view);
        View.OnClickListener onNoClick = view -> onNoDialogClick(view);

        showDialog(DialogFactory.createConfirmationDialog(getActivity(), -1, messageId,
                R.drawable.icon_launcher, R.string.ALERT_YES_BUTTON, R.string.ALERT_NO_BUTTON, onYesClick, onNoClick, false));
    }

    private void onRetryConfirmed(int actionId, View view) {
        resumePendingAction(actionId);
    }

    /**
     * Fetches the device again by address; a missing controller or device reports the retry
     * message. 444 requests networks again with the flag set to true, 555 saves as a hidden
     * network, and any other id does nothing.
     */
    private void resumePendingAction(final int actionId) {
        BtDevice device = BluetoothDeviceRegistry.getDevice(btAddress);
        if (wifiController == null || device == null) {
            onError(R.string.ALERT_RETRY_MESSAGE);
            return;
        }
        if (actionId == 444) {
            wifiController.requestNetworks(device, true, actionId);
        } else if (actionId == 555) {
            saveWifiConfig(true);
        }
    }

    /**
     * Completion callback from the controller: on the UI thread it dismisses the progress dialogs
     * and then passes the result to handleUserResult.
     */
    @Override
    public void onFinished() {
        if (getActivity() != null) {
            Runnable myRunnable = this::showBusyDialog;
            getActivity().runOnUiThread(myRunnable);
        }
    }

    private void showBusyDialog() {
        dismissDialogsDelayed(bluetoothProgressDialog, progressDialog);
        handleUserResult(progressDialog, user);
    }

    /**
     * The scanning state is shown first, so each error branch below has a progress dialog to
     * dismiss.
     */
    private void startWifiScan() {
        showScanningState();
        // Retrieve the device from the registry by its Bluetooth address
        btAddress = user.mDeviceConfigState.btAddress;
        // A detached fragment or an empty address gives the retry message; a device that is
        // missing or not connected gives the Bluetooth communication error.
        if (getActivity() == null ||
                TextUtils.isEmpty(btAddress)) {
            onError(R.string.ALERT_RETRY_MESSAGE);
        } else {
            final BtDevice device = BluetoothDeviceRegistry.getDevice(btAddress);
            if (device != null &&
                    device.getState() instanceof ConnectedState) {
                // Let the network scan begin
                requestNetworkScan(device);
            } else {
                onError(R.string.ALERT_BT_COMM_ERROR_MESSAGE);
            }
        }
    }

    private void requestNetworkScan(@NonNull BtDevice device) {
        pendingAction = 444;
        // A new controller is made for each scan, with this fragment as the listener for all of
        // its callbacks.
        wifiController = new WifiController(null, this);
        wifiController.requestNetworks(device, false, 444);
    }

    private void showScanningState() {
        passwordLayout.setVisibility(View.GONE);
        showBluetoothSetupProgress(getString(R.string.STATUS_WIFI_CONFIGURATION_SCANNING), bluetoothProgressDialog, progressDialog);
        networkNameInput.setVisibility(View.GONE);
        securitySpinner.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }
}
