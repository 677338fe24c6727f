/*
 * View model that holds the application, the remote devices use case and a UiState LiveData for
 * the device list; it only wires these together and has no behaviour of its own.
 */
package com.philips.dreammapper.remote.viewmodel;

import app.consent.UiState;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import devices.RemoteDevicesUseCase;

public final class RemoteDevicesViewModel extends BaseViewModel {
    public Application application;
    public RemoteDevicesUseCase repository;
    public final MutableLiveData<UiState> mutableDevices;
    /**
     * Same object as mutableDevices, exposed under the read-only LiveData type so observers cannot
     * set values on it.
     */
    public final LiveData<UiState> devices;

    public RemoteDevicesViewModel(Application app, RemoteDevicesUseCase repository) {
        super(app);
        this.application = app;
        this.repository = repository;
        this.mutableDevices = new MutableLiveData<>();
        this.devices = this.mutableDevices;
    }
}
