/*
 * Holds the consent screen's state. The rows live in one list that is built lazily on first
 * access, and the checks for all checked, none checked and consent given each scan that list.
 * addConsent turns a ConsentCategory into a ConsentListModel built from string resources and
 * stores it in the use case's consent map. fetchConsent runs the country lookup in a coroutine
 * tied to this view model. Events, the row list, the enabled flag and navigation are each held as
 * a mutable backing LiveData paired with a read-only field that points to the same object.
 */
package com.philips.dreammapper.consent.viewmodel;

import analytics.AnalyticsTracker;

import app.consent.ConsentCategory;
import app.consent.UiState;
import app.consent.domain.PatientConsentUseCase;
import app.consent.ConsentListModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.sleepmapper.root.R;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;

import history.EventHistoryStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ConsentViewModel extends BaseViewModel {

    public ArrayList<ConsentListModel> consentItems;

    public final Application application;

    public final PatientConsentUseCase consentStore;

    /**
     * The constructor assigns consentListData to this field, so observers of this field receive
     * every value set on the mutable one; event, enabled and navigation are paired the same way.
     */
    public final LiveData<ArrayList<ConsentListModel>> consentList;

    public final MutableLiveData<ArrayList<ConsentListModel>> consentListData;

    /**
     * Backs getConsents(). Kotlin's default lazy mode is synchronized, so the list is built once
     * and that same instance is returned from then on.
     */
    public final Lazy consentsLazy;

    public final CoroutineDispatcher defaultDispatcher;

    public final LiveData<Boolean> enabled;

    public final MutableLiveData<Boolean> enabledData;

    public final AnalyticsTracker analytics;

    public final LiveData<UiState> event;

    public final MutableLiveData<UiState> eventData;

    public final CoroutineDispatcher ioDispatcher;

    public final LiveData<UiState> navigation;

    public final MutableLiveData<UiState> navigationData;

    /**
     * The flag z picks the additional-info text: when true, four fixed consent strings are joined
     * with LINE_BREAK between them; when false, the category's own additionalInfoResId is read.
     */
    public final void addConsent(ConsentCategory consent, boolean z) {
        // For Korea the three resource ids are overwritten on the shared InAppMarketing constant
        // itself, so every later read of that constant in the process sees the Korean texts.
        if (this.consentStore.isKorea() && consent == ConsentCategory.InAppMarketing) {
            consent.titleResId = R.string.AUTHORIZATION_PERSONAL_INFO_MARKETING_TAG;
            consent.descriptionResId = R.string.AUTHORIZATION_PERSONAL_INFO_MARKETING_REG_TITLE;
            consent.additionalInfoResId = R.string.AUTHORIZATION_PERSONAL_INFO_MARKETING_REG_DESCRIPTION;
        }
        PatientConsentUseCase patientConsentUseCase = this.consentStore;
        int ordinal = consent.ordinal() + 1;
        Application application = this.application;
        String string = z ? this.application.getString(R.string.CONSENTS_GOOGLE_ANALYTICS_TITLE) + this.application.getString(R.string.LINE_BREAK) + this.application.getString(R.string.CONSENTS_GOOGLE_ANALYTICS_DESCRIPTION) + this.application.getString(R.string.LINE_BREAK) + this.application.getString(R.string.CONSENTS_APPTENTIVE_TITLE) + this.application.getString(R.string.LINE_BREAK) + this.application.getString(R.string.CONSENTS_APPTENTIVE_DESCRIPTION) : application.getString(consent.additionalInfoResId);
        // This text serves only as the message for the non-null check on the next line.
        String message = z ? "{\n            StringBuil\u2026   }.toString()\n        }" : "{\n            appContext\u2026additionalInfo)\n        }";
        Intrinsics.checkNotNullExpressionValue(string, message);
        Objects.requireNonNull(patientConsentUseCase);
        Intrinsics.checkNotNullParameter(application, "context");
        // Consents are keyed by the category's position, starting at 1
        Map consents = (HashMap) patientConsentUseCase.consentMap.getValue();
        // put replaces any earlier row under the same key, so calling addConsent twice for one
        // category keeps only the latest row; each new row starts unchecked (false).
        consents.put(ordinal, new ConsentListModel(EventHistoryStore.resolveString(consent.titleResId, application), EventHistoryStore.resolveString(consent.descriptionResId, application), EventHistoryStore.resolveString(consent.meaningResId, application), consent.name(), string, false, 32));
    }


    
    /** The rows as the server last gave them (copies), to compare edits against. */
    public java.util.List<ConsentListModel> originalConsents = new ArrayList<>();

    /** True while no consent row is checked. */
    public final boolean isNoneSelected() {
        // An empty list counts as none selected, which makes isConsentGiven false when there are
        // no rows.
        for (ConsentListModel consent : getConsents()) {
            if (consent.checked) {
                return false;
            }
        }
        return true;
    }

    /** True once at least one consent is checked (some consent given). */
    public final boolean isConsentGiven() {
        return !isNoneSelected();
    }

    /**
     * Asks for the consents of the user's country; their ids come back on event
     * (GetPatientConsentByCountryContinuation).
     */
    public final void fetchConsent() {
        // Launched in viewModelScope on ioDispatcher, so the work is cancelled when the view model
        // is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), ioDispatcher,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> app.consent.viewmodel.GetPatientConsentByCountryContinuationKt.getPatientConsentByCountry(this, continuation));
    }

    /** The toolbar's back: leaves the screen as a finished consent step does (enabled). */
    public final void handleBackPress() {
        // setValue, not postValue, is used here, so this method must be called on the main thread.
        enabledData.setValue(Boolean.TRUE);
    }

    public final boolean isAllChecked() {
        ArrayList<ConsentListModel> arrayList = getConsents();
        // An ArrayList is always a Collection, so the scan is skipped only for an empty list, and
        // that case falls through to true; with no rows, isAllChecked and isNoneSelected are both
        // true.
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {

            Iterator<ConsentListModel> it = arrayList.iterator();

            while (it.hasNext()) {
                if (!it.next().checked) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the same mutable list on every call, so changes made by a caller change the view
     * model's own rows.
     */
    public final ArrayList<ConsentListModel> getConsents() {
        return (ArrayList) this.consentsLazy.getValue();
    }

    public ConsentViewModel(Application application,
                            PatientConsentUseCase consentStore,
                            AnalyticsTracker adobeAnalyticsInterface,
                            CoroutineDispatcher ioDispatcher,
                            CoroutineDispatcher defaultDispatcher) {
        super(application);
        // Of the constructor arguments, only the analytics tracker is null-checked here.
        Intrinsics.checkNotNullParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.application = application;
        this.consentStore = consentStore;
        this.analytics = adobeAnalyticsInterface;
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.consentsLazy = LazyKt.lazy(ArrayListFactory.INSTANCE);
        this.eventData = new MutableLiveData<>();
        this.event = this.eventData;
        this.consentListData = new MutableLiveData<>();
        this.consentList = this.consentListData;
        this.enabledData = new MutableLiveData<>();
        this.enabled = this.enabledData;
        this.navigationData = new MutableLiveData<>();
        this.navigation = this.navigationData;
    }
}
