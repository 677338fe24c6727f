/*
 * Base for settings screens that run the Wi-Fi setup flow with the device and report its outcome
 * in dialogs. showBluetoothSetupProgress shows both progress dialogs, keeps the Bluetooth dialog
 * as the presenter and, shortly afterwards, sends it the message if it is still showing.
 * handleUserResult starts the Wi-Fi connection task when isHcpAvailable is set and then shows the
 * success dialog. The success and error dialogs both return to the sleep screen through
 * navigateHome, which needs the host to be a HomePannelActivity.
 */
package com.philips.dreammapper.fragmentsupport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.philips.dreammapper.controls.BluetoothProgressDialog;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils;
import unnamed.BluetoothProgressCallback;
import unnamed.DeviceConfig;
import unnamed.DialogFactory;
import unnamed.TaskParams;
import unnamed.WifiSetupParams;
import unnamed.WifiSetupTask;

public abstract class SettingsMenuFragment extends AbstractBaseFragment {

    /**
     * Set in showBluetoothSetupProgress; the delayed check sends its message here, so that method
     * must run before the check fires.
     */
    private BluetoothProgressCallback presenter;

    private void showWifiSuccessDialog()
    {
        View.OnClickListener clsListener = v -> navigateHome();
        Dialog successDialog = DialogFactory.createDialogWithListener(getActivity(),
                -1,
                R.string.ALERT_WIFI_STATUS_RESULT_SUCCESS,
                R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON,
                -1,
                clsListener, false);
        showDialog(successDialog);
    }

    private void connectWifi(ProgressDialog progressDialog) {
        WifiSetupParams params = new WifiSetupParams();
        params.config = new DeviceConfig();
        params.connectionType = ConnectionType.WIFI;
        params.command = WifiSetupParams.Command.SET_CONNECTION;
        params.showProgress = true;
        // The task gets the caller's progress dialog; the command and connection type are fixed,
        // with a new DeviceConfig.
        WifiSetupTask task = new WifiSetupTask(false, getActivity(), null, progressDialog);
        task.execute(new TaskParams[]{params});
    }

    private void scheduleDialogCheck(final String message, final BluetoothProgressDialog progressDialog){
        // Posted 5 ms later on the calling thread's looper; the message is sent only if the
        // Bluetooth dialog is still visible by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progressDialog.getDialog() != null && progressDialog.getDialog().isShowing())
                    presenter.showMessage(message);
            }
        }, 5);
    }

    public void dismissDialogsDelayed(final BluetoothProgressDialog bluetoothDialog, final ProgressDialog progressDialog)
    {
        // Timer runs the task on its own thread after 500 ms; cancelling in finally ends that
        // thread even if a dismiss throws.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // dismissAllowingStateLoss lets the dismissal go through even after the
                    // activity state was saved.
                    if(bluetoothDialog != null && bluetoothDialog.getDialog() != null)
                        bluetoothDialog.dismissAllowingStateLoss();
                    if (progressDialog != null) progressDialog.dismiss();
                } finally {
                    timer.cancel();
                }
            }
        };

        timer.schedule(task, 500);
    }

    public void showErrorDialog(int messageId)
    {
        View.OnClickListener cls = v -> navigateHome();
        Dialog errorDialog = DialogFactory.
                createOkDialog(getActivity(),
                        -1,
                        messageId,
                        R.drawable.icon_launcher,
                        R.string.ALERT_OK_BUTTON,
                        cls);
        showDialog(errorDialog);
    }

    public void navigateHome()
    {
        AppUtils.wifiFlag = true;
        AppUtils.wifiFlag = false;
        ((HomePannelActivity) getActivity()).showSleepFromMenu();
    }

    public void handleUserResult(ProgressDialog progressDialog, RespironicsUser user) {
        // The success dialog is shown whether or not the connection task was started.
        if (user.isHcpAvailable) {
            connectWifi(progressDialog);
        }
        showWifiSuccessDialog();
    }

    public void showBluetoothSetupProgress(String message,BluetoothProgressDialog bluetoothDialog, ProgressDialog progressDialog) {
        bluetoothDialog.show(getActivity().getSupportFragmentManager(), "BluetoothSetupProgress");
        progressDialog.show();
        this.presenter = bluetoothDialog;
        scheduleDialogCheck(message,bluetoothDialog);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        setHasOptionsMenu(true);
        super.onResume();
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // The argument is ignored, so the options menu is always turned on, as onResume also
        // requests.
        super.setHasOptionsMenu(true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // The argument is ignored, so the menu is always kept hidden.
        super.setMenuVisibility(false);
    }
}
