package theme;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The chart themes read so far, by style resource id, and applying one to a host.
 */
public final class ThemeManager {
    public static final Map<Integer, Theme> themes = new HashMap<>();

    private ThemeManager() {
    }

    /** The theme read from the style, read once and kept. */
    public static synchronized Theme getTheme(int styleResId, Context context) {
        Theme theme = themes.get(styleResId);
        if (theme == null) {
            theme = new Theme(context, styleResId);
            themes.put(styleResId, theme);
        }
        return theme;
    }

    /** A theme read before, or null. */
    public static synchronized Theme find(int styleResId) {
        return themes.get(styleResId);
    }

    public static void applyTheme(ThemeHost host, int styleResId, Context context) {
        host.applyTheme(getTheme(styleResId, context));
    }
}
