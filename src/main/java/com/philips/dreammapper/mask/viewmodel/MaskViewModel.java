/*
 * Holds the observable state of the mask screens: a list of mask models, a set-mask-info response,
 * navigation action ids and message ids. Each value goes out through a SingleLiveEvent. The
 * constructor stores the use case, preferences and dispatcher, then pairs each read-only LiveData
 * field with its source. Values posted to a source therefore reach observers of the paired field.
 */
package com.philips.dreammapper.mask.viewmodel;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.maskinfo.model.SetMaskInfoResponse;

import app.context.MaskInfoUseCase;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import mask.MaskModel;

import app.preferences.AppPreferences;

import ui.SingleLiveEvent;

public final class MaskViewModel extends BaseViewModel {

    public final MaskInfoUseCase repository;
    public final AppPreferences helper;

    public final SingleLiveEvent<ArrayList<MaskModel>> masksSource;
    public final LiveData<ArrayList<MaskModel>> masks;

    public final SingleLiveEvent<SetMaskInfoResponse> maskInfoSource;
    public final LiveData<SetMaskInfoResponse> maskInfo;

    public final CoroutineDispatcher dataSource;

    /** The dispatcher the mask screens launch on (the same as dataSource). */
    public final CoroutineDispatcher dispatcher;
    /** Navigation action ids for the selected-mask screen. */
    public final SingleLiveEvent<Integer> event;
    /** Message ids for the mask model screen (the base's error message stream). */
    public final SingleLiveEvent<Integer> singleEvent;

    public MaskViewModel(Application application,
                         MaskInfoUseCase repository,
                         AppPreferences helper,
                         CoroutineDispatcher dataSource) {
        super(application);
        // Only the preferences argument is null-checked here; this throws for a null helper, while
        // a null use case or dispatcher is stored as is.
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.repository = repository;
        this.helper = helper;
        this.dataSource = dataSource;
        this.dispatcher = dataSource;
        // This is the same object as the base's errorMessageId, not a copy, so a message set on
        // either field reaches observers of both.
        this.singleEvent = errorMessageId;

        masksSource = new SingleLiveEvent<>();
        // masks and masksSource are one instance; masks only narrows the type callers see. The
        // same holds for maskInfo below.
        masks = masksSource;

        event = new SingleLiveEvent<>();

        maskInfoSource = new SingleLiveEvent<>();
        maskInfo = maskInfoSource;
    }
}
