/*
 * Keeps the add-device screen's state as pairs of writable LiveData and read-only LiveData views
 * of the same objects, plus a search string. On construction it attaches to a process-wide
 * SelroFenUiModel instance and creates that instance if none exists, so every view model built
 * afterwards shares one model. updateQrCodeInstructions writes a localized title and an image onto
 * that shared model. onCleared resets the search text to empty.
 */
package com.philips.dreammapper.adddevice.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dsn.DsnNumberValidationUseCase;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.sleepmapper.root.R;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import therapy.SelroFenUiModel;

public final class AddDeviceViewModel extends BaseViewModel {

    public final DsnNumberValidationUseCase deviceSetupRepository;
    public final CoroutineDispatcher connectionManager;
    public final MutableLiveData<Boolean> permissionGrantedState;
    public LiveData<Boolean> permissionGranted;
    public final MutableLiveData<Boolean> bluetoothEnabledState;
    public LiveData<Boolean> bluetoothEnabled;
    public final MutableLiveData<Integer> stepIndexState;
    public String searchText;
    public final SelroFenUiModel qrCodeConfig;

    public final MutableLiveData<String> messageData;
    public final MutableLiveData<Integer> progressState;
    public final LiveData<Integer> progress;
    public final LiveData<Integer> stepIndex;

    public AddDeviceViewModel(Application application, DsnNumberValidationUseCase deviceSetupRepository, CoroutineDispatcher connectionManager) {
        super(application);
        messageData = new MutableLiveData<>();
        permissionGrantedState = new MutableLiveData<>();
        // The cast only narrows the type: permissionGranted is the same object as
        // permissionGrantedState, so observers of permissionGranted receive whatever is set on the
        // state. The bluetooth, progress and step index pairs work the same way.
        permissionGranted = (LiveData<Boolean>) permissionGrantedState;
        bluetoothEnabledState = new MutableLiveData<>();
        bluetoothEnabled = (LiveData<Boolean>) bluetoothEnabledState;
        stepIndexState = new MutableLiveData<>();

        progressState = new MutableLiveData<>();
        progress = (LiveData<Integer>) progressState;
        stepIndex = (LiveData<Integer>) stepIndexState;
        searchText = "";
        this.deviceSetupRepository = deviceSetupRepository;
        this.connectionManager = connectionManager;
        // The shared model is created on the first construction only; later view models skip this
        // and reuse the stored instance, including any title and image already written to it.
        if (SelroFenUiModel.sharedInstance == null) {
            SelroFenUiModel.sharedInstance = new SelroFenUiModel(null, null, null, 7);
        }

        SelroFenUiModel sharedModel = SelroFenUiModel.sharedInstance;
        qrCodeConfig = sharedModel;
    }

    /**
     * Sets the QR code instruction title and image on the shared device model.
     * @param context the android context
     * @param icon the drawable shown with the instructions
     */
    public final void updateQrCodeInstructions(Context context, Drawable icon) {
        SelroFenUiModel config = this.qrCodeConfig;
        if (config != null) {
            String title = context.getString(R.string.SCAN_INSTRUCTIONS_QR_CODE_TITLE);
            // Throws at once if the string lookup returned null, so null is never stored as the
            // title.
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…STRUCTIONS_QR_CODE_TITLE)");
            // These writes go to the shared instance, so every other holder of
            // SelroFenUiModel.sharedInstance sees the new title and image.
            config.title = title;
            config.imageDrawable = icon;
        }
    }

    @Override
    public void onCleared() {
        this.searchText = "";
    }

    public final void setSearchText(String searchText) {
        // Rejects null before assignment, so searchText stays non-null from the constructor's
        // empty string onward.
        Intrinsics.checkNotNullParameter(searchText, "<set-?>");
        this.searchText = searchText;
    }
}
