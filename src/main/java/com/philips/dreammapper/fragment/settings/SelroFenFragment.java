/*
 * Shows the serial numbers, model names and connection toggles for a user's primary and secondary
 * therapy devices, and sends taps to the serial-number, Wi-Fi and Bluetooth setup screens.
 * onCreateView loads the user from a UserBuilder and binds the views. The three click listeners
 * share that user: they flag the device as primary or secondary, make it the active device, save
 * the user and navigate. onBackPressed reloads the user and refreshes the toggles, the serial and
 * model text, and the secondary labels. Those labels stay dimmed and unclickable until
 * UserValidator accepts the user.
 */
package com.philips.dreammapper.fragment.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.philips.dreammapper.controls.RobotoToggleButton;
import com.philips.dreammapper.fragment.dataconnection.BluetoothSetupFragment;
import com.philips.dreammapper.fragment.wifi.WiFiIntroductionFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsDevice;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import unnamed.ConnectionRequest;
import unnamed.ConnectionTask;
import unnamed.DeviceConfig;
import unnamed.NavMessage;
import unnamed.TitleHost;
import unnamed.UserBuilder;
import unnamed.UserValidator;

public class SelroFenFragment extends SettingsMenuFragment {

    private TextView primarySerialText;
    private TextView secondarySerialText;
    private TextView primaryModelText;
    private TextView secondaryModelText;
    private TextView secondaryLabel;
    private TextView secondaryModelLabel;
    private TextView secondarySerialLabel;
    private TextView secondaryArrow;
    /**
     * Built in onCreateView and rebuilt in onBackPressed; the toggle listener reads and changes it
     * and then saves it through userStore.
     */
    private RespironicsUser user;
    /**
     * The store used to build and save the user in onCreateView and in the toggle listener.
     */
    private UserBuilder userStore;
    private RelativeLayout secondarySerialLayout;
    private RobotoToggleButton primaryToggle;
    private RobotoToggleButton secondaryToggle;


    /**
     * Both serial rows share this listener, and the row id chooses which device label is passed
     * under "Device".
     */
    private final View.OnClickListener serialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NavMessage targetMessage = new NavMessage();
            ChangeDeviceSerialNumberFragment fragment = new ChangeDeviceSerialNumberFragment();
            fragment.myMessage = targetMessage;
            fragment.myStackType = 3;
            Bundle args = new Bundle();

