package history;

import android.content.Context;

/**
 * Text of a string resource for a consent row (ConsentViewModel.addConsent): a category without
 * that text has id 0, which gives an empty string instead of a missing-resource failure.
 */
public final class EventHistoryStore {
    private EventHistoryStore() {
    }

    public static String resolveString(int resId, Context context) {
        return resId == 0 ? "" : context.getString(resId);
    }
}
