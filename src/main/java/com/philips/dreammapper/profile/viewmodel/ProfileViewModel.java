package com.philips.dreammapper.profile.viewmodel;

import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.maskinfo.model.MaskInfoRequestResponse;

import app.consent.UiState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;

import app.login.domain.LogOffUseCase;
import app.login.domain.PatientContactInfoUseCase;

import app.data.repository.MaskInformationRepository;

import app.preferences.AppPreferences;


import app.profile.view.ProfileItem;

import registration.domain.CountryCodeMapper;

import kotlin.Lazy;

import ui.SingleLiveEvent;

/**
 * State for the profile screen. Each LiveData field is the same object as its Source field,
 * exposed read-only to observers.
 */
public final class ProfileViewModel extends BaseViewModel {

    public final Lazy lazyIntegerList;

    public final Application application;
    public final AppPreferences helper;
    public final app.analytics.AnalyticsTracker profileRepository;
    public final CountryCodeMapper maskInfoService;
    public final LogOffUseCase userService;
    public final PatientContactInfoUseCase deviceService;
    /**
     * Unlike the other services this field is not final, so it can be replaced after construction.
     */
    public MaskInformationRepository settingsService;

    public final List<ProfileItem> items;

    public final CoroutineDispatcher dataSource;

    public final SingleLiveEvent<Integer> countSource;
    public final LiveData<Integer> count;

    public final SingleLiveEvent<Boolean> flagSource;
    public final LiveData<Boolean> flag;

    public final SingleLiveEvent<UiState> stateSource;
    public final LiveData<UiState> state;

    public final SingleLiveEvent<Boolean> otherFlagSource;
    public final LiveData<Boolean> otherFlag;
    /**
     * Null until assigned elsewhere.
     */
    public MaskInfoRequestResponse maskInfoRequest;

    // Forwards the loading flag to the base view model's loading state.
    public static final void updateLoading(ProfileViewModel model, boolean loading) {
        model.loadingStateMutable.setValue(loading);
    }

    public ProfileViewModel(Application application,
                            AppPreferences sharedPreferencesHelper,
                             app.analytics.AnalyticsTracker profileRepository,
                             CountryCodeMapper maskInfoService,
                             LogOffUseCase logoutService,
                             PatientContactInfoUseCase userDeviceService,
                             MaskInformationRepository settingsService,
                             CoroutineDispatcher analyticsTracker) {
        super(application);
        // Only sharedPreferencesHelper is checked; the other services are stored as given.
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.application = application;
        this.helper = sharedPreferencesHelper;
        this.profileRepository = profileRepository;
        this.maskInfoService = maskInfoService;
        this.userService = logoutService;
        this.deviceService = userDeviceService;
        this.settingsService = settingsService;
        this.dataSource = analyticsTracker;

        // Starts empty and mutable; the final field keeps the same list object.
        items = new ArrayList<>();

        countSource = new SingleLiveEvent<>();
        count = countSource;

        flagSource = new SingleLiveEvent<>();
        flag = flagSource;

        stateSource = new SingleLiveEvent<>();
        state = stateSource;

        otherFlagSource = new SingleLiveEvent<>();
        otherFlag = otherFlagSource;
        // ArrayListSupplier yields a fresh empty ArrayList<Integer>; the lazy value decides when
        // it is called.
        lazyIntegerList = LazyKt.lazy(ArrayListSupplier.INSTANCE);
    }

    /**
     * The unchecked cast holds only because lazyIntegerList is always built from
     * ArrayListSupplier.
     */
    public final ArrayList<Integer> getIntegerList() {
        return (ArrayList<Integer>) lazyIntegerList.getValue();
    }
}
