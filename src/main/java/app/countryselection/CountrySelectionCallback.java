/*
 * Contract with one method that takes a CountrySelectionFragment to inject into.
 */
package app.countryselection;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;

public interface CountrySelectionCallback {
    void inject(CountrySelectionFragment fragment);
}
