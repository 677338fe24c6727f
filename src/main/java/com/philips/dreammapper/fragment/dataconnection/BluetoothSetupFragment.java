/*
 * Runs the Bluetooth setup screen for the current user's active therapy device. It takes the user
 * from the choose button through a permission prompt, a permission check, and Bluetooth-adapter
 * and location-service checks, which the host activity reports back through the listener
 * callbacks. Once those pass, a device with built-in Bluetooth is connected by a name derived from
 * its serial number; any other device is chosen from a scan picker. After connecting, the device
 * is verified in three asynchronous steps: interfaces, then serial number read, then serial match.
 * On success the device is saved to the user, a sync request is sent, and the screen moves on. The
 * public methods connectingFailed, showScanTimeout, onPairingFailed and verifyCPAPDevice are not
 * called within this class; they take the outcome of a connection attempt. Shared state such as
 * deviceConfigState, the button and the dialogs is set up in onCreateView, so those methods only
 * work once the view exists.
 */
package com.philips.dreammapper.fragment.dataconnection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.philips.dreammapper.controls.BluetoothProgressDialog;
import com.philips.dreammapper.fragment.wifi.WiFiStatusFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.DeviceConfigurationState;
import com.philips.dreammapper.models.RespironicsDevice;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.PrBluetoothDevice;
import com.philips.prbtlib.PrBluetoothManager;
import com.philips.raspkit.exception.RaspException;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventType;
import unnamed.AnalyticsFailureType;
import unnamed.AnalyticsTracker;
import unnamed.AppTitleHost;
import unnamed.AppUtils;
import unnamed.BasicSettingsSdk;
import unnamed.BluetoothAdapterState;
import unnamed.BluetoothClient;
import unnamed.BluetoothConnectionCallback;
import unnamed.BluetoothConsentManager;
import unnamed.BluetoothDevicePickerDialog;
import unnamed.BluetoothDeviceRegistry;
import unnamed.BluetoothProgressCallback;
import unnamed.BluetoothStateListener;
import unnamed.ConsentCallback;
import unnamed.DeviceProfile;
import unnamed.DialogFactory;
import unnamed.ExceptionUtils;
import unnamed.InterfaceReaderSdk;
import unnamed.LocationServiceListener;
import unnamed.Logger;
import unnamed.OperationResult;
import unnamed.ServerSyncTask;
import unnamed.StringUtils;
import unnamed.SyncRequest;
import unnamed.SyncResponseHandler;
import unnamed.UrlProvider;
import unnamed.UserBuilder;

/**
 * The class implements the consent, device-picker, toggle, Bluetooth-state and location-service
 * callbacks, so every helper reports into this one setup flow, and they share its fields.
 */
