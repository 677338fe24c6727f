/*
 * Checks the two country-list helpers of BaseViewModel against the app's own strings.
 * getSortedEnumList must return every Country ordered by its displayed name. convertToEnumList
 * must turn name resource ids into countries in that same name order, whatever order the ids
 * arrive in.
 */
package com.philips.dreammapper.main.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.config.Country;

import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The country list the selection screens show: sorted by displayed name, narrowed to the offered countries. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void countriesAreSortedByNameAndNarrowedToTheOfferedOnes() {
        Application application = RuntimeEnvironment.getApplication();
        BaseViewModel viewModel = new BaseViewModel(application);

        List<Country> sorted = viewModel.getSortedEnumList(application);
        // An equal size shows that no country was dropped or added; it does not by itself rule out
        // a repeat.
        assertEquals(Country.values().length, sorted.size());
        for (int i = 1; i < sorted.size(); i++) {
            String previous = application.getString(sorted.get(i - 1).nameResId);
            String next = application.getString(sorted.get(i).nameResId);
            // Each adjacent pair is compared by plain String order, and a failing pair names both
            // countries in the message.
            assertEquals(previous + " before " + next, true, previous.compareTo(next) <= 0);
        }

        ArrayList<Country> offered = viewModel.convertToEnumList(application,
                new ArrayList<>(Arrays.asList(R.string.SCREEN_COUNTRY_DE, R.string.SCREEN_COUNTRY_FR)));
        ShadowLooper.idleMainLooper();
        // The ids were passed with Germany first, yet France comes first: the result follows the
        // displayed names, not the input order.
        assertEquals(Arrays.asList(Country.FRANCE, Country.GERMANY), offered);
    }
}
