/*
 * Holds the create-account form's state, checks its fields and exposes each outcome as a LiveData
 * that the screen observes. The form model, an integer list and the consent list are built lazily
 * on first access and reused after that. Each focus-loss check reads a field of the form model,
 * runs it through the RegistrationValidator and publishes a 0/1 value, a boolean or the raw
 * result. registerUser runs the same checks in order, stops at the first failure and only then
 * launches the account verification on the main dispatcher. The country code and the two
 * acceptance flags decide agreementEnabled in updateSubmitEnabled.
 */
package com.philips.dreammapper.registration.viewmodel;

import app.consent.AccountCancelled;
import app.consent.UiState;
import app.consent.ValidationResult;
import app.consent.ConsentListModel;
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
    /**
     * Raw Lazy holding the form model; getCountryInfo casts its value.
     */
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
    /**
     * Carries 0 or 1 from both name checks, so whichever name was left last sets the value;
     * registerUser sets it to 1 when a name or the email format fails.
     */
    public final MutableLiveData<Integer> errorCount;
    public final LiveData<Integer> errorCountLive;
    /**
     * Consent items read by updateSubmitEnabled; an empty list counts as all checked there.
     */
    public final Lazy selectionList;
    /**
     * Changing either flag does not refresh agreementEnabled by itself; call updateSubmitEnabled
     * afterwards.
     */
    public boolean termsAccepted;
    public boolean privacyAccepted;
    public final MutableLiveData<Boolean> progress;
    public final LiveData<Boolean> progressLive;
    /**
     * True marks a phone number that failed its check; false marks a valid one.
     */
    public final MutableLiveData<Boolean> stepIndex;
    public final LiveData<Boolean> stepIndexLive;
    /**
     * 1 when the confirmation differs from the email, 0 when they match.
     */
    public final MutableLiveData<Integer> retryCount;
    public final LiveData<Integer> retryCountLive;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<AccountCancelled.Event> event;
    public final LiveData<AccountCancelled.Event> eventLive;

    /**
     * Stores the collaborators and creates every LiveData with no value; the three Lazy fields
     * only record their factories here, so nothing is built until first read.
     */
    public RegisterViewModel(@NonNull Application application, @NonNull AppPreferences sharedPreferencesHelper, RegistrationValidator registrationRepository, LoginUseCase registrationApi, @NonNull AnalyticsTracker adobeAnalyticsInterface) {
        super(application);

        this.sharedPreferences = sharedPreferencesHelper;
        this.registrationRepository = registrationRepository;
        this.registrationApi = registrationApi;
        this.analytics = adobeAnalyticsInterface;
        this.countryInfo = LazyKt.lazy(CountryInfoFactory.INSTANCE);
        this.intList = LazyKt.lazy(IntListFactory.INSTANCE);
        this.selectionList = LazyKt.lazy(SelectionListFactory.INSTANCE);

        this.emailMessage = new MutableLiveData<>();

        this.passwordMessage = new MutableLiveData<>();

        this.registrationState = new MutableLiveData<>();
        // Each ...Live field is the same object as its MutableLiveData, typed as LiveData so
        // observers cannot set it through that reference.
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
     * Writes agreementEnabled, not submitEnabled. Outside KR, the two flags alone decide. For KR,
     * enabled needs both flags and every consent item checked. For example, with terms and privacy
     * both true but one item unchecked, the result is false.
     */
    public final void updateSubmitEnabled() {
        String code = getCountryInfo().countryCode;
        boolean enabled = true;
        if ("KR".equals(code)) {
            // Korea additionally requires every consent item to be checked
            if (termsAccepted && privacyAccepted) {
                // With an empty selection list the loop never runs, so allChecked stays true.
                boolean allChecked = true;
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
        agreementEnabled.setValue(enabled);
    }

    @NonNull
    public final ArrayList<Integer> getIntList() {
        // Unchecked cast from the raw Lazy; the factory always returns an ArrayList.
        return (ArrayList) intList.getValue();
    }

    @NonNull
    public final RegistrationFormModel getCountryInfo() {
        return (RegistrationFormModel) countryInfo.getValue();
    }

    @NonNull
    public final ArrayList<ConsentListModel> getSelectionList() {
        return (ArrayList<ConsentListModel>) selectionList.getValue();
    }

    /* The create-account form's checks and requests as CreateAccountFragment calls them. */

    /** Loads the server's country list (RegisterJobs.fetchCountries). */
    public final void fetchCountryList() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.registration.vm.RegisterJobs.fetchCountries(this, continuation));
    }

    /**
     * Maps a null field or a null value to "", so the validators never receive null.
     */
    private static String text(androidx.databinding.ObservableField<String> field) {
        return field == null || field.get() == null ? "" : field.get();
    }

    /** Leaving the first name: 1 on errorCount when it is not a valid name (the screen scrolls to it). */
    public final void firstNameFocusCheck(boolean hasFocus) {
        if (!hasFocus) {
            // Status 1 means valid and gives 0; any other status gives 1. The cast assumes
            // validateFirstName returns a FirstNameValidation, and any other type throws
            // ClassCastException.
            errorCount.setValue(((ValidationResult.FirstNameValidation) registrationRepository.validateFirstName(text(getCountryInfo().firstName))).status == 1 ? 0 : 1);
        }
    }

    /**
     * Same mapping as the first name (status 1 gives 0, otherwise 1), written to the same
     * errorCount LiveData.
     */
    public final void lastNameFocusCheck(boolean hasFocus) {
        if (!hasFocus) {
            errorCount.setValue(((ValidationResult.LastNameValidation) registrationRepository.validateLastName(text(getCountryInfo().lastName))).status == 1 ? 0 : 1);
        }
    }

    /**
     * Leaving the email: its check (EmailUseCase.checkEmail) on registrationState, whose handler
     * (RegisterResultHandler) shows an empty or malformed address's message on the email field or hides it.
     */
    public final void emailFocusCheck(boolean hasFocus) {
        if (!hasFocus) {
            // Publishes the checker's whole result, not a flag, so the handler can tell an empty
            // address from a malformed one.
            registrationState.setValue(registrationRepository.emailChecker.checkEmail(text(getCountryInfo().email)));
        }
    }

    /** Leaving the confirmation: 1 on retryCount when it differs from the email. */
    public final void confirmEmailFocusCheck(boolean hasFocus) {
        if (!hasFocus) {
            retryCount.setValue(emailsMatch() ? 0 : 1);
        }
    }

    /**
     * True only for an AccountCancelled.Outcome with status 1; any other result type counts as a
     * mismatch. The confirmation is passed first and the email second.
     */
    private boolean emailsMatch() {
        UiState match = registrationRepository.validateEmailMatch(text(getCountryInfo().confirmEmail), text(getCountryInfo().email));
        return match instanceof AccountCancelled.Outcome && ((AccountCancelled.Outcome) match).status == 1;
    }

    /** Leaving the phone: true on stepIndex when the number is not valid (the screen scrolls to it). */
    public final void phoneFocusCheck(boolean hasFocus) {
        if (!hasFocus) {
            // Publishes status != 1, so true means the number is invalid.
            stepIndex.setValue(((ValidationResult.PhoneNumberValidation) registrationRepository.validatePhoneNumber(text(getCountryInfo().phone), false)).status != 1);
        }
    }

    /** Leaving the serial number: its check on validationState (an empty one is not checked). */
    public final void dsnNumberFocusCheck(boolean hasFocus) {
        // The field is read on every focus change, but validation runs only when focus is lost and
        // the value is non-empty; otherwise validationState keeps its last value.
        String dsn = text(getCountryInfo().dsnNumber);
        if (!hasFocus && !dsn.isEmpty()) {
            validationState.setValue(registrationRepository.validateDsnNumber(dsn));
        }
    }

    /** The message of a serial-number check: none (0) when it passed. */
    public final int getErrorMessage(UiState result) {
        // Only a GenericFailure maps to a message; every other result type yields 0.
        return result instanceof app.consent.DsnResult.GenericFailure ? com.philips.sleepmapper.root.R.string.DSN_NOT_REGISTRERED : 0;
    }

    /** The country's name (a string id) for its code; the first country when the code is unknown. */
    public final int getCountryCallingCode(String countryCode) {
        // Linear search in enum order. A null code never matches, because code.equals(null) is
        // false, so it falls back to the first constant.
        for (app.config.Country country : app.config.Country.values()) {
            if (country.code.equals(countryCode)) {
                return country.nameResId;
            }
        }
        return app.config.Country.values()[0].nameResId;
    }

    /** Keeps the chosen country (by its name id, the form's mode) in the form and the preferences. */
    public final void setCountryCallingCode(int countryNameRes, android.content.Context context) {
        // Matches by name string id. An id that is not in Country leaves both the form and the
        // preferences unchanged.
        for (app.config.Country country : app.config.Country.values()) {
            if (country.nameResId == countryNameRes) {
                getCountryInfo().mode = countryNameRes;
                getCountryInfo().country = context.getString(countryNameRes);
                getCountryInfo().countryCode = country.code;
                sharedPreferences.setCountry(country.code);
                return;
            }
        }
    }

    /** The consents the chosen country asks for at registration (PopulateConsentCoroutine: Korea's three, unchecked; none elsewhere). */
    public final void populateConsentInfo(String countryCode, android.content.Context context) {
        // The coroutine body is invoked directly with Unit and a null completion rather than
        // launched in a scope, so it runs on the calling thread.
        new app.registration.vm.PopulateConsentCoroutine(this, countryCode, context, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Exact, case-sensitive match; a null code gives false.
     */
    public final boolean isChinaCountry(String countryCode) {
        return "CN".equals(countryCode);
    }

    /**
     * Register: every field is checked (names, email, its confirmation, phone); with all valid the
     * account's availability is asked (RegisterJobs.verifyAccount), otherwise the screen scrolls to
     * the first wrong field; the email's check shows or hides its message first.
     */
    public final void registerUser() {
        RegistrationFormModel form = getCountryInfo();
        // namesValid also covers the email's format, so a malformed email is reported through
        // errorCount and never reaches the match check.
        boolean namesValid = ((ValidationResult.FirstNameValidation) registrationRepository.validateFirstName(text(form.firstName))).status == 1
                && ((ValidationResult.LastNameValidation) registrationRepository.validateLastName(text(form.lastName))).status == 1
                && registrationRepository.emailChecker.isValidEmail(text(form.email));
        // Runs before any early return, so the email message is refreshed on every attempt.
        emailFocusCheck(false);
        if (!namesValid) {
            errorCount.setValue(1);
            return;
        }
        // Reached only when the names and the email format pass; a mismatch stops before the phone
        // check.
        if (!emailsMatch()) {
            retryCount.setValue(1);
            return;
        }
        if (((ValidationResult.PhoneNumberValidation) registrationRepository.validatePhoneNumber(text(form.phone), false)).status != 1) {
            stepIndex.setValue(true);
            return;
        }
        // Launched only after every check has passed, on viewModelScope, so the verification is
        // cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getMain(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.registration.vm.RegisterJobs.verifyAccount(this, continuation));
    }

    /**
     * Function0 singletons given to LazyKt.lazy; each Lazy calls its factory once, on first
     * access.
     */
    public static final class CountryInfoFactory extends Lambda implements Function0 {
        public static final CountryInfoFactory INSTANCE = new CountryInfoFactory();

        public CountryInfoFactory() {
            // Arity 0 for Kotlin's Lambda, matching Function0.
            super(0);
        }

        @Override
        public RegistrationFormModel invoke() {
            // Returns the shared DEFAULT object rather than a new form, so writes through
            // getCountryInfo go into that object.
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
            // A fresh list per view model, unlike the form model.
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
