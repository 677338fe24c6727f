/*
 * Reacts to the user picking a country. The country code is saved in preferences first, and then
 * one of three paths runs depending on where the screen was opened from. If it was opened from
 * neither splash nor profile, the country goes straight back as a fragment result. From profile, a
 * coroutine updates the country and the screen waits on the view model's loading, message and UI
 * state before returning the result. From splash, the region's environment is saved, the API
 * client is re-initialised and navigation goes to login.
 */
package app.countryselection;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel;
import com.philips.sleepmapper.root.R;

import app.api.ApiClient;

import app.config.Country;

import app.country.SetCountryCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import coroutines.CoroutineLauncher;

public final class CountrySelectedObserver extends Lambda implements Function1 {
    public final CountrySelectionFragment fragment;
    /**
     * Wrappers registered on the last profile selection, held so a later selection can remove them
     * before observing again; they stay null until the profile path first runs.
     */
    private CountrySelectionFragment.CallbackObserver loadingCallback;
    private CountrySelectionFragment.CallbackObserver messageCallback;
    private CountrySelectionFragment.CallbackObserver resultCallback;

    public CountrySelectedObserver(CountrySelectionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public Object invoke(Object obj) {
        Country country = (Country) obj;
        Intrinsics.checkNotNullParameter(country, "it");
        CountrySelectionFragment currentFragment = this.fragment;
        int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
        currentFragment.getSharedPreferencesHelper().setCountry(country.code);
        // If both flags are set, the profile path wins, since it is tested before the splash path.
        if (!this.fragment.isFromSplash && !this.fragment.isFromProfile) {
            CountrySelectionFragment resultFragment = this.fragment;
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_key", country);
            FragmentKt.setFragmentResult(resultFragment, "request_key", bundle);
            NavHostFragment.findNavController(resultFragment).navigateUp();
        } else if (this.fragment.isFromProfile) {
            CountrySelectionViewModel viewModel = this.fragment.getViewModel();
            CountrySelectionFragment profileFragment = this.fragment;
            // The fragment's savedCountryCode is passed as the previous country; the new code was
            // already written to preferences above.
            String str = profileFragment.savedCountryCode;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(str, "previousCountry");
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new SetCountryCoroutine(viewModel, str, null), 2, null);
            CountrySelectionViewModel viewModel2 = this.fragment.getViewModel();
            CountrySelectionFragment observingFragment = this.fragment;
            LiveData liveData = viewModel2.loadingState;
            LifecycleOwner viewLifecycleOwner = observingFragment.getViewLifecycleOwner();
            LoadingStateObserver loadingObserver = new LoadingStateObserver(observingFragment);
            // Removing the previous wrapper stops repeated selections from stacking observers,
            // each of which would react to every later emission.
            if (this.loadingCallback != null) {
                liveData.removeObserver(this.loadingCallback);
            }
            this.loadingCallback = new CountrySelectionFragment.CallbackObserver(loadingObserver);
            // Registered against the view lifecycle owner, so LiveData drops the observer when the
            // fragment's view is destroyed.
            liveData.observe(viewLifecycleOwner, this.loadingCallback);
            LiveData liveData2 = viewModel2.message;
            LifecycleOwner viewLifecycleOwner2 = observingFragment.getViewLifecycleOwner();
            MessageObserver messageObserver = new MessageObserver(observingFragment);
            if (this.messageCallback != null) {
                liveData2.removeObserver(this.messageCallback);
            }
            this.messageCallback = new CountrySelectionFragment.CallbackObserver(messageObserver);
            liveData2.observe(viewLifecycleOwner2, this.messageCallback);
            LiveData liveData3 = viewModel2.uiState;
            LifecycleOwner viewLifecycleOwner3 = observingFragment.getViewLifecycleOwner();
            // The result observer captures this selection, so a UI state emission returns this
            // country rather than an earlier one.
            CountryResultObserver resultObserver = new CountryResultObserver(observingFragment, country);
            if (this.resultCallback != null) {
                liveData3.removeObserver(this.resultCallback);
            }
            this.resultCallback = new CountrySelectionFragment.CallbackObserver(resultObserver);
            liveData3.observe(viewLifecycleOwner3, this.resultCallback);
        } else {
            // The environment of the country's region is stored before the API client is
            // re-initialised with the same preferences helper.
            this.fragment.getSharedPreferencesHelper().saveEnvironment(this.fragment.getAppMainActivity(), country.region.environment);
            ApiClient apiClient = ApiClient.INSTANCE;
            ApiClient.init(false, this.fragment.getSharedPreferencesHelper());
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_country_selection_to_login, null);
        }
        return Unit.INSTANCE;
    }
}
