/*
 * Fills the static DateUsageCache with four consecutive nights, one of which has no data, and
 * checks the TherapyEntry that SummaryCardBuilder.buildCard builds for each card and period. Usage
 * strings in h:mm become numbers read as hours.minutes. AHI nights add up their event details, and
 * mask fit maps a score to a word. Night cards list the night, its week and its month, while week
 * cards list the days and average only the nights with data.
 */
package app.summary.card;

import static org.junit.Assert.assertEquals;

import com.philips.respironics.patientsummary.Category;
import com.philips.respironics.patientsummary.Detail;

import java.util.Arrays;
import java.util.HashMap;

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
 * The therapy cards' values from the summary cached per night: usage averaged in hours.minutes over
 * the nights with data (a "-" night is left out), the AHI night's events counted, mask fit in words.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryCardBuilderTest {

    /**
     * Card indices passed to buildCard.
     */
    private static final int AHI = 0;
    private static final int USAGE = 1;
    private static final int MASK_FIT = 2;
    /** A Sunday: the usage card's week starts on Sunday. */
    private static final LocalDate SUNDAY = new LocalDate(2026, 3, 1);

    private SummaryCardBuilder builder;

    @Before
    public void setUp() {
        // The cache is static, so it is cleared before and after each test to keep nights from
        // leaking between tests.
        DateUsageCache.categoriesByDate.clear();
        builder = new SummaryCardBuilder(RuntimeEnvironment.getApplication(), new Logger());
        night(SUNDAY, "7:30", "2.4", "80", "2", "1");
        night(SUNDAY.plusDays(1), "6:50", "4.0", "60", "3", "1");
        // the harmless mistake the cards check for: a night the device sent without usage
        night(SUNDAY.plusDays(2), "-", "-", "-", "0", "0");
        night(SUNDAY.plusDays(3), "5:05", "1.0", "40", "1", "0");
    }

    @After
    public void tearDown() {
        DateUsageCache.categoriesByDate.clear();
    }

    /**
     * Stores one night's Usage, AHI (with obstructive and central event counts) and MaskFit
     * categories under its date.
     */
    private static void night(LocalDate date, String usage, String ahi, String maskFit, String obstructive, String central) {
        HashMap<String, Category> categories = new HashMap<>();
        categories.put("Usage", category("Usage", usage));
        Category ahiCategory = category("AHI", ahi);
        ahiCategory.setDetails(Arrays.asList(
                new Detail("Obstructive", "Obstructive", null, obstructive, false),
                new Detail("Central", "Central", null, central, false)));
        categories.put("AHI", ahiCategory);
        categories.put("MaskFit", category("MaskFit", maskFit));
        DateUsageCache.categoriesByDate.put(date, categories);
    }

    private static Category category(String id, String value) {
        Category category = new Category();
        category.setCategoryId(id);
        category.setValue(value);
        return category;
    }

    @Test
    public void aWeekOfUsageAveragesTheNightsWithDataInHoursAndMinutes() {
        TherapyEntry week = builder.buildCard(USAGE, SUNDAY, DurationFieldType.weeks());
        // (450 + 410 + 305) / 3 = 388 minutes = 6 h 28 min; the "-" night and the empty days don't count
        assertEquals(6.28, (Double) week.value, 1e-9);
        // One detail per weekday, including the empty days.
        assertEquals(7, week.details.size());
        // Usage details keep the h:mm text with a dot instead of the colon.
        assertEquals("7.30", week.details.get(0).value);
        assertEquals("5.05", week.details.get(3).value);
        // The "-" night becomes the number 0.0 instead of text.
        assertEquals(0.0, week.details.get(2).value);

        TherapyEntry emptyWeek = builder.buildCard(USAGE, SUNDAY.plusDays(7), DurationFieldType.weeks());
        // A week with no cached nights gives the text "-" instead of a number.
        assertEquals("-", emptyWeek.value);
    }

    @Test
    public void aNightOfUsageListsTheNightTheWeekAndTheMonth() {
        TherapyEntry night = builder.buildCard(USAGE, SUNDAY.plusDays(1), DurationFieldType.days());
        // 6:50 becomes the double 6.5, the hours.minutes form of 6.50.
        assertEquals(6.5, (Double) night.value, 1e-9);
        assertEquals(6.5, night.details.get(0).value);
        // Week and month both average the same three nights, so both give 6.28.
        assertEquals(6.28, night.details.get(1).value);
        assertEquals(6.28, night.details.get(2).value);

        TherapyEntry missing = builder.buildCard(USAGE, SUNDAY.plusDays(2), DurationFieldType.days());
        // A night stored as "-" gives "-" instead of zero.
        assertEquals("-", missing.value);
    }

    @Test
    public void anAhiNightCountsItsEventsAndAWeekAveragesThem() {
        TherapyEntry night = builder.buildCard(AHI, SUNDAY.plusDays(1), DurationFieldType.days());
        // The AHI value stays the cached text "4.0".
        assertEquals("4.0", night.value);
        // 3 obstructive + 1 central = 4 events.
        assertEquals("4 events", night.subtitle);
        assertEquals(2, night.details.size());

        TherapyEntry quiet = builder.buildCard(AHI, SUNDAY.plusDays(2), DurationFieldType.days());
        // A night whose events add up to 0 has an empty subtitle.
        assertEquals("", quiet.subtitle);

        TherapyEntry week = builder.buildCard(AHI, SUNDAY, DurationFieldType.weeks());
        // The "-" night is left out, so the average is over three nights.
        assertEquals((2.4 + 4.0 + 1.0) / 3, (Double) week.value, 1e-9);
    }

    @Test
    public void maskFitIsGreatFromSeventyFiveGettingBetterFromFiftyOneElsePoor() {
        // Scores 80, 60 and 40 give Great, Getting better and Poor. A "-" night gives no word, and
        // the week averages (80 + 60 + 40) / 3 = 60.
        assertEquals("Great", builder.buildCard(MASK_FIT, SUNDAY, DurationFieldType.days()).subtitle);
        assertEquals("Getting better", builder.buildCard(MASK_FIT, SUNDAY.plusDays(1), DurationFieldType.days()).subtitle);
        assertEquals("Poor", builder.buildCard(MASK_FIT, SUNDAY.plusDays(3), DurationFieldType.days()).subtitle);
        assertEquals("", builder.buildCard(MASK_FIT, SUNDAY.plusDays(2), DurationFieldType.days()).subtitle);
        assertEquals(60.0, (Double) builder.buildCard(MASK_FIT, SUNDAY, DurationFieldType.weeks()).value, 1e-9);
    }
}