@SuppressLint("ValidFragment")
public class BluetoothSetupFragment extends SettingsMenuFragment implements ConsentCallback,
        BluetoothDevicePickerDialog.OnDeviceSelectedListener, CompoundButton.OnCheckedChangeListener, BluetoothStateListener,
        LocationServiceListener {
    /**
     * Milliseconds used in two places: the delay before hideConnectionStatusDialog dismisses the
     * progress dialogs, and the delay before scheduleHomeNavigation leaves the screen.
     */
    private final int BT_CONNECT_DELAY = 2500;
    /**
     * Passed unchanged to the activity's returnToStack when the screen navigates away.
     */
    private final int stackIndex;
    private Button chooseButton;
    /**
     * Reassigned on every connection attempt and disconnected by reInitiateBluetoothConnection, so
     * it reflects only the latest attempt.
     */
    @Nullable
    private BluetoothClient bluetoothClient;
    /**
     * Copied from the device in onCreateView. When true, the device is connected by its derived
     * name. When false, the user picks a device from the scan dialog. The flag also decides which
     * name the failure messages show.
     */
    private boolean hasBluetooth;
    private BluetoothDevicePickerDialog deviceScanDialog;
    /**
     * Holds the name chosen in the picker, so failure dialogs can name the device when it has no
     * built-in Bluetooth.
     */
    private String pendingDeviceName = null;
    private ToggleButton dataSharingToggle;
    private BluetoothConsentManager consentManager;
    /**
     * Points to the same object as bluetoothProgressDialog once showConnectingProgress has run;
     * status text is pushed through it.
     */
    private BluetoothProgressCallback connectionProgress;
    private BluetoothProgressDialog bluetoothProgressDialog;
    /**
     * Created in onCreateView and made non-cancelable. It is shown while connecting or waiting on
     * consent and closed by several paths, which cancel or dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * The current user's active device, loaded in onCreateView. Most methods read mCurrentDevice
     * from it, so they must not run before the view is created.
     */
    private DeviceConfigurationState deviceConfigState;
    /**
     * Lets onStop unregister the receiver only after onResume actually registered it.
     */
    private boolean receiverRegistered;
    /**
     * ACTION_PULL_PROGRESS is in the filter but matches none of these checks, so it is ignored.
     * The four listed actions, compared case-insensitively, each lead to a delayed return to the
     * earlier stack.
     */
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (("ACTION_BT_FAILED".equalsIgnoreCase(intent.getAction()))
                    || ("ACTION_PULL_COMPLETED".equalsIgnoreCase(intent.getAction()))
                    || ("ACTION_BT_FAILED_TO_CONNECT".equalsIgnoreCase(intent.getAction()))
                    || ("ACTION_BT_FAILED_TO_READ".equalsIgnoreCase(intent.getAction()))) {
                scheduleHomeNavigation();
            }
        }
    };

    /**
     * The stack index is kept only so navigateToNextScreen can return to it later.
     */
    public BluetoothSetupFragment(final int stackIndex) {
        this.stackIndex = stackIndex;
    }

    /**
     * Used for devices with built-in Bluetooth. It does nothing unless the host is
     * HomePannelActivity. The choose button stays unclickable until hideConnectionStatusDialog
     * re-enables it. A null client or an empty derived name shows the communication error instead
     * of connecting.
     */
    private void initiateConnection() {
        Logger.d("BTSetupFragment", " In initiateConnection()");
        if (getActivity() instanceof HomePannelActivity) {
            bluetoothClient = BluetoothClient.getInstance(getActivity());
            String deviceDisplayName = getDeviceDisplayName(deviceConfigState.mCurrentDevice);
            if ((bluetoothClient != null) && (!TextUtils.isEmpty(deviceDisplayName))) {
                chooseButton.setClickable(false);
                DeviceProfile matchingProfile = BluetoothDeviceRegistry.getDeviceProfile(deviceConfigState.mCurrentDevice);
                bluetoothClient.connectByName(getActivity(), deviceDisplayName, matchingProfile, new BluetoothConnectionCallback(this));
            } else {
                showCommError();
            }
        }
    }

    /**
     * The name is stored before any check, so failure dialogs can use it even if the connection
     * never starts. The paired device is looked up by address; if it, the client, or the name is
     * missing, the communication error is shown.
     */
    private void connectSystemOneDevice(String bluetoothDeviceName, String bluetoothDeviceAddress) {
        Logger.d("BTSetupFragment", " In connectSystemOneDevicesWithBTModule() for system one device :: "
                + bluetoothDeviceName + " / " + bluetoothDeviceAddress);
        pendingDeviceName = bluetoothDeviceName;
        if (getActivity() instanceof HomePannelActivity) {
            bluetoothClient = BluetoothClient.getInstance(getActivity());
            PrBluetoothDevice pairedSo1Device = PrBluetoothManager.getInstance(getActivity()).getDevice(bluetoothDeviceAddress, 3);
            if ((bluetoothClient != null) && (pairedSo1Device != null) && (!TextUtils.isEmpty(bluetoothDeviceName))) {
                chooseButton.setClickable(false);
                DeviceProfile profile = BluetoothDeviceRegistry.getDeviceProfile(deviceConfigState.mCurrentDevice);
                Logger.d("BTSetupFragment", "connectSystemOneDevicesWithBTModule :: mBluetoothClient.connectDevice called...");
                bluetoothClient.connectDevice(getActivity(), pairedSo1Device, profile, new BluetoothConnectionCallback(this));
            } else {
                showCommError();
            }
        }
    }

    /**
     * Dialogs are closed first, which also re-enables the choose button. The error dialog is
     * posted to the main looper so it is built on the UI thread whatever thread called this. Code
     * 2007 gets the connect-failure dialog; every other code gets the pairing-timeout dialog.
     */
    public void connectingFailed(int errorCode) {
        Logger.error("BTSetupFragment", "In connectingFailed with error code : " + errorCode);
        hideConnectionStatusDialog();
        if (getActivity() != null) {
            if (errorCode != 2007) {
                new Handler(Looper.getMainLooper()).post(BluetoothSetupFragment.this::showPairingTimeoutDialog);
            } else {
                new Handler(Looper.getMainLooper()).post(BluetoothSetupFragment.this::showConnectFailureDialog);
            }
        }
    }

    private void showConnectFailureDialog() {
        // Fills the device name into the message: the derived name for built-in Bluetooth,
        // otherwise the name picked in the scan dialog.
        String message = String.format(getString(R.string.SYNC_BT_CONNECT_FAILURE), (hasBluetooth ? getDeviceDisplayName(deviceConfigState.mCurrentDevice) : pendingDeviceName));
        Dialog errorDialog = DialogFactory.createTextDialog(getActivity(), R.string.ALERT_ERROR_TITLE, message, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, errorDialogListener, true);
        showDialog(errorDialog);
    }

    private void showPairingTimeoutDialog() {
        Dialog pairingTimeoutDialog = DialogFactory.createMessageDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.STATUS_BT_PAIRING_TIMEOUT, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, errorDialogListener, true);
        showDialog(pairingTimeoutDialog);
    }

    /**
     * Skipped when the fragment is detached, but the status dialogs are still scheduled to close.
     */
    public void showScanTimeout() {
        hideConnectionStatusDialog();
        if (getActivity() != null) {
            Dialog scanTimeoutDialog = DialogFactory.createMessageDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.STATUS_BT_SCAN_TIMEOUT, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, errorDialogListener, true);
            showDialog(scanTimeoutDialog);
        }
    }

    /**
     * The isFinishing guard stops navigation on an activity that is closing; the cast assumes the
     * host is HomePannelActivity.
     */
    private void navigateToNextScreen() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomePannelActivity) getActivity()).returnToStack(stackIndex);
        }
    }

    /**
     * Takes the last four characters of the serial number, adds the fixed prefix and upper-cases
     * the result. For example, "abc12345" gives "PR BT 2345". A serial shorter than four
     * characters makes substring throw.
     */
    private String getDeviceDisplayName(RespironicsDevice respironicsDevice) {
        final String pcmSerialNumber = respironicsDevice.pcmSerialNumber;
        return ("PR BT " + pcmSerialNumber.substring(pcmSerialNumber.length() - 4)).toUpperCase(Locale.ROOT);
    }

    /**
     * Shared by the error dialogs. Tapping OK records a Bluetooth-setup failure event tagged with
     * the device's model number.
     */
    private final View.OnClickListener errorDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.getProperties().put("productModel", deviceConfigState.mCurrentDevice.pcmModelNumber);
            event.getProperties().put("error", AnalyticsFailureType.DM_ANALYTICS_BLUETOOTH_SETUP_FAILURE.getErrorName());
            AnalyticsTracker.getInstance().trackFailure(AnalyticsFailureType.DM_ANALYTICS_BLUETOOTH_SETUP_FAILURE, event);
        }
    };

    // Consent Manager
    private final View.OnClickListener consentYesListener = new View.OnClickListener() {
        // Grants data-sharing consent under the same key that onConsentResult checks before
        // finishing the setup flow.
        @Override
        public void onClick(View view) {
            Logger.d("BTSetupFragment", "btConsentYesListener");
            consentManager.updateConsent("DMToEADataSharing", true);
        }
    };

    /**
     * In the shown code this listener is set only on the choose button, so the permission path is
     * the one that normally runs. Any other view id just makes the button unclickable.
     */
    private final View.OnClickListener chooseButtonListener = view -> {
        if (view.getId() == R.id.data_connection_choose_button) {
            ensureBluetoothPermissions();
        } else {
            chooseButton.setClickable(false);
        }
    };

    /**
     * Declining is not saved here. The privacy notice is shown instead, and its OK button records
     * the refusal.
     */
    private final View.OnClickListener consentNoListener = view -> {
        Logger.d("BTSetupFragment", "btConsentNoListener");
        showPrivacyNotice();
    };

    /**
     * Stores data-sharing consent as refused under the same key used by consentYesListener.
     */
    private final View.OnClickListener consentDenyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.d("BTSetupFragment", "btConsentDenyOkayListener");
            consentManager.updateConsent("DMToEADataSharing", false);
        }
    };

    /**
     * Does nothing once the activity is gone or finishing. For the data-sharing key it resets the
     * last sync timestamp to 0, stores consent status 1 and the consent flag, then ends the setup
     * flow. For the "Bluetooth" key it only re-enables the choose button. Any other key just hides
     * the progress dialog.
     */
    @Override
    public void onConsentResult(String deviceType) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            hideProgressDialog();
            if (("DMToEADataSharing").equals(deviceType)) {
                Logger.d("BTSetupFragment", "bluetoothDataSharingConsented");
                AppUtils.lastSyncTimestamp = 0L;
                BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getActivity());
                bluetoothAdapterState.setConsentStatus(1);
                bluetoothAdapterState.setConsentGiven(true);
                finishBluetoothSetupFlow();
            } else if (("Bluetooth").equals(deviceType)) {
                chooseButton.setEnabled(true);
            }
        }
    }

    /**
     * The picker is closed and the progress dialogs are shown before connecting, so
     * connectSystemOneDevice's failure paths always have dialogs to close.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onDeviceSelected(BluetoothDevice selectedDevice) {
        if (deviceScanDialog != null && deviceScanDialog.isShowing()) {
            deviceScanDialog.dismiss();
        }
        showConnectingProgress();
        connectSystemOneDevice(selectedDevice.getName(), selectedDevice.getAddress());
    }

    /**
     * Unchecking the toggle also fires onCheckedChanged with false, which disables the choose
     * button again.
     */
    @Override
    public void onConsentRevoked() {
        chooseButton.setEnabled(false);
        dataSharingToggle.setChecked(false);
    }

    /**
     * Only status 408 or 0 shows a dialog, and only while the activity is alive. Every other code
     * is ignored here.
     */
    @Override
    public void onHttpError(int errorCode) {
        if ((errorCode == 408 || errorCode == 0) && getActivity() != null && !getActivity().isFinishing()
                && !getActivity().isDestroyed()) {
            Dialog errorDialog = DialogFactory.createAlertDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON);
            errorDialog.show();
        }
    }

    /**
     * Both branches restart at the adapter check. For a device with built-in Bluetooth with an
     * attached activity, the existing client is first disconnected so the new attempt starts
     * fresh.
     */
    public void reInitiateBluetoothConnection() {
        Logger.d("BTSetupFragment", " In reInitiateBluetoothConnection()");
        if (!hasBluetooth) {
            checkBluetoothAdapter();
        } else if (getActivity() != null) {
            if (bluetoothClient != null) {
                bluetoothClient.disconnect();
            }
            checkBluetoothAdapter();
        }
    }

    /**
     * The analytics event is built on the calling thread; the dialog work is posted to the main
     * looper.
     */
    public void onPairingFailed() {
        Logger.d("SM-Detail", "BluetoothSetup - Device pairing not successful log apptentive hiding the Bluetooth progress dialog ");
        final AnalyticsEvent event = new AnalyticsEvent();
        event.getProperties().put("productModel", deviceConfigState.mCurrentDevice.pcmModelNumber);
        event.getProperties().put("error", AnalyticsFailureType.DM_ANALYTICS_BLUETOOTH_SETUP_FAILURE.getErrorName());
        new Handler(Looper.getMainLooper()).post(() -> showPairingFailure(event));
    }

    /**
     * The failure is tracked even when the fragment is detached; only the error dialog needs an
     * activity. The status dialogs are closed after the error dialog appears.
     */
    private void showPairingFailure(final AnalyticsEvent event) {
        AnalyticsTracker.getInstance().trackFailure(AnalyticsFailureType.DM_ANALYTICS_BLUETOOTH_SETUP_FAILURE, event);

        if (getActivity() != null) {
            String message = String.format(getString(R.string.SYNC_BT_CONNECT_FAILURE), (hasBluetooth ? getDeviceDisplayName(deviceConfigState.mCurrentDevice) : pendingDeviceName));
            DialogFactory.createErrorDialog(getActivity(), getString(R.string.ALERT_ERROR_TITLE), message, R.drawable.icon_launcher,
                    R.string.ALERT_OK_BUTTON, true).show();
        }
        Logger.d("SM-BTooth", "BluetoothSetup - Device pairing not successful, hiding the Bluetooth progress dialog.");
        hideConnectionStatusDialog();
    }

    /**
     * Only a true value is written to the adapter state; false leaves the stored consent
     * unchanged.
     */
    @Override
    public void onConsentSuccess(boolean value) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Logger.d("BTSetupFragment", "onSuccessBtConsented ===>" + value);
            if (value) {
                new BluetoothAdapterState(getActivity()).setConsentGiven(value);
            }
            hideProgressDialog();
        }
    }

    /**
     * Each call creates its own Timer. The choose button is re-enabled at once, but the dialogs
     * close BT_CONNECT_DELAY (2500 ms) later on the timer's thread. The task cancels its timer
     * after one run, which ends that thread.
     */
    public void hideConnectionStatusDialog() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // dismissAllowingStateLoss lets the dialog fragment close even if the activity's
                // state was already saved, for example when this runs after onStop.
                if (bluetoothProgressDialog != null && bluetoothProgressDialog.getDialog() != null) {
                    bluetoothProgressDialog.dismissAllowingStateLoss();
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                timer.cancel();
            }
        };

        // chooseButton is set in onCreateView, so this method needs the view to have been created.
        chooseButton.setClickable(true);
        timer.schedule(task, BT_CONNECT_DELAY);
    }

    @Override
    public void hideProgressDialog() {
        // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * The privacy URL is chosen by the default locale's language code, such as "de" for German,
     * and formatted into the hyperlink text. The dialog has no title and only an OK button, which
     * records the refusal.
     */
    private void showPrivacyNotice() {
        String localeLanguage = Locale.getDefault().getLanguage();
        String url = UrlProvider.getPrivacyNoticeUrl(localeLanguage);
        String stringBuilder = getString(R.string.ALERT_BT_CONSENT_DENY_DESCRIPTION) +
                getString(R.string.ALERT_CLICK_HERE_HYPERLINK, url);

        Logger.d("SM-Detail", "Privacy Notice -->" + stringBuilder);
        Dialog privacyNoticeDialog = DialogFactory.createConfirmDialog(getActivity(), -1, stringBuilder, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, -1, consentDenyListener, null, false);
        privacyNoticeDialog.show();
    }

    /**
     * The two consent sections are joined with no separator. Yes grants consent; No opens the
     * privacy notice.
     */
    private void showConsentDialog() {
        final String CONSENT_SECTION_1 = getString(R.string.ALERT_BT_CONSENT_SECTION_1);
        final String CONSENT_SECTION_2 = getString(R.string.ALERT_BT_CONSENT_SECTION_2);
        final String consentMessage = CONSENT_SECTION_1 + CONSENT_SECTION_2;
        Dialog consentDialog = DialogFactory.createConfirmDialog(getActivity(), -1, consentMessage, R.drawable.icon_launcher, R.string.ALERT_YES_BUTTON, R.string.ALERT_NO_BUTTON, consentYesListener, consentNoListener, false);
        consentDialog.show();
    }

    /**
     * Starts verification. The shared result object begins with the no-CPAP message and success
     * unset; each later step overwrites the message or sets success. An exception thrown while
     * starting the interface read changes the message to the generic error before it is passed to
     * handleVerificationResult on the main thread.
     */
    public void verifyCPAPDevice(@NonNull PrBluetoothDevice bluetoothDevice) {
        Logger.d("BTSetupFragment", "in verifyCPAPDevice()");
        final OperationResult<String> deviceOperationResult = new OperationResult<>();
        deviceOperationResult.messageId = R.string.ALERT_BT_SETUP_NO_CPAP_FOUND_MESSAGE;
        try {
            final InterfaceReaderSdk smartSdkWrapper = new InterfaceReaderSdk();
            smartSdkWrapper.readInterfaces(BluetoothDeviceRegistry.toSdkDevice(bluetoothDevice),
                    (sdkDevices, sdkErrorCode) -> onCpapVerified(deviceOperationResult, bluetoothDevice,
                            sdkDevices, sdkErrorCode));
        } catch (RaspException rspException) {
            Logger.d("SM-BTooth", "RaspException, exception is " + ExceptionUtils.getMessage(rspException));
            deviceOperationResult.messageId = R.string.ALERT_ERROR_TITLE;
            new Handler(Looper.getMainLooper()).post(() -> onVerificationErrorResult(deviceOperationResult));
        }
    }

    /**
     * Passes only if the returned types include every supported type; extra types are allowed. For
     * example, with supported types {1, 2}, a returned list [1, 2, 5] passes but [1] fails. A null
     * list is handled as an error.
     */
    private void onCpapVerified(@NonNull OperationResult<String> deviceOperationResult,
                                @NonNull PrBluetoothDevice bluetoothDevice, final List<Short> sdkDevices,
                                final int sdkErrorCode) {
        if (sdkDevices != null) {
            Set<Short> returnedDevices = new HashSet<>(sdkDevices);
            Set<Short> supportedDevices = new HashSet<>();
            for (final short deviceType : BluetoothDeviceRegistry.SUPPORTED_DEVICE_TYPES) {
                supportedDevices.add(deviceType);
            }
            if (returnedDevices.containsAll(supportedDevices)) {
                validateInterfacesAndSerial(deviceOperationResult, bluetoothDevice);
            } else {
                deviceOperationResult.messageId = R.string.ALERT_BT_SETUP_NO_CPAP_FOUND_MESSAGE;
                Logger.d("BTSetupFragment", "in verifyCPAPDevice()  ===>  Device not supported..");
                new Handler(Looper.getMainLooper()).post(() -> onUnsupportedDeviceResult(deviceOperationResult));
            }
        } else {
            deviceOperationResult.messageId = R.string.ALERT_ERROR_TITLE;
            new Handler(Looper.getMainLooper()).post(() -> onVerificationErrorResult(deviceOperationResult));
        }
    }

    /**
     * The interface check has already passed by the time this runs. An exception while starting
     * the serial read is reported as the wrong-CPAP case.
     */
    private void validateInterfacesAndSerial(@NonNull OperationResult<String> deviceOperationResult,
                                             @NonNull PrBluetoothDevice bluetoothDevice) {
        Logger.d("SM-Detail", "Checking interfaces");
        Logger.d("SM-Detail", "Validation of interfaces passed");

        try {
            final BasicSettingsSdk basicSettingsSdk = new BasicSettingsSdk();
            basicSettingsSdk.readSerialNumber(BluetoothDeviceRegistry.toSdkDevice(bluetoothDevice),
                    (serialNumber, sdkErrorCode) -> onSerialLookup(bluetoothDevice, deviceOperationResult,
                            serialNumber, sdkErrorCode));
        } catch (RaspException rspException) {
            Logger.d("SM-BTooth", "RaspException, exception is " + ExceptionUtils.getMessage(rspException));
            deviceOperationResult.messageId = R.string.ALERT_WRONG_CPAP_MESSAGE;
            new Handler(Looper.getMainLooper()).post(() -> onVerificationErrorResult(deviceOperationResult));
        }
    }

    /**
     * A non-null serial leads to a result posted after the match. With a null serial, the
     * wrong-CPAP result is posted at once.
     */
    private void onSerialLookup(@NonNull PrBluetoothDevice bluetoothDevice, @NonNull OperationResult<String> deviceOperationResult,
                                final String serialNumber, int sdkErrorCode) {
        if (serialNumber != null) {
            Logger.d("SM-BTooth", "Looking for serial " + serialNumber);
            matchSerialNumber(serialNumber, bluetoothDevice, deviceOperationResult);
            // matchSerialNumber runs synchronously, so the result is final before the delayed
            // handler reads it one second later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> onSerialCheckDone(deviceOperationResult), 1000L);
        } else {
            deviceOperationResult.messageId = R.string.ALERT_WRONG_CPAP_MESSAGE;
            new Handler(Looper.getMainLooper()).post(() -> onVerificationErrorResult(deviceOperationResult));
        }
    }

    /**
     * This method, onUnsupportedDeviceResult and onVerificationErrorResult are separate entry
     * points for each outcome, and each one ends in handleVerificationResult.
     */
    private void onSerialCheckDone(@NonNull OperationResult<String> deviceOperationResult) {
        handleVerificationResult(deviceOperationResult);
    }

    private void onUnsupportedDeviceResult(@NonNull OperationResult<String> deviceOperationResult) {
        handleVerificationResult(deviceOperationResult);
    }

    private void onVerificationErrorResult(@NonNull OperationResult<String> deviceOperationResult) {
        handleVerificationResult(deviceOperationResult);
    }

    /**
     * Closes both progress dialogs, then picks the outcome. Success finishes setup; the wrong-CPAP
     * message shows that dialog; the generic error and the no-CPAP message both show the
     * unsupported-CPAP dialog. progressDialog is dereferenced directly, so the view must have been
     * created.
     */
    private void handleVerificationResult(@NonNull OperationResult<String> deviceOperationResult) {
        if (getActivity() != null) {
            progressDialog.dismiss();
            hideConnectionStatusDialog();

            if (deviceOperationResult.success) {
                onBluetoothSetupSuccess();
            } else if (deviceOperationResult.messageId == R.string.ALERT_WRONG_CPAP_MESSAGE) {
                showWrongCpapDialog();
            } else if (deviceOperationResult.messageId == R.string.ALERT_ERROR_TITLE
                    || deviceOperationResult.messageId == R.string.ALERT_BT_SETUP_NO_CPAP_FOUND_MESSAGE) {
                showUnsupportedCpapDialog();
            } else if (deviceOperationResult.messageId == R.string.ALERT_BT_SETUP_NO_CPAP_FOUND_MESSAGE) {
                Logger.d("SM-BTooth", "BluetoothSetup - returned bt_error so show NO CPAP found message");
                showScanTimeout();
            }
        }
    }

    /**
     * The comparison ignores case, so "abc123" matches "ABC123". With no current user the result
     * is left untouched. It then still carries the no-CPAP message from verifyCPAPDevice with
     * success unset, so handleVerificationResult shows the unsupported-CPAP dialog.
     */
    private void matchSerialNumber(@NonNull final String cpapSerialNumber, @NonNull PrBluetoothDevice bluetoothDevice, @NonNull OperationResult<String> deviceOperationResult) {
        Logger.d("BTSetupFragment", "In  onSerialNumber()");
        String tempSerialNumber;
        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser currentUser = userBuilder.getCurrentUser();
        if (currentUser != null) {
            tempSerialNumber = deviceConfigState.mCurrentDevice.pcmSerialNumber;
            boolean serialsMatched = cpapSerialNumber.equalsIgnoreCase(tempSerialNumber);

            if (serialsMatched) {
                bindMatchedDevice(bluetoothDevice, deviceOperationResult, userBuilder, currentUser);
            } else {
                deviceOperationResult.messageId = R.string.ALERT_WRONG_CPAP_MESSAGE;
            }
        }
    }

    /**
     * Saves the Bluetooth name and address on the configuration and makes it the active device. It
     * is stored in the primary or secondary slot according to isPrimary, and both slots get the
     * BLUETOOTH connection type. success is set before the user is saved, and the device is
     * disconnected last.
     */
    @SuppressLint("MissingPermission")
    private void bindMatchedDevice(@NonNull PrBluetoothDevice bluetoothDevice, @NonNull OperationResult<String> deviceOperationResult, @NonNull UserBuilder userBuilder, @NonNull RespironicsUser currentUser) {
        Logger.d("SM-BTooth", "Serial matched");
        deviceConfigState.btDeviceName = bluetoothDevice.getName();
        deviceConfigState.btAddress = bluetoothDevice.getAddress();
        currentUser.mActiveDevice = deviceConfigState;

        if (deviceConfigState.isPrimary) {
            currentUser.mDeviceConfigState = deviceConfigState;
            deviceConfigState.setConnectionType(ConnectionType.BLUETOOTH);
        } else {
            currentUser.mSecondaryDeviceConfigState = deviceConfigState;
            deviceConfigState.setConnectionType(ConnectionType.BLUETOOTH);
        }

        deviceOperationResult.success = true;
        Logger.d("SM-BTooth", "Connection successful");
        userBuilder.saveUser(currentUser);
        bluetoothDevice.disconnect();
    }

    /**
     * The OK listener calls hideConnectionStatusDialog a second time, which schedules another
     * harmless dismissal.
     */
    private void showCommError() {
        hideConnectionStatusDialog();
        View.OnClickListener listener = alertDialog -> hideConnectionStatusDialog();
        DialogFactory.createTextDialog(getActivity(), -1, getString(R.string.ALERT_BT_COMM_ERROR_MESSAGE), R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, listener, true).show();
    }

    private void showUnsupportedCpapDialog() {
        Logger.d("SM-BTooth", "BluetoothSetup - returned bad_bluetooth");
        Logger.d("SM-Detail", "Bluetooth setup - ALERT_BT_SETUP_CPAP_NOT_SUPPORTED_MESSAGE log apptentive ");
        DialogFactory.createMessageDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_BT_SETUP_CPAP_NOT_SUPPORTED_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, errorDialogListener, true).show();
    }

    private void showWrongCpapDialog() {
        Logger.d("SM-BTooth", "BluetoothSetup - returned bad_serial");
        String message;
        message = getString(R.string.ALERT_WRONG_CPAP_MESSAGE);
        Logger.d("SM-Detail", "Bluetooth setup - ALERT_WRONG_CPAP_MESSAGE log apptentive ");
        DialogFactory.createTextDialog(getActivity(), -1, message, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, errorDialogListener, true).show();
    }

    /**
     * If interrupted, the interrupt flag is restored and the swap happens at once instead of after
     * the 2000 ms wait.
     */
    private void showWiFiStatusAfterDelay() {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
        }

        swapWithCurrentFragment(new WiFiStatusFragment());
    }

    /**
     * The status change is posted 5 ms later on the main looper, so it can be called from any
     * thread.
     */
    private void showStatusMessage(String statusMessage) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateProgressStatus(statusMessage), 5L);
    }

    /**
     * Needs bluetoothProgressDialog to have been created by showConnectingProgress. Text is pushed
     * only while its dialog is showing.
     */
    private void updateProgressStatus(String statusUpdate) {
        if (bluetoothProgressDialog.getDialog() != null && bluetoothProgressDialog.getDialog().isShowing()) {
            connectionProgress.showMessage(statusUpdate);
        }
    }

    /**
     * Connections are released only when a Bluetooth client instance exists. Then the saved active
     * device, found by its stored address, is disconnected, and an empty address or unknown device
     * is skipped.
     */
    private void releaseConnectedDevice() {
        Logger.d("SM-BTooth", "SleepFragment releaseConnectedDevice::");
        if (BluetoothClient.getCurrentInstance() != null) {
            PrBluetoothManager.releaseAll();
        }

        UserBuilder userBuilder = new UserBuilder();
        if ((userBuilder.getCurrentUser() != null) && (userBuilder.getCurrentUser().mActiveDevice != null)) {
            String deviceAddress = userBuilder.getCurrentUser().mActiveDevice.btAddress;
            if (StringUtils.isNotEmpty(deviceAddress)) {
                PrBluetoothDevice bluetoothDevice = BluetoothDeviceRegistry.findDevice(deviceAddress);
                if (bluetoothDevice != null) {
                    Logger.d("SM-BTooth", "BluetoothSetupFragment releaseConnectedDevice:: -> Call for Device Disconnect");
                    bluetoothDevice.disconnect();
                }
            }
        }
    }

    /**
     * The global pending flag is cleared first. Then the success status, sync request, analytics
     * event and device-state refresh run in order. The screen goes to Wi-Fi status when opened
     * from setup; otherwise it moves on to the consent check.
     */
    private void onBluetoothSetupSuccess() {
        if (AppUtils.bluetoothSetupPending) {
            AppUtils.bluetoothSetupPending = false;
        }

        Logger.d("SM-BTooth", "BluetoothSetup - bluetooth builder was successful");
        if (getActivity() instanceof HomePannelActivity) {
            showStatusMessage(getActivity().getResources().getString(R.string.STATUS_BT_SETUP_SUCCESS));
            Logger.d("SM-Detail", "BluetoothSetup -  Apptentive log BLUETOOTH_SETUP_SUCCESS");
            postSetupSyncTask();
            final AnalyticsEvent event = new AnalyticsEvent();
            event.getProperties().put("productModel", deviceConfigState.mCurrentDevice.pcmModelNumber);
            AnalyticsTracker.getInstance().trackEvent(AnalyticsEventType.DM_ANALYTICS_BLUETOOTH_SETUP_SUCCESS, event);
            ((HomePannelActivity) getActivity()).refreshDeviceState();

            if (isNavigatedFromSetup()) {
                scheduleWiFiStatus();
            } else {
                proceedAfterConsent();
            }
        }
    }

    /**
     * Reads the "BLUETOOTHSETUP_NAVIGATION" argument, which is false when arguments or the key are
     * absent.
     */
    private boolean isNavigatedFromSetup() {
        if (getArguments() != null) {
            return getArguments().getBoolean("BLUETOOTHSETUP_NAVIGATION");
        }
        return false;
    }

    private void scheduleWiFiStatus() {
        new Handler(Looper.getMainLooper()).post(BluetoothSetupFragment.this::showWiFiStatusAfterDelay);
    }

    /**
     * Without stored consent the consent dialog opens and the flow continues through its
     * listeners; with consent the screen returns to the stack after the delay.
     */
    private void proceedAfterConsent() {
        if (!(new BluetoothAdapterState(getActivity()).isConsentGiven())) {
            showConsentDialog();
        } else {
            scheduleHomeNavigation();
        }
    }

    /**
     * Clears the pending flag and tells the activity setup is finished, but only while attached.
     */
    private void finishBluetoothSetupFlow() {
        if (getActivity() != null) {
            AppUtils.bluetoothSetupPending = false;
            ((HomePannelActivity) getActivity()).onBluetoothSetupFinished();
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread where receivers and posted tasks run.
     */
    private void scheduleHomeNavigation() {
        new Handler().postDelayed(this::navigateToNextScreen, BT_CONNECT_DELAY);
    }

    /**
     * Sends a SET_CONNECTION request for this device over Bluetooth with its primary flag.
     * getActivity() must be non-null, which the only caller checks.
     */
    private void postSetupSyncTask() {
        final SyncRequest syncRequestData = new SyncRequest();
        syncRequestData.connectionType = ConnectionType.BLUETOOTH;
        syncRequestData.isPrimary = deviceConfigState.isPrimary;
        syncRequestData.responseHandler = new SyncResponseHandler();
        syncRequestData.deviceConfigState = deviceConfigState;
        syncRequestData.requestType = SyncRequest.RequestType.SET_CONNECTION;
        final Context context = getActivity().getApplicationContext();
        final ServerSyncTask syncManager = new ServerSyncTask(false, context, null, null);
        syncManager.execute(syncRequestData);
    }

    /**
     * Whatever the user taps on the explanation dialog, OK continues to the actual permission
     * check.
     */
    private void onPermissionOkClicked(View view) {
        checkLocationPermissionsGranted();
    }

    /**
     * With Bluetooth on, the next step is the location-service check, which calls back to
     * onLocationServiceEnabled or onLocationServiceDisabled. With it off, the Bluetooth state
     * check runs instead and uses the Bluetooth-state callbacks.
     */
    private void checkBluetoothAdapter() {
        if (((HomePannelActivity) requireActivity()).isBluetoothEnabled()) {
            ((HomePannelActivity) requireActivity()).checkLocationServices(this);
        } else {
            ((HomePannelActivity) requireActivity()).checkBluetoothState(this);
        }
    }

    /**
     * On API 31 and above the explanation covers nearby-device and precise-location permissions;
     * below that it covers location only. Either path ends in checkLocationPermissionsGranted; the
     * dialog only explains first.
     */
    private void ensureBluetoothPermissions() {
        if (!checkBluetoothPermissionGranted()) {
            final String alertMessage;
            if (Build.VERSION.SDK_INT >= 31) {
                alertMessage = getString(R.string.ALERT_PRECISE_LOCATION_AND_NEARBY_PERMISSION_MESSAGE_ANDROID);
            } else {
                alertMessage = getString(R.string.ALERT_LOCATION_PERMISSION_FIRST_MESSAGE_ANDROID);
            }

            Logger.d("BTSetupFragment", "In initBluePairing --- ACCESS_FINE_LOCATION Not granted");
            DialogFactory.createConfirmDialog(requireContext(), -1, alertMessage, R.drawable.icon_launcher,
                    R.string.ALERT_OK_BUTTON, -1, this::onPermissionOkClicked, null, true).show();
        } else {
            checkLocationPermissionsGranted();
        }
    }

    /**
     * An empty list means every needed permission is granted, so the adapter check follows at
     * once; otherwise the missing ones are requested with code 101.
     */
    private void checkLocationPermissionsGranted() {
        ArrayList<String> missingPermissions = checkForBluetoothPermissions();
        if (missingPermissions.isEmpty()) {
            checkBluetoothAdapter();
        } else {
            String[] permissions = missingPermissions.toArray(new String[0]);
            requireActivity().requestPermissions(permissions, 101);
        }
    }

    /**
     * Built-in Bluetooth shows progress and connects directly; any other device first goes through
     * the picker, which shows progress itself on selection.
     */
    private void startBluetoothConnection() {
        if (hasBluetooth) {
            showConnectingProgress();
            initiateConnection();
        } else {
            showBluetoothPicker();
        }
    }

    /**
     * Sets the screen title and asks the host, cast to AppTitleHost, to set up its title bar with
     * false.
     */
    private void setupTitleBar(@NonNull View btSetupView) {
        ((TextView) btSetupView.findViewById(R.id.title_bar)).setText(getString(R.string.SCREEN_BT_SETUP_TITLE));
        ((AppTitleHost) getActivity()).setupAppTitle(false);
    }

    /**
     * A new picker is created on every call and replaces the previous reference, which
     * onDeviceSelected dismisses.
     */
    private void showBluetoothPicker() {
        chooseButton.setEnabled(true);
        deviceScanDialog = new BluetoothDevicePickerDialog(getActivity(), false, this);
        deviceScanDialog.show();
    }

    /**
     * Shows both the fragment dialog and the plain progress dialog. connectionProgress is aliased
     * to the fragment dialog so showStatusMessage can write the first "connecting" status.
     */
    private void showConnectingProgress() {
        bluetoothProgressDialog = BluetoothProgressDialog.newInstance(8);
        bluetoothProgressDialog.show(requireActivity().getSupportFragmentManager(), "BluetoothSetupProgress");
        progressDialog.show();
        connectionProgress = bluetoothProgressDialog;
        showStatusMessage(getActivity().getResources().getString(R.string.STATUS_BT_SETUP_CONNECTING));
    }

    //BT consent manager...
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view, so onViewCreated can fetch consent. It is released in
        // onDestroy.
        consentManager = new BluetoothConsentManager(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the toggle on asks for Bluetooth consent, and onConsentResult re-enables the
        // button. Turning it off disables the button straight away.
        if (isChecked) {
            consentManager.updateConsent("Bluetooth", true);
        } else {
            chooseButton.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The current user and its active device must exist; neither is null-checked before the
        // device fields are read.
        super.onCreateView(inflater, container, savedInstanceState);
        deviceConfigState = new UserBuilder().getCurrentUser().mActiveDevice;
        hasBluetooth = deviceConfigState.mCurrentDevice.pcmHasBluetooth;
        View setupView = inflater.inflate(R.layout.bluetooth_setup_integral, null, false);
        setupTitleBar(setupView);
        TextView btSetupIntegralHeader = setupView.findViewById(R.id.integral_header);
        TextView sectionIntegralText = setupView.findViewById(R.id.sec_bt_setup_integral);
        TextView sectionTherapyText = setupView.findViewById(R.id.sec_bt_setup_therapy);
        // The header and both text sections switch between built-in Bluetooth wording, which
        // includes the derived device name, and Bluetooth module wording.
        if (hasBluetooth) {
            btSetupIntegralHeader.setText(Html.fromHtml(getString(R.string.SCREEN_BT_SETUP_INTEGRAL_HEADER), 0));
            sectionTherapyText.setText(AppUtils.fromHtml(getString(R.string.SCREEN_BT_SETUP_INTEGRAL_1ST)));
            sectionIntegralText.setText(AppUtils.fromHtml(String.format(getString(R.string.SCREEN_BT_SETUP_INTEGRAL_2ND), getDeviceDisplayName(deviceConfigState.mCurrentDevice))));
        } else {
            btSetupIntegralHeader.setText(Html.fromHtml(getString(R.string.SCREEN_BT_SETUP_MODULE_HEADER), 0));
            sectionTherapyText.setText(AppUtils.fromHtml(getString(R.string.SCREEN_BT_SETUP_ANDROID_MODULE_1ST)));
            sectionIntegralText.setText(AppUtils.fromHtml(getString(R.string.SCREEN_BT_SETUP_ANDROID_MODULE_2ND)));
        }
        chooseButton = setupView.findViewById(R.id.data_connection_choose_button);
        dataSharingToggle = setupView.findViewById(R.id.sec_bt_setup_consent_toggle_btn);
        dataSharingToggle.setOnCheckedChangeListener(this);
        chooseButton.setOnClickListener(chooseButtonListener);
        progressDialog = new ProgressDialog(getActivity(), R.style.TransparentDialog_active);
        // Non-cancelable, so the back button cannot close it while a connection or consent request
        // is running.
        progressDialog.setCancelable(false);
        return setupView;
    }

    @Override
    public void onDestroy() {
        // Releases the consent manager before the superclass tears down the fragment.
        consentManager.release();
        super.onDestroy();
    }

    @Override
    public void onLocationServiceDisabled() {
        // Location services being off ends the attempt by closing dialogs and re-enabling the
        // choose button.
        hideConnectionStatusDialog();
    }

    @Override
    public void onLocationServiceEnabled() {
        // Location services being on is the last check, so the connection starts here.
        startBluetoothConnection();
    }

    @Override
    public void onBluetoothEnabled() {
        ((HomePannelActivity) requireActivity()).checkBluetoothState(this);
    }

    /**
     * No action is taken when Bluetooth is reported off.
     */
    @Override
    public void onBluetoothDisabled() {
    }

    @Override
    public void onResume() {
        // Registration happens only when the host is HomePannelActivity. Unregistering first keeps
        // a repeated resume from registering the receiver twice.
        super.onResume();
        if (getActivity() instanceof HomePannelActivity) {
            ((HomePannelActivity) getActivity()).onBluetoothSetupShown();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_BT_FAILED");
            intentFilter.addAction("ACTION_PULL_COMPLETED");
            intentFilter.addAction("ACTION_PULL_PROGRESS");
            intentFilter.addAction("ACTION_BT_FAILED_TO_CONNECT");
            intentFilter.addAction("ACTION_BT_FAILED_TO_READ");
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(connectionReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(connectionReceiver, intentFilter);
            // Registered once on every resume, replacing any earlier registration, and
            // unregistered in onStop, so broadcasts are handled only while the screen is visible.
            receiverRegistered = true;
        }
    }

    @Override
    public void onStop() {
        // The activity is told first. Then the receiver is unregistered, dialogs are scheduled to
        // close and any connected device is released.
        super.onStop();
        if (getActivity() instanceof HomePannelActivity) {
            ((HomePannelActivity) getActivity()).onBluetoothSetupStopped(true);
        }

        if (receiverRegistered && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(connectionReceiver);
            receiverRegistered = false;
        }

        hideConnectionStatusDialog();
        releaseConnectedDevice();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consent is fetched only when none is stored, so returning users skip the request.
        if (!(new BluetoothAdapterState(getActivity()).isConsentGiven())) {
            consentManager.fetchConsent();
        }
    }

    @Override
    public void setStackType(int stackType) {
        // Stores the stack type in the inherited field without any checks.
        myStackType = stackType;
    }

    @Override
    public void showProgressDialog() {
        // Guards against being called before onCreateView has created the dialog.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
