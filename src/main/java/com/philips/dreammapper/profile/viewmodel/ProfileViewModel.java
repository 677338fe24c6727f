/*
 * Keeps the profile screen's state: its rows, a loading flag and one-shot events. callProfileApi
 * and fetchProfile launch loadProfile, and unregisterNotification launches logOut. Both launches
 * run in the view model's scope on the injected dispatcher, so they end when the view model is
 * cleared. readFromKV rebuilds updatedItems from the cached patient details, contact info and
 * preferences, then clears the loading flag. changeIsDarkMode, updateResult and regionUpdated all
 * end in that rebuild. Each public LiveData is the same object as its SingleLiveEvent source.
 */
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

public final class ProfileViewModel extends BaseViewModel {

    /**
     * Built on the first getIntegerList call; later calls get that same list.
     */
    public final Lazy lazyIntegerList;

    public final Application application;
    public final AppPreferences helper;
    public final app.analytics.CountrySelectionUseCase profileRepository;
    public final CountryCodeMapper maskInfoService;
    public final LogOffUseCase userService;
    public final PatientContactInfoUseCase deviceService;
    public MaskInformationRepository settingsService;

    /**
     * Separate from updatedItems; readFromKV fills only updatedItems, so nothing here adds to this
     * list.
     */
    public final List<ProfileItem> items;

    /**
     * The dispatcher both launched jobs run on; it is the constructor's analyticsTracker argument.
     */
    public final CoroutineDispatcher dataSource;

    public final SingleLiveEvent<Integer> countSource;
    public final LiveData<Integer> count;

    public final SingleLiveEvent<Boolean> flagSource;
    public final LiveData<Boolean> flag;

    public final SingleLiveEvent<UiState> stateSource;
    public final LiveData<UiState> state;

    public final SingleLiveEvent<Boolean> otherFlagSource;
    public final LiveData<Boolean> otherFlag;
    public MaskInfoRequestResponse maskInfoRequest;

    // Forwards the loading flag to the base view model's loading state.
    public static final void updateLoading(ProfileViewModel model, boolean loading) {
        // This sets the base's loadingStateMutable, not loadingSource, which getLoading returns,
        // so observers of one do not see the other. setValue must run on the main thread.
        model.loadingStateMutable.setValue(loading);
    }

    public ProfileViewModel(Application application,
                            AppPreferences sharedPreferencesHelper,
                             app.analytics.CountrySelectionUseCase profileRepository,
                             CountryCodeMapper maskInfoService,
                             LogOffUseCase logoutService,
                             PatientContactInfoUseCase userDeviceService,
                             MaskInformationRepository settingsService,
                             CoroutineDispatcher analyticsTracker) {
        super(application);
        // Only the preferences argument is checked; it throws for null, while the other services
        // are stored unchecked.
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.application = application;
        this.helper = sharedPreferencesHelper;
        this.profileRepository = profileRepository;
        this.maskInfoService = maskInfoService;
        this.userService = logoutService;
        this.deviceService = userDeviceService;
        this.settingsService = settingsService;
        this.dataSource = analyticsTracker;

        items = new ArrayList<>();

        countSource = new SingleLiveEvent<>();
        count = countSource;

        flagSource = new SingleLiveEvent<>();
        flag = flagSource;

        stateSource = new SingleLiveEvent<>();
        state = stateSource;

        otherFlagSource = new SingleLiveEvent<>();
        otherFlag = otherFlagSource;
        // The shared supplier makes a fresh list only when the lazy value is first read.
        lazyIntegerList = LazyKt.lazy(ArrayListSupplier.INSTANCE);
    }

    public final ArrayList<Integer> getIntegerList() {
        // The cast holds because the supplier always returns an ArrayList<Integer>.
        return (ArrayList<Integer>) lazyIntegerList.getValue();
    }

    /* The profile screen's state and jobs as ProfileFragment reads them. */

    /** True while the profile loads (the screen shows its spinner instead of the list). */
    public final SingleLiveEvent<Boolean> loadingSource = new SingleLiveEvent<>();
    /** The rows the screen shows, rebuilt by readFromKV. */
    public final List<ProfileItem> updatedItems = new ArrayList<>();
    /** Fires when the profile's requests are done. */
    public final SingleLiveEvent<Boolean> profileUpdated = new SingleLiveEvent<>();
    /** (success, detail) of a profile change. */
    public final SingleLiveEvent<kotlin.Pair<Boolean, Object>> onProfileUpdateResult = new SingleLiveEvent<>();
    /** Fires when the user picked a country. */
    public final SingleLiveEvent<Boolean> onSelectCountry = new SingleLiveEvent<>();
    /** Fires when the user's region is loaded. */
    public final SingleLiveEvent<Boolean> regionLoaded = new SingleLiveEvent<>();

    public final LiveData<Boolean> getLoading() {
        // Exposes loadingSource, which readFromKV sets to false once the rows are rebuilt.
        return loadingSource;
    }

