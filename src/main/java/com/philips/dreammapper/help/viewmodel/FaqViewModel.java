/*
 * Holds the FAQ screen's state as LiveData: a list of FaqUiModel entries and a stream of integer
 * status codes. Each is written through a private field and read through a public one. The
 * screen-facing names are the same objects as faqs, status and BaseViewModel's loadingState.
 */
package com.philips.dreammapper.help.viewmodel;

import app.support.model.FaqUiModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import di.FaqUseCase;

import java.util.ArrayList;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FaqViewModel extends BaseViewModel {
    public final FaqUseCase sessionProvider;
    public final CoroutineDispatcher dispatcher;
    public final MutableLiveData<ArrayList<FaqUiModel>> _faqs;
    public final LiveData<ArrayList<FaqUiModel>> faqs;
    public final SingleLiveEvent<Integer> _status;
    public final LiveData<Integer> status;

    /** The FAQ screen's names for the same streams: loading, error codes, the categories. */
    public final LiveData<Boolean> progressMutableLiveData;
    public final LiveData<Integer> errorEvent;
    public final LiveData<ArrayList<FaqUiModel>> listLiveData;

    /**
     * The use case and dispatcher are kept as given. The constructor only wires the streams, so
     * faqs holds no value until something posts to _faqs.
     */
    public FaqViewModel(Application application, FaqUseCase provider, CoroutineDispatcher dispatcher) {
        super(application);
        this.sessionProvider = provider;
        this.dispatcher = dispatcher;

        _faqs = new MutableLiveData<>();
        faqs = _faqs;
        _status = new SingleLiveEvent<>();
        status = _status;
        progressMutableLiveData = loadingState;
        errorEvent = status;
        listLiveData = faqs;
    }
}
