/*
 * Lets the user view or change the serial number of the primary or secondary therapy device,
 * chosen by the "Device" argument. onViewCreated loads the stored user, sets up the title-bar save
 * button, fills the fields and creates the presenter. The text watcher keeps the save button and
 * editedSerialNumber in step with the input, and the scan button fills the input from the barcode
 * scanner activity. Saving passes both serial numbers to the presenter, which is built with this
 * fragment as its view. saveSerialNumber starts a connection task whose handler blanks the device
 * pairing and returns to menu tab 1.
 */
package com.philips.dreammapper.fragment.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.philips.dreammapper.barcodescanner.BarcodeScanner;
import com.philips.dreammapper.fragment.coaching.ModalWebViewFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import unnamed.AppTitleHost;
import unnamed.AppUtils;
import unnamed.ConnectionRequest;
import unnamed.ConnectionSettings;
import unnamed.ConnectionTask;
import unnamed.DialogFactory;
import unnamed.NavMessage;
import unnamed.NavigationItem;
import unnamed.PermissionCallback;
import unnamed.SerialNumberPresenter;
import unnamed.SerialNumberView;
import unnamed.UrlProvider;
import unnamed.UserBuilder;

public class ChangeDeviceSerialNumberFragment extends SettingsMenuFragment implements NavigationItem,
        SerialNumberView {


    private EditText serialNumberInput;
    private TextView serialNumberValue;
    private TextView selroFenNote;
    private TextView scanButton;
    private TextView saveButton;
    private TextInputLayout serialNumberLayout;

    private String deviceLabel;
    private RespironicsUser user;
    private SerialNumberPresenter serialPresenter;
    /**
     * Serial number stored for the edited device when the fields were filled, or empty when none
     * was stored; compared with editedSerialNumber in hasSerialChanged.
     */
    private String originalSerialNumber;
    /**
     * Last text seen by the watcher, or the stored primary serial when the input is read-only;
     * null until one of those runs.
     */
    private String editedSerialNumber;
    private ProgressDialog progressDialog;

    /**
     * Matches the barcode scanner's result in onActivityResult.
     */
    private final int scanRequestCode = 1;

    /**
     * Whether the primary device had no serial number when the view was created; copied to
     * AppUtils.serialNumberMissing on save.
     */
    private boolean serialMissing = false;
    private final View.OnClickListener scanClickListener = this::onScanClicked;

    private final TextWatcher serialTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Save is enabled only for non-empty text, so clearing the field greys it out;
            // whitespace-only text still enables it, because trimming happens later in
            // collectSerialNumbers.
            setSaveEnabled(s.length() > 0);

            editedSerialNumber = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not used
        }
    };

    private final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden first, whether or not anything is submitted afterwards.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Nothing is submitted without a loaded user and primary device state.
            if (null == user || null == user.mDeviceConfigState) {
                return;
            }
            String[] serialNumbers = collectSerialNumbers();
            // The presenter gets both numbers: the edited one and the other device's stored one.
            serialPresenter.submitSerialNumbers(serialNumbers[0], serialNumbers[1]);

        }
    };

    // Clears the stored Bluetooth pairing of the changed device and returns to the menu.
    @SuppressLint("HandlerLeak")
    private final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A freshly built user is used here rather than the field, and only the pairing of the
            // device this screen edits is blanked.
            RespironicsUser user = new UserBuilder().build();
            if (isPrimaryDevice()) {
                user.mDeviceConfigState.btDeviceName = "";
                user.mDeviceConfigState.btAddress = "";
            } else {
                user.mSecondaryDeviceConfigState.btDeviceName = "";
                user.mSecondaryDeviceConfigState.btAddress = "";
            }

            ((HomePannelActivity) getActivity()).selectTab(1);
        }
    };

    public ChangeDeviceSerialNumberFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled scans are ignored.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (result == null) {
                // A missing result clears the input; setText then fires the watcher, which
                // disables save.
                result = "";
            }
            serialNumberInput.setText(result);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.device_scan_screen, container, false);
    }

    private void initTitleBar(View v) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);
        TextView titleView = (TextView) v.findViewById(R.id.generic_titlebar_text);
        // The title shows the same "Device" argument that selects primary or secondary handling.
        titleView.setText(getArguments().getString("Device"));
        saveButton = (TextView) v.findViewById(R.id.title_button);
        saveButton.setText(getString(R.string.SCREEEN_GENERIC_SAVE_BUTTON));
        saveButton.setOnClickListener(saveClickListener);
        View separator = v.findViewById(R.id.vertical_seperator);
        separator.setVisibility(View.VISIBLE);
        // Save starts disabled; the text watcher enables it once populateSerialFields puts
        // non-empty text in a field that still has the watcher.
        setSaveEnabled(false);

    }

    @Override
    public void onDestroy() {
        // Detaches the presenter created in onViewCreated before the fragment goes away.
        serialPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        deviceLabel = getArguments().getString("Device");
        user = new UserBuilder().build();
        serialMissing = isSerialNumberMissing(user);
        // initTitleBar must run before populateSerialFields, because filling the input fires the
        // watcher, which calls setSaveEnabled on saveButton.
        initTitleBar(v);
        serialNumberValue = (TextView) v.findViewById(R.id.device_serial_number_value);
        serialNumberInput = (EditText) v.findViewById(R.id.edit_serial_number);
        selroFenNote = (TextView) v.findViewById(R.id.note_therapy_device);
        // The watcher is added before the fields are filled, so the first setText already sets
        // editedSerialNumber and the save state.
        serialNumberInput.addTextChangedListener(serialTextWatcher);
        serialNumberLayout = (TextInputLayout) v.findViewById(R.id.textInputLayout_serial_number);
        scanButton = (TextView) v.findViewById(R.id.scan_serial_number);
        scanButton.setOnClickListener(scanClickListener);
        populateSerialFields();
        // The presenter is created after the fields are filled and is detached in onDestroy.
        serialPresenter = new SerialNumberPresenter(this);


    }

    /**
     * Initializes the displayed serial number to the appropriate device based on the deviceLabel
     * maintained by this instance.
     */
    private void populateSerialFields() {
        // Returns with every field untouched when the user or primary device is missing, even when
        // the secondary device is the one being edited.
        if ((null == user) || (null == user.mDeviceConfigState)
                || (null == user.mDeviceConfigState.mCurrentDevice)) {
            return;
        }

        // initially populate for primary device
        if (deviceLabel.equalsIgnoreCase(getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL))) {
            // Without an HCP the number can be typed or scanned. With one it is shown read-only
            // beside the note, and the watcher is removed, so the setText below neither enables
            // save nor changes editedSerialNumber, which is taken from the stored value instead.
            if (!user.isHcpAvailable ) {
                serialNumberValue.setVisibility(View.INVISIBLE);
                scanButton.setVisibility(View.VISIBLE);
                serialNumberInput.setVisibility(View.VISIBLE);
                serialNumberLayout.setVisibility(View.VISIBLE);
                selroFenNote.setVisibility(View.INVISIBLE);
            } else {
                serialNumberValue.setVisibility(View.VISIBLE);
                scanButton.setVisibility(View.INVISIBLE);
                serialNumberLayout.setVisibility(View.INVISIBLE);
                serialNumberInput.setVisibility(View.INVISIBLE);
                selroFenNote.setVisibility(View.VISIBLE);
                serialNumberInput.removeTextChangedListener(serialTextWatcher);
                editedSerialNumber = user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber;
            }

            serialNumberInput.setText(user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber);
            originalSerialNumber =
                    (user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber != null)
                            ? user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber
                            : "";
            serialNumberValue.setText(user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber);
        } else {
            // The secondary branch changes no visibility and keeps the watcher, so setText sets
            // editedSerialNumber and enables save when the stored number is non-empty.
            String serialNumber =
                    (user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber != null)
                            ? user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber
                            : "";
            originalSerialNumber = serialNumber;
            serialNumberInput.setText(serialNumber);
        }
    }

    private void onScanClicked(View view) {
        requestCameraPermission();
    }

    /**
     * Requests the camera permission and opens the barcode scanner once it is granted.
     */
    private void requestCameraPermission() {
        PermissionCallback callback = createPermissionCallback();
        // 100 is the permission request code passed on. When permission is already held the
        // scanner opens at once; otherwise only the callback's grant path opens it.
        if (doesAppHavePermission(callback, Manifest.permission.CAMERA, 100)) {
            launchBarcodeScanner();
        }
    }

    /**
     * Enables or disables the save button shown in the title bar.
     *
     * @param enabled TRUE to enable the save button, FALSE to disable and grey it out
     */
    private void setSaveEnabled(boolean enabled) {
        // The button stays visible in both states; only its enabled flag and text color change.
        if (enabled) {
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(true);
            saveButton.setTextColor(Color.WHITE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
            saveButton.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.inactive_button_color));

        }
    }

    /**
     * Collects the device serial numbers currently shown in this fragment
     *
     * @return index 0: Primary serial number, index 1: Secondary serial number
     */
    private String[] collectSerialNumbers() {
        // If the label matches neither primary nor secondary, both entries stay null. Example:
        // editing the primary with input " X1 " gives {"X1", stored secondary serial}.
        String[] serialNumbers = new String[2];

        if (deviceLabel.equalsIgnoreCase(
                getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL))) {

            serialNumbers[0] = serialNumberInput.getText().toString().trim();
            serialNumbers[1] = user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber;
        }
        if (deviceLabel.equalsIgnoreCase(
                getString(R.string.SCREEN_THERAPY_DEVICE_SECONDARY_DEVICE_LABEL))) {

            serialNumbers[0] = user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber;
            serialNumbers[1] = serialNumberInput.getText().toString().trim();
        }
        return serialNumbers;
    }

    private PermissionCallback createPermissionCallback() {
        return new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                launchBarcodeScanner();
            }

            @Override
            public void onPermissionDenied() {
            }
        };
    }

    private boolean isPrimaryDevice() {
        // Same case-insensitive label test as collectSerialNumbers, with the string resolved
        // through the activity.
        return deviceLabel.equalsIgnoreCase(
                getActivity().getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
    }


    private boolean isSerialNumberMissing(RespironicsUser user) {
        // Only the primary device is checked. A missing user, state or device returns false, while
        // a null or empty serial returns true.
        if (null != user && null != user.mDeviceConfigState
                && null != user.mDeviceConfigState.mCurrentDevice) {
            return TextUtils.isEmpty(user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber);
        }
        return false;
    }

    /**
     * Used as the No action of the unknown-CPAP dialog, so that button adds no behaviour of its
     * own.
     */
    private static void noOp(View view) {
        // No operation
    }

    private void onUnknownCpapHelpClicked(View view) {
        showModalWebView();
    }

    /**
     * Discarding drops the edit and returns to menu tab 1 without submitting.
     */
    private void onDiscardChangesClicked(View view) {
        ((HomePannelActivity) getActivity()).selectTab(1);
    }

    /**
     * Same checks and submission as the save button, without hiding the keyboard.
     */
    private void onSaveChangesConfirmed(View view) {
        if (null == user || null == user.mDeviceConfigState) {
            return;
        }
        String[] serialNumbers = collectSerialNumbers();
        serialPresenter.submitSerialNumbers(serialNumbers[0], serialNumbers[1]);
    }

    /**
     * Opens the device help page in a modal web view with a new navigation message and stack type
     * 3.
     */
    private void showModalWebView() {
        ModalWebViewFragment modalWebViewFragment = new ModalWebViewFragment();
        NavMessage msg = new NavMessage();
        modalWebViewFragment.setUrl(UrlProvider.getDeviceHelpUrl());
        modalWebViewFragment.myMessage = msg;
        modalWebViewFragment.myStackType = 3;
        navigateTo(modalWebViewFragment);
    }

    private void launchBarcodeScanner() {
        // The scanner opens only if a back camera exists; its result comes back through
        // onActivityResult with scanRequestCode.
        if (checkForBackCamera()) {
            Intent intent = new Intent(getActivity(), BarcodeScanner.class);
            startActivityForResult(intent, scanRequestCode);
        } else {
            cameraNotSupported();
        }
    }

    /**
     * The first listener pairs with the Yes button, as in showUnknownCpapDialog, so Yes submits
     * through onSaveChangesConfirmed and No discards through onDiscardChangesClicked.
     */
    public void showSaveChangesDialog() {
        View.OnClickListener clickListener = this::onDiscardChangesClicked;

        View.OnClickListener noCancelListener = this::onSaveChangesConfirmed;

        Dialog dialog = DialogFactory.createConfirmDialog(getActivity(), -1,
                R.string.ALERT_SAVE_CHANGES_MESSAGE,
                R.drawable.icon_launcher,
                R.string.ALERT_YES_BUTTON,
                R.string.ALERT_NO_BUTTON,
                noCancelListener,
                clickListener, false);

        dialog.show();
    }

    @Override
    public void showInvalidSerialNumberDialog() {
        Dialog dialog = DialogFactory.createAlertDialog(getActivity(),
                R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_INVALID_CPAP_SERIAL_NUMBER_MESSAGE,
                R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON);

        dialog.show();
    }

    @Override
    public void showSameSerialError() {
        Dialog dialog = DialogFactory.createAlertDialog(getActivity(),
                R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_SAME_PRIMARY_SECONDARY_SERIAL_NUMBER_MESSAGE,
                R.drawable.icon_launcher,
                R.string.ALERT_OK_BUTTON);

        dialog.show();
    }

    @Override
    public void saveSerialNumber() {
        boolean isPrimaryDevice = deviceLabel.equalsIgnoreCase(
                getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
        // Remember whether the serial number was missing before this change.
        AppUtils.serialNumberMissing = serialMissing;
        // Only a primary-device change refreshes the current menu.
        if (isPrimaryDevice) {
            ((HomePannelActivity) getActivity()).refreshCurrentMenu();
        }
        // The request asks for an SD connection for the device edited here. resultHandler is
        // passed to the task, and any message it receives blanks that device's pairing and selects
        // tab 1.
        ConnectionRequest request = new ConnectionRequest();
        request.settings = new ConnectionSettings();
        request.connectionType = ConnectionType.SD;
        request.primaryDevice = isPrimaryDevice();
        request.action = ((ConnectionRequest.Action) null).SET_CONNECTION;
        new ConnectionTask(false, getActivity().getApplicationContext(), resultHandler, null).execute(request);
    }

    @Override
    public void handleHttpError(int httpError) {
        unexpectedHttpError(httpError, true, false);
    }

    @Override
    public void showUnknownCpapDialog() {
        final View.OnClickListener noListener = ChangeDeviceSerialNumberFragment::noOp;
        final View.OnClickListener yesListener = this::onUnknownCpapHelpClicked;
        Dialog dialog = DialogFactory.createConfirmDialog(getActivity(),
                R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_UNKNOWN_CPAP_MESSAGE,
                R.drawable.icon_launcher,
                R.string.ALERT_YES_BUTTON,
                R.string.ALERT_NO_BUTTON,
                yesListener,
                noListener,
                false);

        dialog.show();
    }

    @Override
    public void showProgressDialog() {
        // Each call replaces the field, so hideProgressDialog dismisses only the most recent
        // dialog.
        progressDialog = getProgressDialog(false, getActivity());
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveSuccess() {
        ((HomePannelActivity) getActivity()).clearCachedData();
    }

    @Override
    public boolean handleUrl(String url) {
        return false;
    }

    @Override
    public int navButtonId() {
        return myMessage.getNavButtonId();
    }

    @Override
    public void setMessage(NavMessage msg) {
        myMessage = msg;
    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    public void showAbsoluteServerDialog() {
        // Shown only while the activity is attached and not finishing, since showing a dialog on a
        // finishing activity's window can fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomePannelActivity) getActivity()).showObsoleteAppDialog();
        }
    }

    /**
     * Returns true if a saved serial number exists and the serial number entered on this page
     * differs from it.
     */
    public boolean hasSerialChanged() {
        // The comparison ignores case. With original "AB12", edited "ab12" is unchanged and "AB13"
        // is changed. An empty or null original is never changed, and a null edited value against
        // a non-empty original counts as changed.
        return !TextUtils.isEmpty(originalSerialNumber) && !originalSerialNumber.equalsIgnoreCase(
                editedSerialNumber);
    }
}
