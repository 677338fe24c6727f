/*
 * Holds the state for choosing a country: a country list, a UI state and integer messages. Each is
 * kept as a mutable holder plus a read-only LiveData view of the same object, so writers and
 * observers share one instance. The constructor stores the analytics tracker, dispatcher and
 * preferences helper and creates the three holders without giving them any value. Observers
 * therefore see nothing until other code sets a value.
 */
package com.philips.dreammapper.countryselection.viewmodel;

import app.consent.UiState;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.CountrySelectionUseCase;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import java.util.ArrayList;

import ui.SingleLiveEvent;

import app.config.Country;

import app.preferences.AppPreferences;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CountrySelectionViewModel extends BaseViewModel {
    public final CountrySelectionUseCase analyticsTracker;
    public final CoroutineDispatcher dispatcher;
    public final AppPreferences sharedPreferencesHelper;
    public final MutableLiveData<ArrayList<Country>> countryListData;
    public final LiveData<ArrayList<Country>> countryList;
    public final MutableLiveData<UiState> uiStateData;
    public final LiveData<UiState> uiState;
    public final SingleLiveEvent<Integer> messageEvent;
    public final LiveData<Integer> message;

    public CountrySelectionViewModel(Application application, CountrySelectionUseCase analyticsTracker, CoroutineDispatcher dispatcher, AppPreferences sharedPreferencesHelper) {
        super(application);
        this.analyticsTracker = analyticsTracker;
        this.dispatcher = dispatcher;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        // The one MutableLiveData is stored twice: countryListData is what the view model writes
        // to, and countryList is what observers read, so every write reaches them.
        MutableLiveData<ArrayList<Country>> mutableLiveData = new MutableLiveData<>();
        this.countryListData = mutableLiveData;
        this.countryList = mutableLiveData;
        // uiStateData and uiState likewise refer to one holder.
        MutableLiveData<UiState> mutableLiveData2 = new MutableLiveData<>();
        this.uiStateData = mutableLiveData2;
        this.uiState = mutableLiveData2;
        // messageEvent and message point to the same SingleLiveEvent, exposed to observers only as
        // LiveData<Integer>.
        SingleLiveEvent<Integer> singleLiveEvent = new SingleLiveEvent<>();
        this.messageEvent = singleLiveEvent;
        this.message = singleLiveEvent;
    }

}