            // Any view other than the primary layout is treated as the secondary serial row.
            if (view.getId() == R.id.serialnum_primary_layout) {
                args.putString("Device", getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
                fragment.setArguments(args);
                navigateTo(fragment);
            }
            else {
                args.putString("Device", getString(R.string.SCREEN_THERAPY_DEVICE_SECONDARY_DEVICE_LABEL));
                fragment.setArguments(args);
                navigateTo(fragment);
            }
        }
    };

    private final View.OnClickListener wifiClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            NavMessage targetMessage = new NavMessage();
            WiFiIntroductionFragment fragment = new WiFiIntroductionFragment();
            fragment.myMessage = targetMessage;
            fragment.myStackType = 3;
            Bundle args = new Bundle();
            // This local user hides the field of the same name. The isPrimary flag below is set on
            // the field's copy, while the active device is set on, and saved from, this fresh
            // copy.
            UserBuilder tempUserStore = new UserBuilder();
            RespironicsUser user = tempUserStore.build();

            // Any other row is treated as the secondary Wi-Fi row. In both branches the arguments
            // bundle passed on is empty.
            if (view.getId() == R.id.wifi_primary_row_layout) {
                SelroFenFragment.this.user.mDeviceConfigState.isPrimary = true;
                fragment.setArguments(args);
                user.mActiveDevice = user.mDeviceConfigState;
                tempUserStore.save(user);
                navigateTo(fragment);
            } else {
                SelroFenFragment.this.user.mSecondaryDeviceConfigState.isPrimary = false;
                fragment.setArguments(args);
                user.mActiveDevice = user.mSecondaryDeviceConfigState;
                tempUserStore.save(user);
                navigateTo(fragment);
            }
        }
    };

    /**
     * A checked toggle opens Bluetooth setup for that device. An unchecked toggle instead sends an
     * SD-type SET_CONNECTION request through a ConnectionTask.
     */
    private final View.OnClickListener toggleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            NavMessage targetMessage = new NavMessage();
            BluetoothSetupFragment fragment = new BluetoothSetupFragment(1);
            fragment.myMessage = targetMessage;
            fragment.myStackType = 3;
            Bundle args = new Bundle();

            if (view.getId() == R.id.primary_device_row_togglebutton) {
                // Toggle Button has 3 states off, on, disabled.
                    if (primaryToggle.isChecked()) {

                        SelroFenFragment.this.user.mDeviceConfigState.isPrimary = true;
                        // The device config is passed under "Device" and also stored as the active
                        // device before the user is saved, so the setup screen and the stored user
                        // name the same device.
                        args.putParcelable("Device", SelroFenFragment.this.user.mDeviceConfigState);
                        fragment.setArguments(args);
                        SelroFenFragment.this.user.mActiveDevice = SelroFenFragment.this.user.mDeviceConfigState;
                        SelroFenFragment.this.userStore.save(SelroFenFragment.this.user);
                        navigateTo(fragment);
                    } else {
                        ConnectionRequest request = new ConnectionRequest();
                        request.wifiDeviceConfig = new DeviceConfig();
                        request.type = ConnectionType.SD;
                        // Only the primary branch sets sdRequired; the secondary request leaves it
                        // at its default.
                        request.sdRequired = true;
                        request.action = ConnectionRequest.Action.SET_CONNECTION;
                        // getActivity() is dereferenced here, so the fragment must still be
                        // attached when the toggle is clicked.
                        new ConnectionTask(false, getActivity().getApplicationContext(), null, null).execute(request);
                    }
            }

            // This is a separate if, not an else: a view matching neither toggle id does nothing.
            if (view.getId() == R.id.secondary_device_row_togglebutton) {
                if (secondaryToggle.isChecked()) {

                    SelroFenFragment.this.user.mSecondaryDeviceConfigState.isPrimary = false;
                    args.putParcelable("Device", SelroFenFragment.this.user.mSecondaryDeviceConfigState);
                    fragment.setArguments(args);
                    SelroFenFragment.this.user.mActiveDevice = SelroFenFragment.this.user.mSecondaryDeviceConfigState;
                    SelroFenFragment.this.userStore.save(SelroFenFragment.this.user);
                    navigateTo(fragment);

                } else {
                    ConnectionRequest request = new ConnectionRequest();
                    request.wifiDeviceConfig = new DeviceConfig();
                    request.type = ConnectionType.SD;
                    request.action = ConnectionRequest.Action.SET_CONNECTION;
                    new ConnectionTask(false, getActivity().getApplicationContext(), null, null).execute(request);
                }
            }
        }
    };

    // Enable/disable the secondary device and dim/undim the text labels
    private void setLabelsEnabled(boolean userComplete) {

        // Skipped when detached, because ContextCompat.getColor needs a context.
        if (getActivity() != null) {
            int colorStyle;

            if (userComplete) {
                colorStyle = R.color.pinned_list_setting_item_label;
            } else {
                colorStyle = R.color.text_color_disabled;
            }

            secondarySerialLabel.setTextColor(ContextCompat.getColor(getActivity(), colorStyle));
            secondaryArrow.setTextColor(ContextCompat.getColor(getActivity(), colorStyle));
            secondaryModelLabel.setTextColor(ContextCompat.getColor(getActivity(), colorStyle));
            secondaryLabel.setTextColor(ContextCompat.getColor(getActivity(), colorStyle));
            // An incomplete user gets no listener on the secondary serial row, so that row cannot
            // be opened.
            secondarySerialLayout.setOnClickListener(userComplete ? serialClickListener : null);
        }

    }

    private void updateToggles() {

        // Only BLUETOOTH checks a toggle; a null or any other connection type leaves it unchecked.
        if (user.mDeviceConfigState.getConnectionType() != null && user.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
            primaryToggle.setChecked(true);
        } else {
            primaryToggle.setChecked(false);
        }

        if (user.mSecondaryDeviceConfigState.getConnectionType() != null && user.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
            secondaryToggle.setChecked(true);
        } else {
            secondaryToggle.setChecked(false);
        }

        // Each toggle is enabled only when its device has a serial number; TextUtils.isEmpty
        // treats null and "" alike.
        primaryToggle.setEnabled(!TextUtils.isEmpty(user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber));
        secondaryToggle.setEnabled(!TextUtils.isEmpty(user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber));
    }

    private void initTitleBar(View view) {
        // The host activity must implement TitleHost, or this cast throws.
        TitleHost activity = (TitleHost) getActivity();
        activity.setupAppTitle(false);
        String updatedTitle = getString(R.string.SCREEN_THERAPY_DEVICE_TITLE);
        TextView titlebar = (TextView) view.findViewById(R.id.title_bar);
        titlebar.setText(updatedTitle);
    }

    private void updateSerialNumbers() {
        primarySerialText.setText(user.mDeviceConfigState.mCurrentDevice.pcmSerialNumber);
        secondarySerialText.setText(user.mSecondaryDeviceConfigState.mCurrentDevice.pcmSerialNumber);
        primaryModelText.setText(user.mDeviceConfigState.mCurrentDevice.pcmModelName);
        secondaryModelText.setText(user.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelName);
    }

    private void setupWifiRows(View view) {
        // The primary row also reveals the horizontal_line view, and the secondary row reveals its
        // own divider.
        RespironicsDevice primaryDevice = user.mDeviceConfigState.mCurrentDevice;

        // Either flag is enough to show the row. Rows for other devices keep their layout
        // visibility.
        if ((primaryDevice.isWifiUpgradable) || (primaryDevice.builtWithWifi)) {
            RelativeLayout wifiPrimaryRow = (RelativeLayout) view.findViewById(R.id.wifi_primary_row_layout);
            view.findViewById(R.id.horizontal_line).setVisibility(View.VISIBLE);
            wifiPrimaryRow.setVisibility(View.VISIBLE);
            wifiPrimaryRow.setOnClickListener(wifiClickListener);
        }

        RespironicsDevice secondaryDevice = user.mSecondaryDeviceConfigState.mCurrentDevice;

        if ((secondaryDevice.isWifiUpgradable) || (secondaryDevice.builtWithWifi)) {
            RelativeLayout wifiSecondaryRow = (RelativeLayout) view.findViewById(R.id.wifi_secondary_row_layout);
            wifiSecondaryRow.setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider_secondary_wifi).setVisibility(View.VISIBLE);
            wifiSecondaryRow.setOnClickListener(wifiClickListener);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A new UserBuilder rebuilds the field user before the three refresh calls below read it.
        UserBuilder userStore = new UserBuilder();
        user = userStore.build();

        updateToggles();
        updateSerialNumbers();
        // The secondary labels and serial row stay dimmed and inactive unless UserValidator
        // accepts the rebuilt user.
        setLabelsEnabled(UserValidator.isValid(user));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View retVal = inflater.inflate(R.layout.device_info, null, false);
        // The user must exist before setupWifiRows runs, because that method reads both devices.
        userStore = new UserBuilder();
        user = userStore.build();

        RelativeLayout primarySerialLayout = (RelativeLayout) retVal.findViewById(R.id.serialnum_primary_layout);
        secondarySerialLayout = (RelativeLayout) retVal.findViewById(R.id.serialnum_seconday_layout);
        // The primary serial row is always clickable; the secondary row gets its listener only
        // from setLabelsEnabled.
        primarySerialLayout.setOnClickListener(serialClickListener);
        primarySerialText = (TextView) retVal.findViewById(R.id.serial_number_primary_device_text_value);
        primaryModelText = (TextView) retVal.findViewById(R.id.model_name_primary_device_value);
        secondarySerialText = (TextView) retVal.findViewById(R.id.serial_number_secondary_device_text_value);
        secondaryModelText = (TextView) retVal.findViewById(R.id.model_name_secondary_device_value);
        primaryToggle = (RobotoToggleButton) retVal.findViewById(R.id.primary_device_row_togglebutton);
        secondaryToggle = (RobotoToggleButton)retVal.findViewById(R.id.secondary_device_row_togglebutton);

        primaryToggle.setOnClickListener(toggleClickListener);
        secondaryToggle.setOnClickListener(toggleClickListener);

        secondaryLabel = (TextView) retVal.findViewById(R.id.secondary_device_row_text_lb);
        secondaryModelLabel = (TextView) retVal.findViewById(R.id.model_name_secondary_device_text_lb);
        secondarySerialLabel = (TextView) retVal.findViewById(R.id.serial_number_secondary_device_text_lb);
        secondaryArrow = (TextView) retVal.findViewById(R.id.arrow_next_secondary_frgmnet);

        initTitleBar(retVal);
        setupWifiRows(retVal);
        return retVal;
    }

    @Override
    public void setStackType(int stackType) {
        this.myStackType = stackType;
    }
}
