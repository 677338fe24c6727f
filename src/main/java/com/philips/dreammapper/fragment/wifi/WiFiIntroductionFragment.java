/*
 * Shows the Wi-Fi introduction screen, whose Next button routes by the active device's connection
 * type. If the type is Bluetooth, the user goes to WiFiStatusFragment; for any other type, a
 * BluetoothSetupFragment is prepared and opened instead. The user is built in onCreateView and
 * read again in onDestroy, which disconnects the device found by the stored Bluetooth address if
 * it is still connected.
 */
package com.philips.dreammapper.fragment.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragment.dataconnection.BluetoothSetupFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.BtDevice;
import com.philips.prbtlib.ConnectedState;
import com.philips.sleepmapper.root.R;

import unnamed.AppTitleHost;
import unnamed.BluetoothDeviceRegistry;
import unnamed.Logger;
import unnamed.NavMessage;
import unnamed.UserBuilder;

@SuppressLint("ValidFragment")
public class WiFiIntroductionFragment extends SettingsMenuFragment {

    /**
     * Set only in onCreateView; both the click handler and onDestroy read it, so both rely on
     * onCreateView having run.
     */
    private RespironicsUser user;

    /**
     * Only the BLUETOOTH connection type counts as set up; any other type leads to Bluetooth
     * setup.
     */
    private boolean isBluetoothSetUp() {
        return user.mActiveDevice.getConnectionType() == ConnectionType.BLUETOOTH;
    }

    /**
     * The setup fragment is built with 1, given an empty NavMessage and stack type 3, and receives
     * BLUETOOTHSETUP_NAVIGATION set to true in its arguments.
     */
    private void navigateToBluetoothSetup() {
        NavMessage msg = new NavMessage();
        BluetoothSetupFragment bluetoothSetupFragment = new BluetoothSetupFragment(1);
        bluetoothSetupFragment.myMessage = msg;
        bluetoothSetupFragment.myStackType = 3;
        Bundle bundle = new Bundle();
        bundle.putBoolean("BLUETOOTHSETUP_NAVIGATION", true);
        bluetoothSetupFragment.setArguments(bundle);
        navigateTo(bluetoothSetupFragment);
    }

    private void navigateToWiFiStatus() {
        navigateTo(new WiFiStatusFragment());
    }

    /**
     * Logs which branch was taken under the "SM-Detail" tag, prefixed with the class name, before
     * navigating.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isBluetoothSetUp()) {
                Logger.d("SM-Detail",
                        String.format("%s.%s",
                                getClass().getName(),
                                "BT already setup for Primary device, go to WiFi status screen"));
                navigateToWiFiStatus();
            } else {
                Logger.d("SM-Detail",
                        String.format("%s.%s",
                                getClass().getName(),
                                "BT not Setup for Primary device, go to BT setup screen"));
                navigateToBluetoothSetup();
            }
        }
    };

    @Override
    public void setStackType(int myStackType) {
        this.myStackType = myStackType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.wifi_introduction, null, false);
        Button nextButton = (Button) view.findViewById(R.id.next_button);
        user = new UserBuilder().build();
        nextButton.setOnClickListener(nextClickListener);
        setupTitleBar(view);
        return view;
    }

    private void setupTitleBar(View view) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);

        TextView titleBar = (TextView) view.findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.SCREEN_WIFI_INTRO_TITLE));
    }

    /**
     * Leaving this screen for good disconnects the user's device only when the registry returns it
     * and it is in ConnectedState; otherwise nothing happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BtDevice sleepMapper = BluetoothDeviceRegistry.getDevice(user.mDeviceConfigState.btAddress);
        if (sleepMapper != null &&
                sleepMapper.getState() instanceof ConnectedState) {
            sleepMapper.disconnect();
        }
    }
}
