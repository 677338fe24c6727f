/*
 * Application subclass that enables multidex as soon as the base context is attached. In onCreate
 * it publishes itself and its application context through static getters, turns on Crashlytics
 * collection, and starts analytics with the current Bluetooth adapter state. The static getters
 * return null until onCreate has run, and the device info holder is set and read by other code.
 */
package com.philips.dreammapper.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.philips.dreammapper.device.DeviceInfoJsonResponse;

import unnamed.BluetoothAdapterState;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;

public class DreamMapperApp extends MultiDexApplication {

    private static Context appContext;
    private static DreamMapperApp instance;
    /**
     * Process-wide value with no synchronization; it stays null until setDeviceInfo is called.
     */
    private static DeviceInfoJsonResponse deviceInfo;

    // Enables Crashlytics crash collection
    private void initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static DreamMapperApp getInstance() {
        return instance;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static DeviceInfoJsonResponse getDeviceInfo() {
        return deviceInfo;
    }

    public static void setDeviceInfo(DeviceInfoJsonResponse deviceInfo) {
        DreamMapperApp.deviceInfo = deviceInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex right after the base context is attached makes secondary dex classes
        // loadable before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initCrashlytics();
        appContext = getApplicationContext();
        AppUtils.enabled = false;
        AnalyticsTracker.getInstance().init();
        BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(this);
        AnalyticsTracker.getInstance().setState(bluetoothAdapterState.getState());
    }
}
