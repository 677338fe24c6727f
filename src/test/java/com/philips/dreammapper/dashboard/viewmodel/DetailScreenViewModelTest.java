/*
 * Checks DetailScreenViewModel.buildDetails against per-day summaries seeded into the static
 * DateUsageCache.categoriesByDate map. setUp seeds two nights in the week that starts at SUNDAY
 * and one night a week later. Each test then reads a day or a week and flattens the returned rows
 * to "id=value" text with values(). The cache is static and shared, so it is emptied before and
 * after every test.
 */
package com.philips.dreammapper.dashboard.viewmodel;

import static org.junit.Assert.assertEquals;

import app.summary.card.DateUsageCache;
import app.summary.card.SummaryCardBuilder;

import com.philips.respironics.patientsummary.Category;
import com.philips.respironics.patientsummary.Detail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import logging.Logger;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The detail rows a therapy detail screen lists for a day, a week or a month, from the summary
 * cached per day: a day shows its own rows; a week or month averages each row over the days that
 * have data (AHI rows as truncated whole numbers, the large-leak time as hours:minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreenViewModelTest {

    /**
     * Every weekly query starts here. The nights at +0 and +1 days fall inside that week; the
     * night at +7 does not.
     */
    private static final LocalDate SUNDAY = new LocalDate(2026, 3, 1);
    private DetailScreenViewModel viewModel;

    @Before
    public void setUp() {
        // Clearing first keeps days cached by an earlier test out of the averages.
        DateUsageCache.categoriesByDate.clear();
        viewModel = new DetailScreenViewModel(RuntimeEnvironment.getApplication(),
                new SummaryCardBuilder(RuntimeEnvironment.getApplication(), new Logger()));
        // The arguments after the date are AHI, obstructive, central, leak rate and large-leak
        // time as hours:minutes, so 1:30 is 90 minutes.
        night(SUNDAY, "3", "10", "0", "12.5", "1:30");
        night(SUNDAY.plusDays(1), "4", "11", "1", "7.5", "0:50");
        // a night outside the week starting on SUNDAY
        night(SUNDAY.plusDays(7), "40", "40", "40", "40", "9:00");
    }

    @After
    public void tearDown() {
        DateUsageCache.categoriesByDate.clear();
    }

    /**
     * Replaces the whole cache entry for the date with an AHI category and a MaskFit category,
     * three rows each; Fit is always "2".
     */
    private static void night(LocalDate date, String ahi, String obstructive, String central, String leak, String largeLeakTime) {
        HashMap<String, Category> categories = new HashMap<>();
        categories.put("AHI", category("AHI", Arrays.asList(
                new Detail("AHI", "Events per hour", null, ahi, false),
                new Detail("Obstructive", "Obstructive", null, obstructive, false),
                new Detail("Central", "Central", null, central, false))));
        categories.put("MaskFit", category("MaskFit", Arrays.asList(
                new Detail("LeakRate", "Leak rate", "L/min", leak, false),
                new Detail("LargeLeakTime", "Large leak", null, largeLeakTime, false),
                new Detail("Fit", "Fit", null, "2", false))));
        DateUsageCache.categoriesByDate.put(date, categories);
    }

    private static Category category(String id, List<Detail> details) {
        Category category = new Category();
        category.setCategoryId(id);
        category.setDetails(details);
        return category;
    }

    /**
     * Joins the rows as id=value separated by single spaces so a whole category compares as one
     * string. trim drops the trailing space, and an empty list gives "".
     */
    private static String values(List<Detail> details) {
        StringBuilder text = new StringBuilder();
        for (Detail detail : details) {
            text.append(detail.getId()).append('=').append(detail.getValue()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void aDayListsItsOwnRows() {
        // The third argument picks the category: 0 yields the AHI rows here, and for a single day
        // they come back exactly as cached.
        assertEquals("AHI=4 Obstructive=11 Central=1",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY.plusDays(1), 0, DurationFieldType.days())));
    }

    @Test
    public void aWeekAveragesTheNightsWithData() {
        // AHI (3+4)/2 = 3.5 shows 3, obstructive (10+11)/2 = 10.5 shows 10 and central (0+1)/2 =
        // 0.5 shows 0, so the averages are truncated. The 40s of the night at +7 would raise all
        // three if that night were counted. Leak and Fit, at index 2, show two decimals.
        assertEquals("AHI=3 Obstructive=10 Central=0",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY, 0, DurationFieldType.weeks())));
        // leak 10 L/min on average, large leak (90 + 50) / 2 = 70 minutes = 1:10
        assertEquals("LeakRate=10.00 LargeLeakTime=1:10 Fit=2.00",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY, 2, DurationFieldType.weeks())));
    }

    @Test
    public void aWeeksLargeLeakTimeShowsTwoMinuteDigits() {
        // A third night in the week brings the large-leak average to 61 minutes, whose minute part
        // needs a leading zero.
        night(SUNDAY.plusDays(2), "3", "10", "0", "10", "0:45");
        // large leak (90 + 50 + 45) / 3 = 61 minutes = 1:01
        assertEquals("LeakRate=10.00 LargeLeakTime=1:01 Fit=2.00",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY, 2, DurationFieldType.weeks())));
    }

    @Test
    public void aWeeksUsageAverageLeavesEachDaysOwnRows() {
        // Adds a Usage category to both seeded nights, so index 1 now selects it.
        usage(SUNDAY, "420");
        usage(SUNDAY.plusDays(1), "300");
        // Weekly usage is (420 + 300) / 2 = 360, shown with one decimal. Nights averages 1 and 1
        // to 1.
        assertEquals("Nights=1 Usage=360.0",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY, 1, DurationFieldType.weeks())));
        // Read after the weekly call, the second day still shows its raw 300, so the weekly
        // average is not written back into that day's cached rows.
        assertEquals("Nights=1 Usage=300",
                values(DetailScreenViewModel.buildDetails(viewModel, SUNDAY.plusDays(1), 1, DurationFieldType.days())));
    }

    /**
     * Only works for a date night() already seeded; for any other date get returns null and the
     * put fails.
     */
    private static void usage(LocalDate date, String minutes) {
        // the server's details arrive as an ArrayList
        DateUsageCache.categoriesByDate.get(date).put("Usage", category("Usage", new ArrayList<>(Arrays.asList(
                new Detail("Nights", "Nights used", null, "1", false),
                new Detail("Usage", "Usage", "min", minutes, false)))));
    }
}
