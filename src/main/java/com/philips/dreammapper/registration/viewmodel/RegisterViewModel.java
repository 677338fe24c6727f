package com.philips.dreammapper.registration.viewmodel;

import app.consent.AccountCancelled;
import app.consent.UiState;
import app.consent2.ConsentListModel;
import app.login.domain.LoginUseCase;
import app.preferences.AppPreferences;
import app.registration.model.RegistrationFormModel;
import analytics.AnalyticsTracker;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.ArrayList;

import registration.domain.RegistrationValidator;

public final class RegisterViewModel extends BaseViewModel {

    public final AppPreferences sharedPreferences;
    public final RegistrationValidator registrationRepository;
    public final LoginUseCase registrationApi;
    public final AnalyticsTracker analytics;
    public final MutableLiveData<String> emailMessage;
    public final MutableLiveData<String> passwordMessage;
    public final Lazy countryInfo;
    public final Lazy intList;
    public final MutableLiveData<UiState> registrationState;
    public final LiveData<UiState> registrationStateLive;
    public final MutableLiveData<UiState> validationState;
    public final LiveData<UiState> validationStateLive;
    public final MutableLiveData<Boolean> agreementEnabled;
    public final LiveData<Boolean> agreementEnabledLive;
    public final MutableLiveData<Boolean> submitEnabled;
    public final LiveData<Boolean> submitEnabledLive;
    public final MutableLiveData<Integer> errorCount;
    public final LiveData<Integer> errorCountLive;
    public final Lazy selectionList;
    /**
     * Changing either flag does not refresh submitEnabled by itself; call updateSubmitEnabled
     * afterwards.
     */
    public boolean termsAccepted;
    public boolean privacyAccepted;
    public final MutableLiveData<Integer> progress;
    public final LiveData<Integer> progressLive;
    public final MutableLiveData<Integer> stepIndex;
    public final LiveData<Integer> stepIndexLive;
    public final MutableLiveData<Integer> retryCount;
    public final LiveData<Integer> retryCountLive;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<AccountCancelled.Event> event;
    public final LiveData<AccountCancelled.Event> eventLive;

    public RegisterViewModel(@NonNull Application application, @NonNull AppPreferences sharedPreferencesHelper, RegistrationValidator registrationRepository, LoginUseCase registrationApi, @NonNull AnalyticsTracker adobeAnalyticsInterface) {
        super(application);

        this.sharedPreferences = sharedPreferencesHelper;
        this.registrationRepository = registrationRepository;
        this.registrationApi = registrationApi;
        this.analytics = adobeAnalyticsInterface;
        // Each factory runs on the first getValue. The lists start empty and the country info
        // starts as RegistrationFormModel.DEFAULT.
        this.countryInfo = LazyKt.lazy(CountryInfoFactory.INSTANCE);
        this.intList = LazyKt.lazy(IntListFactory.INSTANCE);
        this.selectionList = LazyKt.lazy(SelectionListFactory.INSTANCE);

        this.emailMessage = new MutableLiveData<>();

        this.passwordMessage = new MutableLiveData<>();

        this.registrationState = new MutableLiveData<>();
        // The read-only view is the same object, so values written to the mutable field reach
        // observers of this view.
        this.registrationStateLive = registrationState;
        this.validationState = new MutableLiveData<>();
        this.validationStateLive = validationState;

        this.agreementEnabled = new MutableLiveData<>();
        this.agreementEnabledLive = agreementEnabled;
        this.submitEnabled = new MutableLiveData<>();
        this.submitEnabledLive = submitEnabled;
        this.errorCount = new MutableLiveData<>();
        this.errorCountLive = errorCount;
        this.progress = new MutableLiveData<>();
        this.progressLive = progress;
        this.stepIndex = new MutableLiveData<>();
        this.stepIndexLive = stepIndex;
        this.retryCount = new MutableLiveData<>();
        this.retryCountLive = retryCount;
        this.loading = new MutableLiveData<>();
        this.event = new MutableLiveData<>();
        this.eventLive = event;
    }

    /**
     * Publishes whether submit is allowed. Outside "KR", both terms and privacy must be accepted.
     * For "KR", every consent item must also be checked.
     */
    public final void updateSubmitEnabled() {
        // A null code fails the "KR" check, so the general rule applies.
        String code = getCountryInfo().countryCode;
        boolean enabled = true;
        if ("KR".equals(code)) {
            // Korea additionally requires every consent item to be checked
            if (termsAccepted && privacyAccepted) {
                boolean allChecked = true;
                // An empty selection list leaves allChecked true, so for "KR" the two flags alone
                // decide.
                for (ConsentListModel item : getSelectionList()) {
                    if (!item.checked) {
                        allChecked = false;
                        break;
                    }
                }
                if (!allChecked) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else if (!termsAccepted || !privacyAccepted) {
            enabled = false;
        }
        submitEnabled.setValue(enabled);
    }

    @NonNull
    public final ArrayList<Integer> getIntList() {
        // This is an unchecked cast. It holds only while IntListFactory returns an ArrayList of
        // Integer.
        return (ArrayList) intList.getValue();
    }

    @NonNull
    public final RegistrationFormModel getCountryInfo() {
        return (RegistrationFormModel) countryInfo.getValue();
    }

    @NonNull
    public final ArrayList<ConsentListModel> getSelectionList() {
        // Callers get the lazily created list itself, so their changes affect later
        // updateSubmitEnabled results.
        return (ArrayList<ConsentListModel>) selectionList.getValue();
    }

    public static final class CountryInfoFactory extends Lambda implements Function0 {
        public static final CountryInfoFactory INSTANCE = new CountryInfoFactory();

        public CountryInfoFactory() {
            super(0);
        }

        @Override
        public RegistrationFormModel invoke() {
            return RegistrationFormModel.DEFAULT;
        }
    }

    public static final class IntListFactory extends Lambda implements Function0 {
        public static final IntListFactory INSTANCE = new IntListFactory();

        public IntListFactory() {
            super(0);
        }

        @Override
        public ArrayList<Integer> invoke() {
            return new ArrayList<>();
        }
    }

    public static final class SelectionListFactory extends Lambda implements Function0 {
        public static final SelectionListFactory INSTANCE = new SelectionListFactory();

        public SelectionListFactory() {
            super(0);
        }

        @Override
        public ArrayList<ConsentListModel> invoke() {
            return new ArrayList<>();
        }
    }
}
