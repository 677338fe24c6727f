package com.philips.dreammapper.registration.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.d_2;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

public final class CameraXViewModel extends BaseViewModel {
    /**
     * Starts with no value, so observers receive nothing until a value is set or posted.
     */
    public MutableLiveData<d_2> cameraProviderLive = new MutableLiveData<>();

    public CameraXViewModel(@NonNull Application application) {
        super(application);
    }
}
