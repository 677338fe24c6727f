package data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups of the app's Room DAOs (Room's cursor utilities as the DAO code calls them).
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The index of a column the query must return; a missing column throws. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
