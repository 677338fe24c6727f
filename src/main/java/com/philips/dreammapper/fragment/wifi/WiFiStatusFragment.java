/*
 * Shows the Wi-Fi status that a Bluetooth peer reports, and lets the user run a Wi-Fi test or open
 * Wi-Fi setup. On each resume, unless a connect is already under way, it shows a progress dialog
 * and calls connectDevice. That method either reuses a registered peer whose communicator is a
 * ConnectedCommunicator or asks BluetoothClient to connect, and connectionCallback saves the peer
 * and starts the status query once connected. A WifiConnectionTask with this fragment as listener
 * reports back through onStatusUpdate and onStatusDone, which hop onto the UI thread to fill the
 * layout or finish. The requestCode field holds the code of the latest command, and showError
 * reads it to pick dialog cleanup and to hand it to confirm and retry dialogs, whose buttons
 * resend through sendWifiCommand.
 */
package com.philips.dreammapper.fragment.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.controls.BluetoothProgressDialog;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.DeviceConfigurationState;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.BluetoothPeer;
import com.philips.prbtlib.ConnectedCommunicator;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.Objects;

import unnamed.BluetoothClient;
import unnamed.BluetoothClientCallback;
import unnamed.BluetoothDeviceRegistry;
import unnamed.DeviceProfile;
import unnamed.DialogFactory;
import unnamed.NavMessage;
import unnamed.NavigationHost;
import unnamed.UserBuilder;
import unnamed.WifiConnectionTask;
import unnamed.WifiStatus;
import unnamed.WifiStatusListener;

@SuppressLint("ValidFragment")
public class WiFiStatusFragment extends SettingsMenuFragment implements WifiStatusListener {

    /**
     * Code of the command most recently started: 222 in connectDevice, 111 in startConnection and
     * 333 in startWifiTest. showError uses it to decide whether both progress dialogs are
     * dismissed, and passes it to confirm and retry dialogs so their buttons resend with the same
     * code.
     */
    private int requestCode;

    /**
     * Set to true just before BluetoothClient.connect and back to false on disconnect or failure;
     * while it is true, onResume neither shows the progress dialog nor starts another connect.
     */
    private boolean connecting;

    /**
     * Built in onCreateView; connectDevice reads the Bluetooth address from its
     * mDeviceConfigState, and onConnected reads the primary flag from its mActiveDevice.
     */
    private RespironicsUser currentUser;

    private RelativeLayout wifiStatusLayout;

    private TextView headerText;

    private TextView changeInfoText;

    private Button changeButton;

    private LinearLayout testWifiLayout;

    private ProgressDialog progressDialog;

    private BluetoothProgressDialog bluetoothProgressDialog;

    /**
     * Stays null until startConnection creates it, so a Wi-Fi test started before the first status
     * query ends in the retry message from sendWifiCommand.
     */
    @Nullable
    private WifiConnectionTask wifiConnection;

    /**
     * Copied from the user in connectDevice; sendWifiCommand looks the peer up again by this
     * address for every command.
     */
    @Nullable
    private String btAddress;

    /**
     * Shared by the test and change buttons; onButtonClick tells them apart by view id.
     */
    private final View.OnClickListener clickListener = view -> onButtonClick(view);

    @NonNull
    private BluetoothClientCallback connectionCallback = new BluetoothClientCallback() {

        @Override
        public void onDisconnected(@NonNull BluetoothPeer device) {
            connecting = false;
        }

        @Override
        public void onConnected(@NonNull BluetoothPeer device) {
            // Stores the connected peer in the registry, passing the active device's primary flag,
            // before the status query starts on it.
            BluetoothDeviceRegistry.saveDevice(currentUser.mActiveDevice.isPrimary, device);
            startConnection(device);
        }

        @Override
        public void onConnectionFailed(BluetoothPeer device, int reason) {
            connecting = false;
            // Dialogs must be built on the main thread, so the error is posted to the main looper
            // rather than shown from the callback directly.
            new Handler(Looper.getMainLooper()).post(() -> showBtError());
        }

        private void showBtError() {
            showError(R.string.ALERT_BT_COMM_ERROR_MESSAGE);
        }
    };

