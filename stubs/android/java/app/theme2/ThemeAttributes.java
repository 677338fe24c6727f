package app.theme2;

import android.content.Context;

/**
 * Stand-in for the maker's UI kit theme attribute reader (not served; its copy in src needs the
 * kit's resources): no kit theme is applied here, so the theme's colour name is empty.
 */
public final class ThemeAttributes {
    public static String getThemeStringAttribute(Context context) {
        return "";
    }

    private ThemeAttributes() {
    }
}
