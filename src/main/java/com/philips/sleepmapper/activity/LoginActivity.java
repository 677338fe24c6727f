/*
 * Hosts the login web view in the shared content frame. On a fresh start outside production, it
 * first copies the stored user name, password, device name and device type from
 * BluetoothAdapterState into AppConfig. A recreated instance restarts at the splash screen
 * instead. Back presses go to the web fragment while it is current, and analytics tracking starts
 * each time the activity becomes visible.
 */
package com.philips.sleepmapper.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.philips.dreammapper.fragment.LoginWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.BluetoothAdapterState;
import unnamed.FragmentNavigator;
import unnamed.AnalyticsTracker;
import unnamed.NavMessage;

/**
 * Login Screen Activity
 */
public class LoginActivity extends BaseActivity {

    /**
     * Kept so that back presses reach the same fragment instance that onCreate showed.
     */
    private LoginWebViewFragment webViewFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the activity is being recreated after it was killed,
        // start again with the splash screen.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            super.onCreate(null);
            Intent splashIntent = new Intent();
            splashIntent.setClass(this, SplashScreenActivity.class);
            startActivity(splashIntent);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.actvity_login);

        // Only non-production environments prefill AppConfig from the values stored in
        // BluetoothAdapterState.
        if (!AppConfig.environment.isProduction()) {
            BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getApplicationContext());
            AppConfig.userName = bluetoothAdapterState.getUserName();
            AppConfig.password = bluetoothAdapterState.getPassword();
            AppConfig.deviceName = bluetoothAdapterState.getDeviceName();
            AppConfig.deviceType = bluetoothAdapterState.getDeviceType();
        }

        webViewFragment = new LoginWebViewFragment();
        final NavMessage gotoLoginFragMsg = new NavMessage();
        webViewFragment.myMessage = gotoLoginFragMsg;
        FragmentNavigator.showFragment(this, R.id.content_frame, webViewFragment);
    }

    @Override
    public void onBackPressed() {
        // Only the login web view gets custom back handling, through its goBackOrFinish; any other
        // current fragment gets the default back behaviour.
        if(FragmentNavigator.getCurrentFragment(this) instanceof  LoginWebViewFragment){
            webViewFragment.goBackOrFinish();
        }else{
            super.onBackPressed();
        }
        return;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().startTracking();
    }

    public Dialog getWaitingDialog(String... title) {
        return null;
    }

    @Override
    public void navigateFragmentTo(int fragmentID, Fragment fragment) {
        FragmentNavigator.navigateTo(this, R.id.content_frame, fragmentID, fragment);
    }

    @Override
    public void setupAppTitle(boolean sendMailIcon) {
        //Title not needed for login screen.
    }
}
