/*
 * Fetches the process-wide CameraX camera provider asynchronously when the view model is built,
 * and publishes it through cameraProviderLive once the future completes.
 */
package com.philips.dreammapper.registration.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

public final class CameraXViewModel extends BaseViewModel {
    public MutableLiveData<ProcessCameraProvider> cameraProviderLive = new MutableLiveData<>();

    public CameraXViewModel(@NonNull Application application) {
        super(application);
        // The scanner screen observes the camera provider; it is published once it is ready.
        com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(application);
        // The listener runs on the main executor, so setValue, which must be called on the main
        // thread, can be used here instead of postValue.
        future.addListener(() -> {
            try {
                cameraProviderLive.setValue(future.get());
            } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                // On failure cameraProviderLive keeps no value, so its observers are never called.
                android.util.Log.e("CameraXViewModel", "no camera provider", e);
            }
        }, androidx.core.content.ContextCompat.getMainExecutor(application));
    }
}
