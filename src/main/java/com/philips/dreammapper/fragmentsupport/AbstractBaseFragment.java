/*
 * Base fragment that gives screens navigation through the host activity, a banner asking for a
 * missing primary device or mask, runtime permission prompts, camera checks, and tracking of
 * dialogs. Every navigation casts the host to NavigationHost and calls navigateFragmentTo with 1.
 * doesAppHavePermission stores a PermissionCallback and shows an explanation or a settings dialog.
 * showSystemPermissionAccessDialog records in shared preferences that a permission was requested,
 * then asks the system. onRequestPermissionsResult switches Bluetooth on where it applies and
 * reports to the stored callback. Dialogs passed to showDialog go into openDialogs, which onCreate
 * creates and which is cancelled and emptied in onStart, onPause and onDestroyView.
 */
package com.philips.dreammapper.fragmentsupport;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.philips.dreammapper.fragment.settings.ChangeDeviceSerialNumberFragment;
import com.philips.dreammapper.fragment.settings.MaskTypeFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragmentHost;
import unnamed.BluetoothAdapterState;
import unnamed.DialogFactory;
import unnamed.Logger;
import unnamed.NavMessage;
import unnamed.NavigationHost;
import unnamed.PermissionCallback;
import unnamed.UserBuilder;
import unnamed.UserValidator;

public abstract class AbstractBaseFragment extends Fragment implements BaseFragmentHost{
    private static final String TAG = "AbstractBaseFragment";
    /**
     * Holds the callback from the most recent doesAppHavePermission call;
     * onRequestPermissionsResult reports to it, so a later call replaces the earlier listener.
     */
    private PermissionCallback iPermissionCallback;
    public int myStackType;
    /**
     * Must be non-null before swapWithCurrentFragment, which copies its payload.
     */
    public NavMessage myMessage;
    protected RespironicsUser respironicsUser;
    /**
     * Set by setupMessagingBanner and cleared by hideMessagingBanner.
     */
    private View lytNotification;
    /**
     * Null until onCreate; showDialog skips tracking while it is null, but removeOpenDialogs
     * expects it to exist.
     */
    protected List<Dialog> openDialogs;

    /**
     * Both overloads hand the fragment to the host's navigateFragmentTo with 1.
     */
    protected void navigateTo(AbstractBaseFragment fragment) {
        NavigationHost navHost = (NavigationHost) getActivity();
        navHost.navigateFragmentTo(1, fragment);
    }

    protected void navigateTo(AbstractBaseListFragment fragment) {
        NavigationHost navHost = (NavigationHost) getActivity();
        navHost.navigateFragmentTo(1, fragment);
    }


