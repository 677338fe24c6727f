package goals;

import com.philips.respironics.goals.model.Achievement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Comparator class to sort a given list of Achievement, based on the Achievement award date.
 */
public final class AchievementDateComparator implements Comparator<Achievement> {

    /**
     * SimpleDateFormat is not thread-safe, so one comparator must not be used by concurrent sorts.
     */
    public SimpleDateFormat dateFormat;

    public AchievementDateComparator() {
        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    }

    @Override
    public int compare(Achievement item1, Achievement item2) {
        try {
            // Each comparison reparses both award dates as yyyyMMdd; a later day sorts ahead of an
            // earlier one.
            Date date1 = dateFormat.parse(item1.getAwarded().getDate());
            Date date2 = dateFormat.parse(item2.getAwarded().getDate());
            // newest award first
            return date2 != null ? date2.compareTo(date1) : 0;
        } catch (ParseException e) {
            // A malformed date aborts the sort with the original ParseException.
            throw rethrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception propagates unwrapped; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