    /** Loads the profile (contact info, patient details), then profileUpdated fires. */
    public final void callProfileApi() {
        // The job gets this view model and the coroutine's continuation, and it is cancelled with
        // viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), dataSource,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> profile.ProfileJobsKt.loadProfile(this, continuation));
    }

    /** The refresh row. */
    public final void fetchProfile() {
        // Same as callProfileApi; a refresh starts a full profile load.
        callProfileApi();
    }

    /** Keeps the dark-mode choice (AppPreferences "isDarkMode") and shows it in the row. */
    public final void changeIsDarkMode(boolean isDarkMode) {
        // The choice is written before the rebuild. readFromKV rebuilds every row, not just the
        // dark-mode row.
        helper.putValue("isDarkMode", isDarkMode);
        readFromKV();
    }

    /**
     * Rebuilds the rows from what is kept (the cached patient details and contact info, the
     * preferences), then ends loading so the screen shows them.
     */
    public final void readFromKV() {
        // Clearing first stops each rebuild from appending a second set of rows. The list itself
        // is kept, so anyone holding it sees the new rows.
        updatedItems.clear();
        // Either cached response may be null. Each missing response, or missing field, gives an
        // empty string below.
        com.philips.respironics.patientdetails.PatientDetailsResponse details = com.philips.respironics.patientdetails.PatientDetailsResponse.Companion.getOBJECT();
        com.philips.respironics.contactinfo.ContactInfoResponse contact = com.philips.respironics.contactinfo.ContactInfoResponse.Companion.getOBJECT();
        // First "Ann" and no last name gives "Ann " and trims to "Ann". No first name and "Lee"
        // gives "Lee". No details at all gives "".
        String name = details == null ? "" : ((details.getFirstName() == null ? "" : details.getFirstName() + " ") + (details.getLastName() == null ? "" : details.getLastName())).trim();
        String email = contact == null || contact.getEmail() == null ? "" : contact.getEmail();
        String phone = contact == null || contact.getMobilePhone() == null ? "" : contact.getMobilePhone();
        // The first argument of each row is a resource id, except three rows that use the plain
        // codes 1, 12 and 11.
        updatedItems.add(new ProfileItem.ProfileEntryItem(1, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_NAME), name, false));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.action_profileFragment_to_changeEmailFragment, application.getString(com.philips.sleepmapper.root.R.string.CONTACT_EMAIL_TITLE), email, true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.action_profile_to_account, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_ACCOUNT), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.changePasswordFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_PASSWORD), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.action_profileFragment_to_changePhoneFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_PHONE), phone, true));
        updatedItems.add(new ProfileItem.ProfileIntItem(12, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_DARK_MODE)));
        // The rest in the order of the first commit's row builder (profile/ProfileItemsBuilder): preferences,
        // equipment (no saved mask leads to the mask type screen) and support sections, then log out.
        updatedItems.add(new ProfileItem.ProfileTextItem(application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_PREFERENCES)));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.tellaRaFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_CONTACT), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.action_global_profile_to_consent, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_CONSENT), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.action_profile_to_goals, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_GOAL), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.reminderFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_REMINDER), "", true));
        updatedItems.add(new ProfileItem.ProfileTextItem(application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_EQUIPMENT)));
        String mask = helper.getUserMaskSelected();
        // The mask row leads to maskTypeFragment when no mask is saved (null or ""), and to
        // selectedMaskFragment otherwise. Its shown value is a single space.
        updatedItems.add(new ProfileItem.ProfileEntryItem(mask == null || mask.isEmpty() ? com.philips.sleepmapper.root.R.id.maskTypeFragment : com.philips.sleepmapper.root.R.id.selectedMaskFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_MASK), " ", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.selrofenFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_THERAPY_DEVICE), "", true));
        updatedItems.add(new ProfileItem.ProfileTextItem(application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_SUPPORT)));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.helpFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_HELP), "", true));
        updatedItems.add(new ProfileItem.ProfileEntryItem(com.philips.sleepmapper.root.R.id.aboutFragment, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_ABOUT), "", true));
        updatedItems.add(new ProfileItem.ProfileIntItem(11, application.getString(com.philips.sleepmapper.root.R.string.SCREEN_PROFILE_LOGOUT)));
        // Set last, so observers that react to loading ending see the full list. setValue must run
        // on the main thread.
        loadingSource.setValue(false);
    }

    /** After a profile change or a loaded region: shows the rows again. */
    public final void updateResult(kotlin.Unit unit) {
        // The Unit argument is ignored; this only rebuilds the rows.
        readFromKV();
    }

    /** After a country was picked. */
    public final void regionUpdated() {
        // Rebuilds the rows so they show what is stored after the country was picked.
        readFromKV();
    }

    /** Log out (drops the push registration, then the session); 200 on count when done. */
    public final void unregisterNotification() {
        // Runs logOut with this view model in viewModelScope on dataSource, so a cleared view
        // model cancels it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), dataSource,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> profile.ProfileJobsKt.logOut(this, continuation));
    }
}