    private void handleClickAddDsnMask() {
        // Rebuilds the user at click time, so the target reflects the current state, not the state
        // when the banner was set up.
        RespironicsUser respironicsUser = new UserBuilder().build();
        // A missing primary device takes precedence over a missing mask. When both are present,
        // the click does nothing.
        if (!UserValidator.hasPrimaryDevice(respironicsUser)) {
            AppUtils.dsnPromptPending = true;
            ChangeDeviceSerialNumberFragment changeDSNFragment = new ChangeDeviceSerialNumberFragment();
            Bundle bDevice = new Bundle();
            bDevice.putBoolean("add_primary_dsn", true);
            bDevice.putString("Device", getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
            changeDSNFragment.setArguments(bDevice);

            navigateTo(changeDSNFragment);
        } else if (!UserValidator.hasMaskSelected(respironicsUser)) {

            MaskTypeFragment maskTypeFragment = new MaskTypeFragment();

            navigateTo(maskTypeFragment);
        }
    }

    /**
     * Needs a view that contains lyt_notification_add_dsn; with a null view or no host activity,
     * the banner is left as it is.
     */
    protected void setupMessagingBanner(View view) {
        if ((view != null) && (getActivity() != null)) {
            lytNotification = view.findViewById(R.id.lyt_notification_add_dsn);
            respironicsUser = new UserBuilder().build();

            Logger.debug(TAG, "PRIMARY DEVICE ASSIGNED : " + UserValidator.hasPrimaryDevice(respironicsUser) +
                    "\t" +
                    "MASK SELECTED : " + UserValidator.hasMaskSelected(respironicsUser));

            // findViewById on a view returns the view itself when the id matches, so the click
            // handler goes on the banner container.
            lytNotification.findViewById(R.id.lyt_notification_add_dsn).setOnClickListener((View v) ->
                    handleClickAddDsnMask()
            );

            // Three cases: no primary device gives the orange serial-number prompt, no mask gives
            // the blue mask prompt and marks the notification as shown, and both present hides the
            // banner.
            if (UserValidator.hasPrimaryDevice(respironicsUser) == false) {

                TextView titleText = view.findViewById(R.id.title_message_view);
                titleText.setText(getString(R.string.TITLE_DSN_REQUIRED));
                TextView descText = view.findViewById(R.id.desc_message_view);
                descText.setText(getString(R.string.DESC_DSN_REQUIRED));
                ImageView warningImage = view.findViewById(R.id.img_warning_message_view);
                warningImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_orange));
                lytNotification.setVisibility(View.VISIBLE);

            } else if (!UserValidator.hasMaskSelected(respironicsUser)) {
                UserValidator.setNotificationShown(true);
                TextView titleText = view.findViewById(R.id.title_message_view);
                titleText.setText(getString(R.string.TITLE_MASK_REQUIRED));
                TextView descText = view.findViewById(R.id.desc_message_view);
                descText.setText(getString(R.string.DESC_MASK_REQUIRED));
                ImageView warningImage = view.findViewById(R.id.img_warning_message_view);
                warningImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_blue));
                lytNotification.setVisibility(View.VISIBLE);
            } else {
                hideMessagingBanner();
            }
        }
    }

    protected void hideMessagingBanner() {
        // Acts only on a visible banner, then drops the reference, so further calls do nothing
        // until setupMessagingBanner runs again.
        if ((lytNotification != null) && (lytNotification.getVisibility() == View.VISIBLE)) {
            lytNotification.setVisibility(View.GONE);
            lytNotification = null;
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it shows a dialog and
     * returns false, and the result later arrives through the stored callback. The preference flag
     * checked below is keyed by the permission string and is written in
     * showSystemPermissionAccessDialog.
     */
    protected boolean doesAppHavePermission(PermissionCallback iPermissionCallback, String arraysOfPermissions, int requestCode) {
        this.iPermissionCallback = iPermissionCallback;
        if ((ContextCompat.checkSelfPermission(getActivity(), arraysOfPermissions))
                != PackageManager.PERMISSION_GRANTED) {

            // When the system says a rationale should be shown, or says none after the prompt was
            // asked for (denied for good), the user is pointed to app settings; otherwise an
            // explanation is shown before the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), arraysOfPermissions) || getActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean(arraysOfPermissions, false)) {
                informUserToGrantPermissionFromSettings(requestCode);
            } else {
                informUserWhyPermissionIsRequired(arraysOfPermissions, requestCode);
            }

            return false;
        }

        return true;
    }

    private void informUserWhyPermissionIsRequired(final String permissions, final int requestCode) {
        String message = "";
        // Request code 100 selects the camera text, and any other code the location text; for
        // example, 101 shows the location explanation.
        if (requestCode == 100)
            message = getString(R.string.ALERT_CAMERA_PERMISSION_FIRST_MESSAGE_ANDROID);
        else
            message = getString(R.string.ALERT_LOCATION_PERMISSION_FIRST_MESSAGE_ANDROID);
        View.OnClickListener ok = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSystemPermissionAccessDialog(permissions, requestCode);
            }
        };
        // Cancel only closes the dialog, so the stored callback is never told of the refusal.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        Dialog permissionDeniedDialog = DialogFactory.createTwoButtonTextDialog(getActivity(), -1, message, R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON, -1, ok, cancel, true);
        permissionDeniedDialog.show();
    }

    /**
     * Used when the system prompt is of no further use; OK opens the app's settings page.
     */
    private void informUserToGrantPermissionFromSettings(final int requestCode) {
        String message = "";
        if (requestCode == 100)
            message = getString(R.string.ALERT_CAMERA_PERMISSION_SECOND_MESSAGE_ANDROID);
        else
            message = getString(R.string.ALERT_LOCATION_PERMISSION_SECOND_MESSAGE_ANDROID);

        View.OnClickListener ok = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openAppSettings(getActivity());
            }
        };
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        Dialog permissionDeniedDialog = DialogFactory.createTwoButtonTextDialog(getActivity(), -1, message, R.drawable.icon_launcher,
                R.string.SCREEN_SETTINGS_TITLE, R.string.ALERT_CANCEL_BUTTON, ok, cancel, true);
        permissionDeniedDialog.show();
    }

    /**
     * Skips the grant check and always asks for the camera permission with request code 100 after
     * the explanation.
     */
    protected void showCameraPermissionInformation() {
        final String permission = Manifest.permission.CAMERA;
        View.OnClickListener ok = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSystemPermissionAccessDialog(permission, 100);
            }
        };
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        Dialog permissionDeniedDialog = DialogFactory.createTwoButtonTextDialog(getActivity(), -1, getString(R.string.ALERT_CAMERA_PERMISSION_FIRST_MESSAGE_ANDROID), R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON, R.string.ALERT_CANCEL_BUTTON, ok, cancel, true);
        permissionDeniedDialog.show();
    }

    protected boolean checkBluetoothPermissionGranted(){
        // True only when the list of refused permissions is empty.
        return isPermissionGiven(getCoarseLocationPermission()).size() == 0;
    }

    private String[] getCoarseLocationPermission() {

            // On Android 12 (API S) and later, Bluetooth scan and connect are needed as well as
            // fine location; earlier versions need only fine location.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                    } : new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION
                    };
    }

    protected ArrayList<String> checkForBluetoothPermissions() {
        return isPermissionGiven(getCoarseLocationPermission());
    }

    /**
     * Returns the permissions that are not granted, in input order, or an empty list when all are
     * granted.
     */
    private ArrayList<String> isPermissionGiven(String[] permissionsToCheck) {
        ArrayList<String> refusedPermissions = new ArrayList<>();
        for (String s : permissionsToCheck) {
            if (ContextCompat.checkSelfPermission(getActivity(), s) !=
                    PackageManager.PERMISSION_GRANTED) {
                refusedPermissions.add(s);
            }
        }
        return refusedPermissions;
    }

    protected void cameraNotSupported(){
        // A dialog with an error title and only an OK button; no click handlers are passed.
        Dialog cameraNotSupportedDialog = DialogFactory.createTwoButtonDialog(getActivity(), R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_CAMARA_NOT_SUPPORTED_MESSAGE_ANDROID, R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON, -1, null, null,true);
        cameraNotSupportedDialog.show();

    }

    protected boolean checkForBackCamera(){
        boolean locCheckForBackCamera = false;
        // Stops at the first back-facing camera. With zero cameras the loop never runs and the
        // result is false.
        int count = Camera.getNumberOfCameras();
        for(int i=0; i<count; i++){
            CameraInfo camInfo = new CameraInfo();
            Camera.getCameraInfo(i, camInfo);
            if(camInfo.facing == CameraInfo.CAMERA_FACING_BACK){
                locCheckForBackCamera = true;
                break;
            }else {
                locCheckForBackCamera = false;
            }
        }
        return locCheckForBackCamera;
    }

    protected void swapWithCurrentFragment(AbstractBaseFragment fragment){
        // The target gets a new NavMessage carrying this fragment's payload and stack type 2.
        NavMessage msg = new NavMessage();
        msg.setPayload(myMessage.getPayload());

        fragment.myMessage = msg;
        fragment.setStackType(2);

        NavigationHost navHost = (NavigationHost) getActivity();
        navHost.navigateFragmentTo(1, fragment);
    }

    protected void navigateToParentActivity() {
        // Any host other than HomePannelActivity is cast to FirstNightActivity, and a different
        // host would throw ClassCastException.
        if (getActivity() instanceof HomePannelActivity) {
            ((HomePannelActivity) getActivity()).navigateToPanel(1);
        } else {
            ((FirstNightActivity) getActivity()).findFragment(1);
        }

    }

    protected ProgressDialog getProgressDialog(boolean isCancel, Context context){

        ProgressDialog progressDialog;
        // Uses the same transparent style as the progress dialog in WiFiStatusFragment; the caller
        // decides whether it can be cancelled.
        progressDialog = new ProgressDialog(context, R.style.TransparentDialog_active);
        progressDialog.setCancelable(isCancel);

        return progressDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms,
                                           @NonNull int[] grantResults) {

        // Only request codes 100 and 101 are handled; results for any other code are ignored.
        switch (requestCode) {
            case 100: {

                // Only the first result is checked, because code 100 requests come one permission
                // at a time from showSystemPermissionAccessDialog.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Bluetooth is switched on, unless the grant is for the camera, before the
                    // callback learns of the grant.
                    if ((perms.length > 0) && !Manifest.permission.CAMERA.equals(perms[0])) {
                        new BluetoothAdapterState(getActivity()).enable();
                    }
                    if (iPermissionCallback != null) {
                        iPermissionCallback.onGranted();
                    }
                } else {
                    if (iPermissionCallback != null) {
                        iPermissionCallback.onDenied();
                    }
                }
                return;
            }
            // onGranted fires only when the count reaches the number of results, which means every
            // entry is granted. onDenied fires once for each denied entry. For example, [granted,
            // denied, granted] gives a count of 2 out of 3, so onGranted is never called and
            // onDenied is called once.
            case 101: {
                if ((grantResults.length > 0)) {
                    int grantedPermCount = 0;
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            grantedPermCount++;
                            if (grantedPermCount == grantResults.length) {
                                new BluetoothAdapterState(getActivity()).enable();
                                if (iPermissionCallback != null) {
                                    iPermissionCallback.onGranted();
                                }
                            }
                        } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                            if (iPermissionCallback != null) {
                                iPermissionCallback.onDenied();
                            }
                        }
                    }
                }

            }
        }
    }

    protected void showSystemPermissionAccessDialog(final String permission, final int requestCode) {
        // The flag is written before the request, so the next doesAppHavePermission call for this
        // permission takes the settings route if it is still not granted.
        getActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        getActivity().requestPermissions(new String[]{permission}, requestCode);
    }

    public void showDialog(Dialog dialog) {
        // add dialogs
        if ((openDialogs != null) && (getActivity() != null)) {
            openDialogs.add(dialog);
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that showDialog and the lifecycle cleanup have a list to work with.
        openDialogs = new ArrayList<>();
    }

    @Override
    public void onStart() {
        // Leftover dialogs are cancelled before the fragment becomes visible again.
        removeOpenDialogs();
        super.onStart();
    }

    @Override
    public void onPause() {
        removeOpenDialogs();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        removeOpenDialogs();
        super.onDestroyView();
    }

    private void removeOpenDialogs() {
        // cancel dialogs
        Iterator<Dialog> iterator = openDialogs.iterator();
        // Removing through the iterator empties the list while it is walked, without
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            Dialog dialog = iterator.next();
            dialog.cancel();
            iterator.remove();
        }
    }

    protected Dialog unexpectedHttpError(int code, boolean show, boolean handlePause) {
        Dialog unexpectedHttpErrorDialog = null;

        // Codes 408 and 0 get a simple alert; any other code, for example 500, gets a two-button
        // text dialog. Both use the same generic message.
        if (code != 408 && code != 0) {
            String message = getString(R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE);
            unexpectedHttpErrorDialog = DialogFactory.createTwoButtonTextDialog(getActivity(), R.string.ALERT_ERROR_TITLE,
                    message, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, -1, null, null, true);
        } else {
            unexpectedHttpErrorDialog = DialogFactory.createSimpleAlert(getActivity(), R.string.ALERT_ERROR_TITLE,
                    R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE, R.string.ALERT_OK_BUTTON);
        }

        // Tracked dialogs are cancelled on the next onPause or onDestroyView. With show set to
        // false, the dialog is returned unshown for the caller to display.
        if (handlePause) {
            openDialogs.add(unexpectedHttpErrorDialog);
        }

        if ((unexpectedHttpErrorDialog != null) && (show)) {
            unexpectedHttpErrorDialog.show();
        }

        return unexpectedHttpErrorDialog;
    }
    protected void showHeader(@NonNull View root, boolean show) {
        // Toggles the header between VISIBLE and GONE, so a hidden header takes no space in the
        // layout.
        root.findViewById(R.id.lyt_header_screen).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty default: calling it has no effect unless a subclass overrides it.
     */
    public void onBackPressed() {
    }
} // END OF CLASS