    @Override
    public void setStackType(int stackType) {
        this.myStackType = stackType;
    }

    private void showBtErrorDialog(int alertMessage) {
        // The Bluetooth error dialog appears only under HomePannelActivity; under any other host
        // nothing is shown. Its OK button returns to panel 1.
        if (getActivity() instanceof HomePannelActivity) {
            View.OnClickListener onClick = this::navigateToHome;
            Dialog alert = DialogFactory.createOkDialog(getActivity(), R.string.ALERT_ERROR_TITLE, alertMessage, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, onClick);
            showDialog(alert);
        }
    }

    private void showErrorDialogAsync(final int dialogMessage) {
        if (getActivity() != null) {
            // Dropped silently when the fragment is detached, because getActivity() is then null.
            getActivity().runOnUiThread(() -> showErrorDialog2(dialogMessage));
        }
    }

    private void showUnidentifiedPatient(int alertMessage) {
        showErrorDialog(alertMessage);
    }

    /**
     * The request code is captured so that Yes resends the same command, now with confirmed set to
     * true.
     */
    private void showConfirmAlertOnUi(int alertMessage, int requestCode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showConfirmAlert(requestCode, alertMessage));
        }
    }

    /**
     * The request code is captured so that Retry resends the same command with confirmed left
     * false.
     */
    private void showRetryAlertOnUi(int alertMessage, int requestCode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showRetryAlert(requestCode, alertMessage));
        }
    }

    private void showRetryAlert(int requestCode, int message) {
        View.OnClickListener ok = view -> onRetryClicked(requestCode, view);
        View.OnClickListener cancel = view -> onCancelClicked(view);
        Dialog dialog = DialogFactory.createTwoButtonDialog(getActivity(), -1, message, R.drawable.icon_launcher, R.string.ALERT_RETRY_BUTTON,
                R.string.ALERT_CANCEL_BUTTON, ok, cancel, false);
        showDialog(dialog);
    }

    private void showConfirmAlert(int requestCode, int message) {
        View.OnClickListener ok = view -> onYesClicked(requestCode, view);
        View.OnClickListener cancel = view -> onNoClicked(view);
        Dialog dialog = DialogFactory.createTwoButtonDialog(getActivity(), -1, message, R.drawable.icon_launcher, R.string.ALERT_YES_BUTTON, R.string.ALERT_NO_BUTTON, ok, cancel, false);
        showDialog(dialog);
    }

    private void navigateToHome(View view) {
        HomePannelActivity act = (HomePannelActivity) getActivity();
        // Reached only from the dialog built in showBtErrorDialog, which checks the host type
        // first, so the cast matches.
        act.navigateToPanel(1);
    }

    private void onErrorOk(View view) {
        navigateHome();
    }

    /**
     * Runs on the UI thread after the task calls onStatusDone. It hides the spinner and hands the
     * progress dialog and current user to handleUserResult.
     */
    private void onStatusFinished() {
        progressDialog.dismiss();
        dismissDialogsDelayed(bluetoothProgressDialog, progressDialog);
        handleUserResult(progressDialog, currentUser);
    }

    private void onStatusUpdated(WifiStatus status) {
        progressDialog.dismiss();
        wifiStatusLayout.setVisibility(View.VISIBLE);
        headerText.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_HEADER_WITHOUT_NETWORK));
        // A null status or an empty network name counts as "no network": the test row is hidden
        // and the button offers setup. Otherwise, for a network named "HomeNet", the header is
        // formatted with "HomeNet", the test row is shown and the button offers a change.
        if ((status == null) || (TextUtils.isEmpty(status.getNetworkName()))) {
            headerText.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_HEADER_WITHOUT_NETWORK));
            testWifiLayout.setVisibility(View.GONE);
            changeInfoText.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_SETUP_BUTTON_INFO));
            changeButton.setText(getActivity().getResources().getString(R.string.SCREEN_SETUP_BUTTON));
        } else {
            headerText.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_HEADER_WITH_NETWORK, status.getNetworkName()));
            testWifiLayout.setVisibility(View.VISIBLE);
            changeInfoText.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_CHANGE_BUTTON_INFO));
            changeButton.setText(getActivity().getResources().getString(R.string.SCREEN_WIFI_STATUS_CHANGE_BUTTON));
        }
    }

    @Override
    public void onStatusUpdate(@Nullable WifiStatus status) {
        // The task may report while the fragment is detached; the update is then ignored.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onStatusUpdated(status));
        }
    }

    @Override
    public void onStatusDone() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onStatusFinished());
        }
    }

    private void onButtonClick(View view) {
        // Any view other than wifi_test, which here is the change button, opens the Wi-Fi
        // configuration screen.
        if (view.getId() == R.id.wifi_test) {
            startWifiTest();
        } else {
            openWiFiConfiguration();

        }
    }

    private void onRetryClicked(int requestCode, View view) {
        sendWifiCommand(false, requestCode);
    }

    private void onYesClicked(int requestCode, View view) {
        sendWifiCommand(true, requestCode);
    }

    private void onNoClicked(View view) {
        navigateHome();
    }

    private void onCancelClicked(View view) {
        navigateHome();
    }

    private void startWifiTest() {
        // Set before any failure can happen, so that showError sees 333 and dismisses both
        // progress dialogs.
        requestCode = 333;
        Context activity = getActivity();
        // Throws NullPointerException when the fragment is detached, instead of building the
        // message without resources.
        Objects.requireNonNull(activity);
        String message = activity.getResources().getString(R.string.STATUS_WIFI_STATUS_TESTING);
        showBluetoothSetupProgress(message, bluetoothProgressDialog, progressDialog);
        sendWifiCommand(false, 333);
    }

    private void sendWifiCommand(boolean confirmed, int requestCode) {
        BluetoothPeer newDevice = BluetoothDeviceRegistry.getDevice(btAddress);
        // Needs both the task from startConnection and a peer still registered under btAddress; if
        // either is missing, the retry message is shown instead.
        if (wifiConnection != null && newDevice != null) {
            wifiConnection.execute(newDevice, confirmed, requestCode);
        } else {
            showError(R.string.ALERT_RETRY_MESSAGE);
        }
    }

    // region UI implmentation
    @Override
    public void showError(int i) {
        // Hides the spinner first so that the error dialog is not covered.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(requestCode == 333){
            dismissDialogsDelayed(bluetoothProgressDialog, progressDialog);
        }
        // Routes by message: airplane mode gets Yes/No, a missing accessory gets Retry/Cancel, an
        // unidentified patient gets showErrorDialog, and a Bluetooth error gets OK-to-home.
        // Anything else, for example ALERT_RETRY_MESSAGE from connectDevice with an empty address,
        // gets a one-button dialog whose OK calls navigateHome.
        if (i == R.string.ALERT_WIFI_AIRPLANE_MODE_DISABLED_MESSAGE) {
            showConfirmAlertOnUi(i, requestCode);
        } else if(i == R.string.ALERT_NO_WIFI_ACCESSORY_MESSAGE){
            showRetryAlertOnUi(i, requestCode);
        } else if (i == R.string.ALERT_WIFI_UNIDENTIFIED_PATIENT_MESSAGE) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showUnidentifiedPatient(i));
            }
        } else if (i == R.string.ALERT_BT_COMM_ERROR_MESSAGE) {
            showBtErrorDialog(i);
        } else {
            showErrorDialogAsync(i);
        }
    }

    private void showErrorDialog2(final int title) {
        // Pressing OK leaves this screen through navigateHome.
        View.OnClickListener err = view -> onErrorOk(view);
        Dialog error = DialogFactory.createOneButtonDialog(getActivity(), R.string.ALERT_ERROR_TITLE, title, R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON, -1, err, false);
        showDialog(error);
    }
    // endregion

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        // Inflated without a parent, so the fragment container supplies the layout parameters.
        View wifiStatusFragment = paramLayoutInflater.inflate(R.layout.wifi_status, null, false);
        Button testWifi = (Button) wifiStatusFragment.findViewById(R.id.wifi_test);
        testWifiLayout = (LinearLayout) wifiStatusFragment.findViewById(R.id.test_wifi_layout);
        wifiStatusLayout = (RelativeLayout) wifiStatusFragment.findViewById(R.id.wifi_status_layout);
        changeInfoText = (TextView) wifiStatusFragment.findViewById(R.id.change_button_info);
        bluetoothProgressDialog = BluetoothProgressDialog.newInstance(8);
        testWifi.setOnClickListener(clickListener);
        // Built once per view creation; connectDevice and onConnected read this same instance.
        currentUser = new UserBuilder().build();
        headerText = (TextView) wifiStatusFragment.findViewById(R.id.text_info);
        changeButton = (Button) wifiStatusFragment.findViewById(R.id.wifi_change);
        changeButton.setOnClickListener(clickListener);
        setupTitleBar(wifiStatusFragment);
        progressDialog = new ProgressDialog(getActivity(), R.style.TransparentDialog_active);
        // Not cancelable, so the user cannot dismiss it while the query runs; onStatusUpdated,
        // onStatusFinished and showError close it.
        progressDialog.setCancelable(false);
        return wifiStatusFragment;
    }

    private void setupTitleBar(View view) {
        Context act = getActivity();
        // The host must implement NavigationHost, or this cast throws ClassCastException.
        NavigationHost navHost = (NavigationHost) act;
        navHost.setupAppTitle(false);

        TextView title = (TextView) view.findViewById(R.id.title_bar);
        title.setText(getString(R.string.SCREEN_WIFI_STATUS_TITLE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips when a connect is already pending, so that coming back to the screen mid-connect
        // does not start a second one.
        if (!connecting) {
            progressDialog.show();
            connectDevice();
        }
    }

    private void connectDevice() {
        // Hidden until onStatusUpdated has data to show.
        wifiStatusLayout.setVisibility(View.GONE);
        btAddress = currentUser.mDeviceConfigState.btAddress;
        requestCode = 222;
        // Without an activity or a stored address, nothing connects and the retry message is
        // shown.
        if ((getActivity() == null) || (TextUtils.isEmpty(btAddress))) {
            showError(R.string.ALERT_RETRY_MESSAGE);
            return;
        }

        BluetoothPeer bm = BluetoothDeviceRegistry.getDevice(btAddress);
        // A peer that is already registered and connected is used directly; otherwise a new
        // connection is requested.
        if ((bm != null) && (bm.getCommunicator() instanceof ConnectedCommunicator)) {
            startConnection(bm);
        } else {
            BluetoothClient btClient = BluetoothClient.getInstance(getActivity());
            // The device name and profile come from a freshly built user, not from currentUser.
            RespironicsUser respironicsUser = new UserBuilder().build();
            DeviceConfigurationState activeDevice = respironicsUser.mActiveDevice;
            String btDeviceName = activeDevice.btDeviceName;

            if ((btClient == null) || (TextUtils.isEmpty(btDeviceName))) {
                showError(R.string.ALERT_BT_COMM_ERROR_MESSAGE);
                return;
            }

            // Set before connect so that a resume during the attempt does not start another one;
            // the callback clears it on failure or disconnect.
            connecting = true;
            DeviceProfile profile = BluetoothDeviceRegistry.getProfile(activeDevice.mCurrentDevice);
            btClient.connect(getActivity(), btDeviceName, profile, connectionCallback);
        }
    }

    private void startConnection(@NonNull BluetoothPeer communicator) {
        // A new task is built on every connection, with this fragment as its WifiStatusListener.
        wifiConnection = new WifiConnectionTask(this, null);

        requestCode = 111;
        // The first command is the status query, with confirmed set to false.
        wifiConnection.execute(communicator, false, 111);
    }

    private void openWiFiConfiguration() {
        NavMessage message = new NavMessage();
        WiFiConfigurationFragment connectAndroidWifiConfigFragment = new WiFiConfigurationFragment();
        // Opens Wi-Fi configuration with an empty message, stack type 3 and a "Device" argument
        // set to true.
        connectAndroidWifiConfigFragment.myMessage = message;
        connectAndroidWifiConfigFragment.myStackType = 3;
        Bundle bDevice = new Bundle();
        bDevice.putBoolean("Device", true);
        connectAndroidWifiConfigFragment.setArguments(bDevice);
        navigateTo(connectAndroidWifiConfigFragment);
    }
}
