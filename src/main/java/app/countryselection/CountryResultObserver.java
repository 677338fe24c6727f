/*
 * Observer for the view model's UI state that hands the chosen country back to the screen that
 * opened country selection.
 */
package app.countryselection;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;

import app.consent.UiState;

import app.config.Country;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CountryResultObserver extends Lambda implements Function1 {
    public final Country country;
    public final CountrySelectionFragment fragment;

    public CountryResultObserver(CountrySelectionFragment fragment, Country country) {
        super(1);
        this.fragment = fragment;
        this.country = country;
    }

    /**
     * Every emitted state leads to the same steps; the value is only cast, so a value that is not
     * a UiState throws ClassCastException.
     */
    public Object invoke(Object obj) {
        UiState uiState = (UiState) obj;
        CountrySelectionFragment currentFragment = this.fragment;
        Country selectedCountry = this.country;
        int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
        Objects.requireNonNull(currentFragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_key", selectedCountry);
        FragmentKt.setFragmentResult(currentFragment, "request_key", bundle);
        // The result is set before navigating up, so the previous destination's listener for
        // "request_key" gets the bundle with the country under "arg_key".
        NavHostFragment.findNavController(currentFragment).navigateUp();
        return Unit.INSTANCE;
    }
}
