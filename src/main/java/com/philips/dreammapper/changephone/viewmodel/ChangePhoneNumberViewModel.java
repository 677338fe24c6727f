/*
 * Holds the observable state of the change-phone-number screen: a loading flag, an error message,
 * navigation states, and a status code that carries a string resource id. Each state of the change
 * call passes through applyUiState, which sends a malformed-number result to statusCodes and every
 * other state to navigationEvents. isCurrentPhoneNumber compares a typed number with the mobile
 * phone in the contact info returned by ContactInfoResponse.Companion.getOBJECT().
 */
package com.philips.dreammapper.changephone.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.consent.UiState;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.contactinfo.ContactInfoResponse;

import app.bindings.ChangePhoneNumberUseCase;

import com.philips.sleepmapper.root.R;

import consent.PhoneResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import app.preferences.AppPreferences;

public final class ChangePhoneNumberViewModel extends BaseViewModel {
    public final ChangePhoneNumberUseCase repository;
    public final AppPreferences preferences;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher mainDispatcher;

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<UiState> navigationEvent = new MutableLiveData<>();

    /**
     * Read-only view of navigationEvent: it is the same object, typed as LiveData so observers
     * cannot post states themselves.
     */
    public final LiveData<UiState> navigationEvents = navigationEvent;

    /**
     * Holds a string resource id, not an HTTP code; applyUiState puts the invalid-number message
     * id here.
     */
    public final MutableLiveData<Integer> statusCode = new MutableLiveData<>();

    public final LiveData<Integer> statusCodes = statusCode;

    public ChangePhoneNumberViewModel(Application application, ChangePhoneNumberUseCase repository, AppPreferences preferences,
                                      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
        super(application);
        this.repository = repository;
        this.preferences = preferences;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
    }

    /**
     * Applies one state of the change-phone call: a phone number the server finds malformed shows
     * the invalid-number message under the field, every other state goes to the screen.
     */
    public final void applyUiState(UiState state) {
        if (state instanceof PhoneResult.InvalidFormat) {
            statusCode.setValue(R.string.ALERT_ENTER_VALID_MOBILE_NUMBER_MESSAGE);
        } else {
            navigationEvent.setValue(state);
        }
    }

    /**
     * Missing contact info or a missing phone counts as "", so an empty input matches when nothing
     * is stored, while a null input never matches. Intrinsics.areEqual is a null-safe equals, so
     * "5551234" matches only an identical stored string.
     */
    public final boolean isCurrentPhoneNumber(String phoneNumber) {
        ContactInfoResponse contactInfo = ContactInfoResponse.Companion.getOBJECT();
        String currentPhone = contactInfo != null ? contactInfo.getMobilePhone() : null;
        if (currentPhone == null) {
            currentPhone = "";
        }
        return Intrinsics.areEqual(phoneNumber, currentPhone);
    }
}
