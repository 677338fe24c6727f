/*
 * Shows a help screen from which the user can retry the Bluetooth link to their configured therapy
 * device, or open the SelroFenFragment setup screen. onViewCreated loads the user and caches the
 * connection type of the primary and secondary device configs. A connect button tries the primary
 * config if it is Bluetooth, else the secondary. The chosen config becomes the user's active
 * device and is saved before BluetoothClient.connect runs. Connection callbacks and local
 * broadcasts then either return to home panel 1 or go through showConnectionError, which retries
 * on the secondary device when the primary fails. The receiver is registered in onResume and
 * dropped in onPause or onStop, and the shared progress dialog is cancelled on every exit path.
 */
package com.philips.dreammapper.fragment.dataconnection;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.philips.dreammapper.controls.RobotoButton;
import com.philips.dreammapper.fragment.settings.SelroFenFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.ConnectionClient;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import unnamed.AppTitleHost;
import unnamed.BluetoothClient;
import unnamed.BluetoothClientCallback;
import unnamed.BluetoothDeviceRegistry;
import unnamed.DialogFactory;
import unnamed.Logger;
import unnamed.MessageContext;
import unnamed.NavMessage;
import unnamed.NavigationItem;
import unnamed.UserBuilder;

public class BluetoothHelpFragment extends SettingsMenuFragment implements NavigationItem {
    /**
     * Click handler for the setup button; it only forwards to openSelroFenSetup.
     */
    @NonNull
    private View.OnClickListener setupClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BluetoothHelpFragment.this.openSelroFenSetup(view);
        }
    };
    /**
     * Filled from BluetoothClient.getInstance on each connection attempt, not when the fragment is
     * created.
     */
    private BluetoothClient connectionChecker;
    private RobotoButton connectButton1;
    private RobotoButton connectButton2;
    private UserBuilder deviceManager;
    private ProgressDialog progressDialog;
    /**
     * Set when statusReceiver is registered in onResume; both onPause and onStop check and clear
     * it, so the receiver is unregistered at most once per registration.
     */
    private boolean receiverRegistered;
    private RespironicsUser user;
    /**
     * Static, so it is shared by all instances of this fragment; onActivityResult sets it for
     * request code 32439 and onPause clears it.
     */
    private static boolean activityResultReceived = false;
    /**
     * Cached from the loaded user in onViewCreated; these two values decide which device is tried
     * and whether the connect buttons are enabled.
     */
    private ConnectionType primaryConnectionType;
    private ConnectionType secondaryConnectionType;

    /**
     * Handles the actions added to the filter in onResume, compared case-insensitively. Failure
     * actions (invalid serial, BT failed, failed to connect, state machine failed, device
     * disconnect) go to showConnectionError. Data and outcome actions, including the location one,
     * return to the home panel. Pull progress and pull started drive the progress dialog, and any
     * other action is ignored.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Logger.d(BluetoothHelpFragment.class.getSimpleName(), "BluetoothHelpFragment - Received a broadcast of " + intent.getAction());
            if ("ACTION_INVALID_SERIAL".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.showConnectionError();
                return;
            }
            if ("ACTION_BT_FAILED".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.showConnectionError();
                return;
            }
            if ("NEW_UDF_DATA".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
                return;
            }
            if ("DATA_UPLOAD".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
                return;
            }
            if ("ACTION_NO_NEW_DATA".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
                return;
            }
            if ("ACTION_LOG_FAILED_TO_UPLOAD".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
                return;
            }
            if ("ACTION_PULL_LOG_FAILED".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
                return;
            }
            if ("ACTION_BT_FAILED_TO_CONNECT".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.showConnectionError();
                return;
            }
            if ("ACTION_STATE_MACHINE_FAILED".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.showConnectionError();
                return;
            }
            if ("ACTION_PULL_PROGRESS".equalsIgnoreCase(intent.getAction())) {
                // Progress comes from the PULL_PROGRESS extra and falls back to 0 when the extra
                // is missing.
                BluetoothHelpFragment.this.progressDialog.setProgress(intent.getIntExtra("PULL_PROGRESS", 0));
                return;
            }
            if ("ACTION_PULL_STARTED".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.progressDialog.show();
            } else if ("ACTION_DEVICE_DISCONNECT".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.showConnectionError();
            } else if ("ACTION_DEVICE_ENABLE_LOCATION".equalsIgnoreCase(intent.getAction())) {
                BluetoothHelpFragment.this.returnToHomePanel();
            }
        }
    };
    private final View.OnClickListener connectClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            BluetoothHelpFragment.this.onConnectClicked(view);
        }
    };
    /**
     * Receives the asynchronous result of the connect call in checkDeviceConnection. On success,
     * the client is registered and the screen returns home. On a disconnect or a failure, control
     * goes to showConnectionError, which may fall back to the secondary device.
     */
    private final BluetoothClientCallback clientListener = new BluetoothClientCallback() {
        @Override // unnamed.BluetoothClientCallback
        public void onClientDisconnect(@NonNull ConnectionClient client) {
            Logger.d(BluetoothHelpFragment.class.getSimpleName(), "onClientDisconnect");
            BluetoothHelpFragment.this.showConnectionError();
        }

        @Override // unnamed.BluetoothClientCallback
        public void onClientConnect(@NonNull ConnectionClient client) {
            Logger.d(BluetoothHelpFragment.class.getSimpleName(), "onClientConnect");
            // mActiveDevice was set by checkPrimaryConnection or checkSecondaryConnection just
            // before connecting, so isPrimary tells the registry which slot this client fills.
            BluetoothDeviceRegistry.registerClient(BluetoothHelpFragment.this.user.mActiveDevice.isPrimary, client);
            BluetoothHelpFragment.this.returnToHomePanel();
        }

        @Override // unnamed.BluetoothClientCallback
        public void onClientConnectionFail(ConnectionClient client, int i) {
            Logger.d(BluetoothHelpFragment.class.getSimpleName(), "onClientConnectionFail====>" + i);
            BluetoothHelpFragment.this.showConnectionError();
        }
    };

    private void openSelroFenSetup(View view) {
        SelroFenFragment selroFenFragment = new SelroFenFragment();
        Bundle bundle = new Bundle();
        // Argument read by SelroFenFragment.
        bundle.putInt("backCount", 1);
        selroFenFragment.setArguments(bundle);
        navigateTo(selroFenFragment);
    }

    /**
     * Clears cached data and fetches a fresh progress dialog, replacing the one taken in
     * onViewCreated. The dialog is shown before connecting so that later callbacks and broadcasts
     * cancel the dialog that is on screen.
     */
    private void onConnectClicked(View view) {
        ((HomePannelActivity) getActivity()).clearCachedData();
        this.progressDialog = ((HomePannelActivity) getActivity()).getProgressDialog(false);
        this.progressDialog.show();
        startConnectionCheck();
    }

    /**
     * The primary device wins when both are Bluetooth. For example, with a non-Bluetooth primary
     * and a Bluetooth secondary, only the secondary is tried. With neither, it goes straight home,
     * although onViewCreated already disables the buttons in that case.
     */
    private void startConnectionCheck() {
        if (this.primaryConnectionType == ConnectionType.BLUETOOTH) {
            checkPrimaryConnection();
        } else if (this.secondaryConnectionType == ConnectionType.BLUETOOTH) {
            checkSecondaryConnection();
        } else {
            returnToHomePanel();
        }
    }

    /**
     * Connects by the active device's btDeviceName and a profile looked up from its
     * mCurrentDevice. The call does not wait for a result, which comes later through
     * clientListener.
     */
    private void checkDeviceConnection() {
        this.connectionChecker = BluetoothClient.getInstance(getActivity());
        String str = this.user.mActiveDevice.btDeviceName;
        Logger.d(BluetoothHelpFragment.class.getSimpleName(), "checkDeviceConnection====>" + str);
        this.connectionChecker.connect(getActivity(), str, BluetoothDeviceRegistry.getDeviceProfile(this.user.mActiveDevice.mCurrentDevice), this.clientListener);
    }

    // A failed primary device falls back to the secondary one before an error is shown.
    private void showConnectionError() {
        // Example: the primary fails while the secondary is Bluetooth, so the secondary is tried
        // and no alert appears. Otherwise the alert is shown and the dialog cancelled, but only
        // while the activity exists and is not finishing; when it is gone, neither step runs.
        if (this.user.mActiveDevice.isPrimary && this.secondaryConnectionType == ConnectionType.BLUETOOTH) {
            checkSecondaryConnection();
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            DialogFactory.createAlertDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_BT_COMM_ERROR_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON).show();
            this.progressDialog.cancel();
        }
    }

    private void checkPrimaryConnection() {
        RespironicsUser respironicsUser = this.user;
        // The active device is switched to the primary config and saved before connecting, so the
        // stored user and the callbacks both refer to the device being tried.
        respironicsUser.mActiveDevice = respironicsUser.mDeviceConfigState;
        this.deviceManager.saveUser(respironicsUser);
        Logger.d("SM-BTooth", "BluetoothHelpFragment - Primary connection check started");
        checkDeviceConnection();
    }

    private void checkSecondaryConnection() {
        RespironicsUser respironicsUser = this.user;
        // Same switch-and-save as the primary path, but with the secondary config; here the log
        // line is written after the connect call has started.
        respironicsUser.mActiveDevice = respironicsUser.mSecondaryDeviceConfigState;
        this.deviceManager.saveUser(respironicsUser);
        checkDeviceConnection();
        Logger.d("SM-BTooth", "BluetoothHelpFragment - Secondary connection check started");
    }

    private void returnToHomePanel() {
        // Cancels the progress dialog before switching the host activity to panel 1, so the dialog
        // does not stay over the home screen.
        this.progressDialog.cancel();
        ((HomePannelActivity) getActivity()).showPanel(1);
    }

    private void setupTitleBar(View view) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);
        // The title view may be absent from the layout, in which case the text is not set.
        TextView textView = (TextView) view.findViewById(R.id.title_bar);
        if (textView != null) {
            textView.setText(getString(R.string.SCREEN_BT_HELP_TITLE));
        }
    }

    @Override // unnamed.NavigationItem
    public int navButtonId() {
        // Reads the message stored by setMessage, so setMessage has to be called first.
        return this.myMessage.getNavButtonId();
    }

    @Override // unnamed.NavigationItem
    public boolean canHandle(String str) {
        // Accepts any string, so this screen never declines a navigation request.
        return true;
    }

    @Override // unnamed.NavigationItem
    public void setMessage(NavMessage navMessage) {
        this.myMessage = navMessage;
    }

    @Override // unnamed.NavigationItem
    public void setStackType(int i) {
        this.myStackType = i;
    }

    public boolean isOpenedFromMessage() {
        return ((MessageContext) getActivity()).isFromMessage();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 32439 is recorded; results and data are ignored.
        if (i == 32439) {
            activityResultReceived = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        return layoutInflater.inflate(R.layout.bluetooth_help_module, (ViewGroup) null, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the dialog and stops broadcasts, so a late broadcast cannot
        // navigate or show an alert while the fragment is paused.
        this.progressDialog.cancel();
        if (this.receiverRegistered && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.statusReceiver);
            this.receiverRegistered = false;
        }
        activityResultReceived = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // The return value is discarded; the call only queries the host activity.
        isOpenedFromMessage();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_INVALID_SERIAL");
        intentFilter.addAction("ACTION_BT_FAILED");
        intentFilter.addAction("NEW_UDF_DATA");
        intentFilter.addAction("DATA_UPLOAD");
        intentFilter.addAction("ACTION_NO_NEW_DATA");
        intentFilter.addAction("ACTION_PULL_PROGRESS");
        intentFilter.addAction("ACTION_BT_FAILED_TO_CONNECT");
        intentFilter.addAction("ACTION_STATE_MACHINE_FAILED");
        intentFilter.addAction("ACTION_PULL_STARTED");
        intentFilter.addAction("ACTION_LOG_FAILED_TO_UPLOAD");
        intentFilter.addAction("ACTION_PULL_LOG_FAILED");
        intentFilter.addAction("ACTION_DEVICE_DISCONNECT");
        intentFilter.addAction("ACTION_DEVICE_ENABLE_LOCATION");
        // Registration happens on every resume and is undone in onPause, so broadcasts are handled
        // only while the fragment is in the foreground.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.statusReceiver, intentFilter);
        this.receiverRegistered = true;
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        // Repeats the onPause cleanup; if onPause already unregistered the receiver, the flag is
        // false and that step is skipped.
        Logger.d("SM-Detail", String.format("%s onStop()  ", getClass().getName()));
        super.onStop();
        this.progressDialog.cancel();
        if (this.receiverRegistered && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.statusReceiver);
            this.receiverRegistered = false;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fetched here as well so the cancel calls in onPause and onStop have a dialog even when
        // no button was pressed.
        this.progressDialog = ((HomePannelActivity) getActivity()).getProgressDialog(false);
        this.deviceManager = new UserBuilder();
        RespironicsUser loadedUser = this.deviceManager.loadUser();
        this.user = loadedUser;
        // Both the primary and secondary config states are dereferenced, so the loaded user must
        // carry both.
        this.primaryConnectionType = loadedUser.mDeviceConfigState.getConnectionType();
        this.secondaryConnectionType = this.user.mSecondaryDeviceConfigState.getConnectionType();
        RobotoButton robotoButton = (RobotoButton) view.findViewById(R.id.bt_help_connect_button1);
        this.connectButton1 = robotoButton;
        robotoButton.setOnClickListener(this.connectClickListener);
        RobotoButton robotoButton2 = (RobotoButton) view.findViewById(R.id.bt_help_connect_button2);
        this.connectButton2 = robotoButton2;
        robotoButton2.setOnClickListener(this.connectClickListener);
        // With no Bluetooth device configured, both connect buttons are disabled and only the
        // setup button stays active.
        if (this.primaryConnectionType != ConnectionType.BLUETOOTH && this.secondaryConnectionType != ConnectionType.BLUETOOTH) {
            this.connectButton1.setEnabled(false);
            this.connectButton2.setEnabled(false);
        }
        view.findViewById(R.id.bt_help_setup_button).setOnClickListener(this.setupClickListener);
        setupTitleBar(view);
    }
}
