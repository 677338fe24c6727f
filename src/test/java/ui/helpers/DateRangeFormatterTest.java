/*
 * Checks the text DateRangeFormatter.instance gives for a start date and a week or month period.
 */
package ui.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The period label of the therapy cards: a week covers seven days, a month runs to its last day. */
public class DateRangeFormatterTest {

    private Locale saved;

    /**
     * The month abbreviations depend on the default locale, so each test pins it to US.
     */
    @Before
    public void usLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    /**
     * Puts back the caller's locale so later tests in the same JVM are not left on US.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void weekAndMonthRanges() {
        DateRangeFormatter f = DateRangeFormatter.instance;
        assertEquals("Jan 10 - Jan 16", f.formatRange(new LocalDate(2024, 1, 10), DurationFieldType.weeks()));
        // A week crosses the year end: Dec 29 plus six days is Jan 04, with the day zero-padded.
        assertEquals("Dec 29 - Jan 04", f.formatRange(new LocalDate(2023, 12, 29), DurationFieldType.weeks()));
        // 2024 is a leap year, so the month ends on Feb 29.
        assertEquals("Feb 01 - Feb 29", f.formatRange(new LocalDate(2024, 2, 1), DurationFieldType.months()));
        assertEquals("Apr 01 - Apr 30", f.formatRange(new LocalDate(2023, 4, 1), DurationFieldType.months()));
    }
}
