package com.philips.dreammapper.contactconsent.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.repository.ContactInformationRepository;
import app.wiring.ContactPreferenceUseCase;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.contactinfo.ContactInfoResponse;
import com.philips.respironics.tellara.ContactCarriersResponse;

import contact.consent.TellaRaUiModel;
import kotlinx.coroutines.CoroutineDispatcher;
import ui.SingleLiveEvent;

/**
 * Contact preferences ("tellara" screen): how the patient may be contacted (email, text message
 * with a phone carrier). The jobs in app.tellara.coroutines load the contact info and the carriers
 * and save the choice; each public LiveData is the read-only face of the holder a job posts to.
 */
public final class ContactConsentViewModel extends BaseViewModel {
    public final Application appContext;
    /** Carrier list and save (app.wiring's flows). */
    public final ContactPreferenceUseCase consentManager;
    /** GET V002/User/ContactPreferences. */
    public final ContactInformationRepository contactInfoLoader;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher dispatcher;
    /** What the screen shows and the save sends. */
    public final TellaRaUiModel defaultContactInfo = new TellaRaUiModel();
    /** The carriers of the last carrier load. */
    public ContactCarriersResponse contactCarriers;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final LiveData<Boolean> isProgressVisible = loading;
    public final SingleLiveEvent<ContactInfoResponse> mutableContactInfo = new SingleLiveEvent<>();
    public final SingleLiveEvent<ContactInfoResponse> contactInfoLiveData = mutableContactInfo;
    public final SingleLiveEvent<Integer> mutableStatusCode = new SingleLiveEvent<>();
    public final LiveData<Integer> errorToastLiveData = mutableStatusCode;
    /** Set once the save is accepted: the screen goes back. */
    public final SingleLiveEvent<Boolean> mutableConsentGiven = new SingleLiveEvent<>();
    public final LiveData<Boolean> navigateBackLiveData = mutableConsentGiven;

    public ContactConsentViewModel(Application application, ContactPreferenceUseCase consentManager, ContactInformationRepository contactInfoLoader, CoroutineDispatcher dispatcher) {
        super(application);
        this.appContext = application;
        this.consentManager = consentManager;
        this.contactInfoLoader = contactInfoLoader;
        this.ioDispatcher = dispatcher;
        this.dispatcher = dispatcher;
    }
}
