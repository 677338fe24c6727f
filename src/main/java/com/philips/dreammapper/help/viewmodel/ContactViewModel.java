/*
 * Holds the contact screen's state as read-only LiveData views over private streams. The streams
 * cover the country contact response, error codes, user info, care provider details and a submit
 * status. Each stream is also exposed under a second name that points at the same object, so a
 * value posted to a private stream reaches both names. The default UI models are shared static
 * instances, created on first read through lazy values. Helpers turn raw fields into display text:
 * a trailing comma for address parts and a dial-code prefix for phone numbers.
 */
package com.philips.dreammapper.help.viewmodel;

import app.support.model.CountryCode;
import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.account.linkage.DMEDetailsResponse;
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse;
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel;

import di.CountrySpecificContactUseCase;

import kotlin.jvm.internal.Intrinsics;

import account.LinkageUseCase;

import ui.SingleLiveEvent;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ContactViewModel extends BaseViewModel {
    public final Application application;
    public final CountrySpecificContactUseCase repository;
    public LinkageUseCase userSession;
    public final CoroutineDispatcher dispatcher;
    public final MutableLiveData<FetchCountrySpecificContactResponseModel> _countryContact;
    public final LiveData<FetchCountrySpecificContactResponseModel> countryContact;
    public final SingleLiveEvent<Integer> _errorCode;
    public final LiveData<Integer> errorCode;
    public final SingleLiveEvent<UserInfoForDMCOResponse> _userInfo;
    public final LiveData<UserInfoForDMCOResponse> userInfo;
    public final MutableLiveData<DMEDetailsResponse> _dmeDetails;
    public final LiveData<DMEDetailsResponse> dmeDetails;
    public final SingleLiveEvent<Integer> _submitStatus;
    public final LiveData<Integer> submitStatus;

    /** The contact screen's names for the same streams (its observers read these). */
    public final LiveData<Boolean> contactProgress;
    public final LiveData<Integer> contactErrorEvent;
    public final LiveData<FetchCountrySpecificContactResponseModel> countrySpecificContactError;
    public final LiveData<UserInfoForDMCOResponse> settingsProfileUiModel;
    public final LiveData<DMEDetailsResponse> dmeDetailsUIState;
    /** Any value hides the care provider's (DME) part of the contact card. */
    public final LiveData<Integer> dmeDetailsVisibility;

    public final Lazy infoDefaults;

    public final Lazy contactDefaults;

    /**
     * Every public stream is assigned the same object as its private counterpart, and
     * contactProgress takes loadingState from BaseViewModel, so no value is copied or mapped
     * between names.
     */
    public ContactViewModel(Application application, CountrySpecificContactUseCase appDep, LinkageUseCase session, CoroutineDispatcher disp) {
        super(application);
        this.application = application;
        repository = appDep;
        userSession = session;
        dispatcher = disp;

        _countryContact = new MutableLiveData<>();
        countryContact = _countryContact;
        _errorCode = new SingleLiveEvent<>();
        errorCode = _errorCode;
        _userInfo = new SingleLiveEvent<>();
        userInfo = _userInfo;
        _dmeDetails = new MutableLiveData<>();
        dmeDetails = _dmeDetails;
        _submitStatus = new SingleLiveEvent<>();
        submitStatus = _submitStatus;
        contactProgress = loadingState;
        contactErrorEvent = errorCode;
        countrySpecificContactError = countryContact;
        settingsProfileUiModel = userInfo;
        dmeDetailsUIState = dmeDetails;
        dmeDetailsVisibility = submitStatus;

        // The lazy values defer creating the default models until first read; the getters below go
        // through them.
        infoDefaults = LazyKt.lazy(ContactInfoDefaults.instance);
        contactDefaults = LazyKt.lazy(ContactDetailsDefaults.instance);
    }

    // Combines the label with the value of the country entry matching countryCode, if there is one
    public final String appendCountryLabel(String label, String countryCode) {
        // Linear scan over every CountryCode entry; the first entry whose isoAlpha3 equals
        // countryCode supplies the dial code. A null countryCode matches only an entry whose
        // isoAlpha3 is null.
        CountryCode[] values = CountryCode.values();
        String dialCode = null;
        int i = 0;
        int length = values.length;
        while (true) {
            if (i >= length) {
                break;
            }
            CountryCode countryCode2 = values[i];
            if (Intrinsics.areEqual(countryCode2.isoAlpha3, countryCode)) {
                dialCode = countryCode2.dialCode;
                break;
            }
            i++;
        }
        // The dial code is placed in front of the label with no separator: dial code "+9" and
        // label "123" give "+9123". No match, or an empty dial code, returns the label unchanged.
        return !TextUtils.isEmpty(dialCode) ? dialCode + label : label;
    }

    /** The care provider's details use these names: an address part ends in a comma, a phone number gets its country's dial code. */
    public final String formatAddressField(String label) {
        return appendComma(label);
    }

    public final String formatPhoneNumber(String number, String countryCode) {
        return appendCountryLabel(number, countryCode);
    }

    /**
     * Returns the Application passed to the constructor, not an activity context.
     */
    public final android.content.Context getContext() {
        return application;
    }

    public final String appendComma(String label) {
        // Null and empty input both give "", so a blank address part leaves no stray comma; "Main
        // St" gives "Main St,".
        return !TextUtils.isEmpty(label) ? label + "," : "";
    }

    public final DmeDetailsContactUiModel getContactDefaults() {
        return (DmeDetailsContactUiModel) contactDefaults.getValue();
    }

    public final CountryContactUiModel getInfoDefaults() {
        return (CountryContactUiModel) infoDefaults.getValue();
    }

    /** The contact card's models under the screen's names: the country's contact details, the care provider's. */
    public final CountryContactUiModel getCountryViewModel() {
        return getInfoDefaults();
    }

    public final DmeDetailsContactUiModel getUserViewModel() {
        // getUserViewModel and getDmeDetails return the same shared object.
        return getContactDefaults();
    }

    public final DmeDetailsContactUiModel getDmeDetails() {
        return getContactDefaults();
    }
}
