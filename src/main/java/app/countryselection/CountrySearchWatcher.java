/*
 * Filters the country list while the user types in the search field. After each edit it starts
 * again from the list the fragment returns from getSelectedCountries, keeps the countries whose
 * localized names match the text, diffs that against what the adapter shows, dispatches the
 * changes and scrolls to the top. Because it starts from the fragment's list each time, deleting
 * characters widens the results again.
 */
package app.countryselection;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.DiffUtil;

import com.philips.dreammapper.countryselection.view.CountrySelectionFragment;
import com.philips.dreammapper.countryselection.viewmodel.CountrySelectionViewModel;

import app.config.Country;

import app.text.matching.StringSearch;

import countryselection.CountryDiffCallback;
import countryselection.CountryListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class CountrySearchWatcher implements TextWatcher {
    public final CountrySelectionFragment fragment;

    public CountrySearchWatcher(CountrySelectionFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable editable) {
        CountrySelectionFragment currentFragment = this.fragment;
        // A null Editable becomes the four-character text "null" here.
        String valueOf = String.valueOf(editable);
        int defaultPosition = CountrySelectionFragment.DEFAULT_POSITION;
        CountrySelectionViewModel viewModel = currentFragment.getViewModel();
        ArrayList selectedCountries = this.fragment.getSelectedCountries();
        Context context = this.fragment.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(selectedCountries, "countryList");
        // Filters by name once more than two characters are entered
        if (valueOf.length() > 2) {
            // For example, "ge" skips this block and keeps every country, while "ger" builds a
            // filtered copy here.
            ArrayList arrayList = new ArrayList();
            for (Object obj : selectedCountries) {
                // Names are read from resources, so matching uses the display language of the
                // fragment's context.
                String string = context.getString(((Country) obj).nameResId);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(country.countryName)");
                if (StringSearch.matches(string, valueOf, true)) {
                    arrayList.add(obj);
                }
            }
            selectedCountries = arrayList;
        }
        CountryListAdapter countryListAdapter = this.fragment.adapter;
        if (countryListAdapter == null) {
            // Typing before the fragment has set its adapter throws here.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        CountryDiffCallback countryDiffCallback = new CountryDiffCallback(countryListAdapter.countries, selectedCountries);

        // Computes the difference between the shown list and the filtered one and dispatches it to
        // the adapter.
        DiffUtil.calculateDiff(countryDiffCallback, true).dispatchUpdatesTo(countryListAdapter);
        // Storing the new list makes the next edit diff against what is now shown.
        countryListAdapter.countries = selectedCountries;
        // Returns to the top so the first match is visible.
        this.fragment.getBinding().list.scrollToPosition(0);
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
